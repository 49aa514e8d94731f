package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

/**
 * Only id is guaranteed; name may be null, and equality compares both.
 */
data class Region constructor(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String?
) {
    /** Selection in the region choice lists; not part of equality. */
    @Transient
    var isSelected: Boolean = false
}
