/*
 * Holds engine values as plain strings under the "data" key.
 */
package tech.quabelia.shared.entity.app.response

import unnamed.JsonKey

data class ListCarEnginesResponse(
    @field:JsonKey("data")
    val data: List<String>,
)
