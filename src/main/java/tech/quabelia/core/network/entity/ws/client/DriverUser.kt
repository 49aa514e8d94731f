/*
 * Holds a driver's identity, contact details and rating, read from JSON through the snake_case
 * keys given by each SerializedName.
 */
package tech.quabelia.core.network.entity.ws.client

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable for Java serialization; profile picture and phone may be null.
 */
data class DriverUser(
    @SerializedName("id")
    val id: Long,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("profile_picture")
    val profilePicture: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("performance_indicator")
    val performance: Int
) : Serializable
