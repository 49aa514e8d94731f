package tech.quabelia.shared.entity.ws

import java.io.Serializable

import unnamed.uz3

/**
 * Implements Serializable, so every property type added here must be serializable too.
 */
data class DriverUser(
    @uz3("id")
    val id: Long,
    @uz3("first_name")
    val firstName: String,
    @uz3("last_name")
    val lastName: String,
    @uz3("profile_picture")
    val profilePicture: String?,
    @uz3("phone")
    val phone: String?,
    @uz3("rating")
    val rating: Float,
    @uz3("performance_indicator")
    val performance: Int
) : Serializable
