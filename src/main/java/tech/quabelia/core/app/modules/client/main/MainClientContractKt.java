/*
 * An empty final class with no fields, methods or constructors.
 */
package tech.quabelia.core.app.modules.client.main;

public final class MainClientContractKt {
}
