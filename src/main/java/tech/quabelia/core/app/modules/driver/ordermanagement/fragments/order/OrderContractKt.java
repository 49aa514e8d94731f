/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order;

public final class OrderContractKt {}
