/*
 * Empty abstract base for commands sent through EventBus via post(Command).
 */
package tech.quabelia.core.network.eventBus;

public abstract class Command {
}
