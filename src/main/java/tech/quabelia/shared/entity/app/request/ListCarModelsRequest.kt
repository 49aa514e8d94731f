/*
 * Holds one required brand id, tagged with the JsonField key brand_id.
 */
package tech.quabelia.shared.entity.app.request

import unnamed.JsonField

data class ListCarModelsRequest(
    @JsonField("brand_id")
    val brandId: Long
)
