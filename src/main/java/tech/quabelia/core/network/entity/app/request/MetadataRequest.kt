package tech.quabelia.shared.entity.app.request

import unnamed.JsonField

/**
 * Every field has a default, so MetadataRequest() builds with forceUpdate false and nulls.
 */
data class MetadataRequest(

    @JsonField("force_update")
    val forceUpdate: Boolean = false,

    @JsonField("lat")
    val lat: Double? = null,

    @JsonField("lng")
    val lng: Double? = null,

    @JsonField("region_id")
    val regionId: Int? = null

)
