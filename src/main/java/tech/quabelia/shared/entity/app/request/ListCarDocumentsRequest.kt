/*
 * Holds one required car id, tagged with the JsonField key car_id.
 */
package tech.quabelia.shared.entity.app.request

import unnamed.JsonField

data class ListCarDocumentsRequest(
    @JsonField("car_id")
    val carId: Long
)
