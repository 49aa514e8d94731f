package tech.quabelia.core.network.entity.app.request

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so MetadataRequest() builds with forceUpdate and byAddress false and nulls.
 */
data class MetadataRequest(

    @SerializedName("force_update")
    val forceUpdate: Boolean = false,

    @SerializedName("lat")
    val lat: Double? = null,

    @SerializedName("lng")
    val lng: Double? = null,

    @SerializedName("region_id")
    val regionId: Long? = null,

    @SerializedName("by_address")
    val byAddress: Boolean = false

)
