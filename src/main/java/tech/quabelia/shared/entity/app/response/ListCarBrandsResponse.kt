/*
 * Holds the CarBrand list delivered under the generic "data" key.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.CarBrand
import unnamed.JsonKey

data class ListCarBrandsResponse(
    @field:JsonKey("data")
    val data: List<CarBrand>,
)
