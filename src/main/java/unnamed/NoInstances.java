/*
 * Provides a shared lock object and a method that always throws UnsupportedOperationException.
 */
package unnamed;

public abstract class NoInstances {
    public static final Object LOCK = new Object();

    public static final void preventInstantiation() {
        throw new UnsupportedOperationException();
    }
}
