/*
 * Holds one required Int region id, tagged with key region_id.
 */
package tech.quabelia.shared.entity.app.request

import unnamed.JsonField

data class ListRequiredDocumentsRequest(
    @JsonField("region_id")
    val regionId: Int
)
