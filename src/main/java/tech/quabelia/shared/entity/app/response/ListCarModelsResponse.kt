/*
 * Holds the CarModel list delivered under the generic "data" key.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.CarModel
import unnamed.JsonKey

data class ListCarModelsResponse(
    @field:JsonKey("data")
    val data: List<CarModel>,
)
