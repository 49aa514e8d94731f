package tech.quabelia.core.app.modules.common.auth.passwordLogin;

/**
 * Empty holder class with no fields or methods.
 */
public final class PasswordLoginContractKt {}
