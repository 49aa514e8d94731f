/*
 * Empty abstract base for events that are posted to EventBus, such as NetworkEvent.Unauthorized.
 */
package tech.quabelia.core.network.eventBus;

public abstract class Event {
}
