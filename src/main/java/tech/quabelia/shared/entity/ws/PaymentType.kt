/*
 * Describes one payment option as carried in JSON. Every field has a default, so an instance can
 * be built with any keys missing. It is Serializable, so it can go through Java serialization.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.app.Card
import tech.quabelia.shared.entity.app.PaymentItemType

data class PaymentType(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("key")
    val key: PaymentItemType? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("light_icon")
    val lightIcon: String? = null,
    @SerializedName("card")
    var card: Card? = null
) : Serializable
