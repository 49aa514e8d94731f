package tech.quabelia.core.network.entity.app

import java.io.Serializable

import tech.quabelia.core.network.entity.ws.client.CarClass
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.geo.AddressLocation

import com.google.gson.annotations.SerializedName

/**
 * Parsed by Gson, which can leave non-null fields null when a key is missing. Only paymentTypes and
 * centralPoint are declared nullable, so callers must handle null there. Java serialization needs
 * every nested type to be Serializable too.
 */
data class MetadataRegion(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("area")
    val area: Area,

    @SerializedName("city_area")
    val cityArea: Area,

    @SerializedName("is_active")
    val isActive: Boolean,

    @SerializedName("faq_url")
    val faqUrl: String,

    @SerializedName("chat_url")
    val chatUrl: String,

    @SerializedName("terms_and_conditions_url")
    val termsUrl: String,

    @SerializedName("privacy_policy_url")
    val privacyUrl: String,

    @SerializedName("support_phone_number")
    val supportPhoneNumber: String,

    @SerializedName("classes")
    val classes: ArrayList<CarClass>,

    @SerializedName("payment_types")
    val paymentTypes: ArrayList<PaymentType>?,

    @SerializedName("endorsements")
    val endorsements: ArrayList<Endorsement>,

    @SerializedName("currency")
    val currency: Currency,

    @SerializedName("cancel_reasons")
    val orderCancelReasons: ArrayList<OrderCancelReason>,

    @SerializedName("options")
    val options: ArrayList<Option>,

    @SerializedName("central_point")
    val centralPoint: AddressLocation?,

    @SerializedName("allow_edit_price")
    val allowEditPrice: Boolean
) : Serializable
