/*
 * Declares no constants, so the only value of this type is null.
 */
package tech.quabelia.core.network.entity.app;

public enum DocumentType {
}
