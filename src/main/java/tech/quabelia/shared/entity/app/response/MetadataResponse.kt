/*
 * Holds a force-update flag and a region, which may be null.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.MetadataRegion
import unnamed.uz3

data class MetadataResponse(
    @uz3("force-update") val forceUpdate: Boolean,
    @uz3("region") val region: MetadataRegion?,
)
