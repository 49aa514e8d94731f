/*
 * Declares an empty final class holding no fields or methods.
 */
package tech.quabelia.core.app.modules.common.auth.checkPhone;

public final class CheckPhoneContractKt {}
