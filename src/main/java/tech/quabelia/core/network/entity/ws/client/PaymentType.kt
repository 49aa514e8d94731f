/*
 * Describes a payment option that Gson maps from snake_case JSON keys; implementing Serializable
 * lets it pass through Java serialization as well.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import tech.quabelia.core.network.entity.app.Card
import tech.quabelia.core.network.entity.app.PaymentItemType

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and id and card
 * stay mutable after construction.
 */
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
    @SerializedName(value = "card")
    var card: Card? = null,
) : Serializable
