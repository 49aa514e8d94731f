/*
 * Clamps sublist bounds to the list: size 5 with (-2, 10) gives subList(0, 5). updateItems
 * replaces the contents and leaves the list empty on null.
 */
@file:JvmName("ListExtensionsKt")

package tech.quabelia.core.app.components.extension

fun <T> List<T>.safeSublist(fromIndex: Int, toIndex: Int): List<T> =
    subList(if (fromIndex < 0) 0 else fromIndex, if (toIndex > size) size else toIndex)

fun <T> ArrayList<T>.updateItems(collection: ArrayList<T>?) {
    clear()
    if (collection != null) {
        addAll(collection)
    }
}

fun <T> MutableList<T>.updateItems(collection: List<T>?) {
    clear()
    if (collection != null) {
        addAll(collection)
    }
}
