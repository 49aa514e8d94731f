package tech.quabelia.core.network.entity.app.request

import com.google.gson.annotations.SerializedName

/**
 * Gson fills it without the constructor, so any field may be null.
 */
data class MarketingView(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("link") val link: String?
) {
    /**
     * True when there is nothing to show: no title, text or image.
     */
    val isEmpty: Boolean
        @JvmName("isEmptyView") get() = title.isNullOrBlank() && text.isNullOrBlank() && image.isNullOrBlank()

    fun isEmpty(): Boolean = isEmpty
}
