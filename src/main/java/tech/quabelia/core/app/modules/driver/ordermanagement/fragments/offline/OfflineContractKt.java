/*
 * An empty final class that declares no fields or methods.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline;

public final class OfflineContractKt {
}
