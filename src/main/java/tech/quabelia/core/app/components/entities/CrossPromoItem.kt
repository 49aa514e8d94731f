/*
 * Holds one cross-promotion entry: a type, BESTJOBS by default, and a package name, empty by
 * default.
 */
package tech.quabelia.core.app.components.entities

data class CrossPromoItem(
    var type: CrossPromoItemType = CrossPromoItemType.BESTJOBS,
    var packageName: String = ""
)
