/*
 * Empty final class with no members or behaviour.
 */
package tech.quabelia.core.app.modules.driver.main;

public final class MainDriverContractKt {
}
