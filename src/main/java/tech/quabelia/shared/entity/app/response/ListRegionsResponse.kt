/*
 * Holds the MetadataRegion list read from the "regions" key.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.MetadataRegion
import unnamed.JsonKey

data class ListRegionsResponse(
    @field:JsonKey("regions")
    val regions: List<MetadataRegion>,
)
