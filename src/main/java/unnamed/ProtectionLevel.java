/*
 * Orders the protection levels from none, through integrity only, to privacy plus integrity.
 */
package unnamed;

public enum ProtectionLevel {
    NONE,
    INTEGRITY,
    PRIVACY_AND_INTEGRITY
}
