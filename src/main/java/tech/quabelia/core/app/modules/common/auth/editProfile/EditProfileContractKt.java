/*
 * Declares an empty final class with no fields or methods in this package.
 */
package tech.quabelia.core.app.modules.common.auth.editProfile;

public final class EditProfileContractKt {}
