/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList;

public final class OrdersListContractKt {
}
