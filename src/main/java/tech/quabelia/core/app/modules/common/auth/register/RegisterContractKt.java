/*
 * An empty final class with no members, state or behavior.
 */
package tech.quabelia.core.app.modules.common.auth.register;

public final class RegisterContractKt {
}
