/*
 * Two constants with no data; only their names and ordinal positions tell them apart.
 */
package tech.quabelia.core.app.components.entities;

public enum CrossPromoItemType {
    BESTJOBS,
    VIVRE
}
