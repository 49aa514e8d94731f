/*
 * Holds the CarColor list delivered under the generic "data" key.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.CarColor
import unnamed.JsonKey

data class ListCarColorsResponse(
    @field:JsonKey("data")
    val data: List<CarColor>,
)
