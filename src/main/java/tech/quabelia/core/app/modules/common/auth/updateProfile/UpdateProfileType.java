/*
 * Lists six profile update kinds, with separate add and update values for email and password.
 */
package tech.quabelia.core.app.modules.common.auth.updateProfile;

/**
 * Update Profile Types
 */
public enum UpdateProfileType {
    UPDATE_NAME,
    UPDATE_PHONE,
    ADD_EMAIL,
    UPDATE_EMAIL,
    ADD_PASSWORD,
    UPDATE_PASSWORD,
}
