/*
 * Declares an empty final class with no members or behaviour.
 */
package tech.quabelia.core.app.modules.common.auth.verifyPin;

public final class VerifyPinContractKt {
}
