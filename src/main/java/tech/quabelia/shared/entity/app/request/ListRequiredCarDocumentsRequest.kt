/*
 * Holds one required Int region id under the JsonField key region_id.
 */
package tech.quabelia.shared.entity.app.request

import unnamed.JsonField

data class ListRequiredCarDocumentsRequest(
    @JsonField("region_id")
    val regionId: Int
)
