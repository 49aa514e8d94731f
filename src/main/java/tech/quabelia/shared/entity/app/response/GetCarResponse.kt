/*
 * Wraps a Car keyed "car"; nullable, so callers must handle its absence.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Car
import unnamed.JsonKey

data class GetCarResponse(
    @field:JsonKey("car")
    val car: Car?,
)
