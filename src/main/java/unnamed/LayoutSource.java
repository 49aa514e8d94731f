/*
 * Declares two queries: current returns a LayoutSnapshot and isReady returns a flag; no default
 * behaviour or state is defined here.
 */
package unnamed;

public interface LayoutSource {
    LayoutSnapshot current();

    boolean isReady();
}
