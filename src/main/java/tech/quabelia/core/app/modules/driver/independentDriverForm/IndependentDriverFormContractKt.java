/*
 * An empty final class with no members in this package.
 */
package tech.quabelia.core.app.modules.driver.independentDriverForm;

public final class IndependentDriverFormContractKt {
}
