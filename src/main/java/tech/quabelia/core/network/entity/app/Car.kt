/*
 * Describes a car read from JSON, with nested brand, model and color objects; chassis, seats, year
 * and photo are optional and default to null.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Car(
    @SerializedName("id") val id: Long,
    @SerializedName("brand") val brand: CarBrand,
    @SerializedName("model") val model: CarModel,
    @SerializedName("color") val color: CarColor,
    @SerializedName("engine") val engine: String,
    @SerializedName("chassis") val chassis: String? = null,
    @SerializedName("seats_nb") val seats: Int? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("registration_nb") val registrationNumber: String,
    @SerializedName("photo") val photo: String? = null
): Serializable {

    /**
     * Joins the color, brand and model names with spaces, so Red, Toyota and Corolla give "Red
     * Toyota Corolla".
     */
    val fullName: String get() = "${color.name} ${brand.name} ${model.name}"
}
