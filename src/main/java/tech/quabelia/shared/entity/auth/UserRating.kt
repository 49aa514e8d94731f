/*
 * Holds two mutable Float ratings, client and driver, in a Serializable data class.
 */
package tech.quabelia.shared.entity.auth

import java.io.Serializable
import unnamed.RawField

data class UserRating(
    @field:RawField("client")
    var client: Float,
    @field:RawField("driver")
    var driver: Float,
) : Serializable
