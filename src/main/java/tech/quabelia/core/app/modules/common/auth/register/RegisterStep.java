package tech.quabelia.core.app.modules.common.auth.register;

/**
 * All the steps for register flow
 */
public enum RegisterStep {
    /**
     * ordinal() and values() follow the order of declaration, so reordering changes both.
     */
    COMMON_INFO,
    PERSONAL_ID_INFO,
    EMAIL_INFO,
    PASSWORD_INFO
}
