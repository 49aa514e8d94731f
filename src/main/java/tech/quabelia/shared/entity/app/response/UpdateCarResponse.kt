/*
 * Holds one car under the key "car", which cannot be null.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Car
import unnamed.uz3

data class UpdateCarResponse(
    @uz3("car") val car: Car
)
