/*
 * Holds one required region id as an Int, tagged region_id.
 */
package tech.quabelia.shared.entity.app.request

import unnamed.JsonField

data class ListCompaniesRequest(
    @JsonField("region_id")
    val regionId: Int
)
