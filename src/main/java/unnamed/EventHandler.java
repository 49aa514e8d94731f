/*
 * Base type for objects that react to a HandledEvent; subclasses supply handle, and the class
 * itself keeps no state.
 */
package unnamed;

public abstract class EventHandler {
    public abstract void handle(HandledEvent event);
}
