/*
 * Exposes a ComponentLifecycle through one getter that each implementer provides.
 */
package unnamed;

public interface LifecycleOwner {

    ComponentLifecycle getLifecycle();
}
