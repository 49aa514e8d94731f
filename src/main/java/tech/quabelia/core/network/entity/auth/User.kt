/*
 * Holds the signed-in user's profile as the network layer receives it, mapping each JSON key
 * through its SerializedName annotation onto a Kotlin property. The one class declares rider- and
 * driver-specific data together, such as car, company, driver code and order limits, and the role
 * check below tells which side applies. It implements Serializable for Java serialization.
 */
package tech.quabelia.core.network.entity.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tech.quabelia.core.network.entity.app.Car
import tech.quabelia.core.network.entity.app.Company
import tech.quabelia.core.network.entity.app.DriverCarClass
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.ws.client.PaymentType

/**
 * Only id, personalId and freshchatRestoreId are read-only; every other field is a var that can be
 * changed after parsing. Gson can build an instance without calling this constructor, and then the
 * defaults shown here are not applied. In that case a key missing from the JSON leaves null, zero
 * or false, even in a field typed non-null such as rating or options.
 */
data class User(
    @SerializedName("id") val id: Long,
    @SerializedName("idno") val personalId: String?,
    @SerializedName("first_name") var firstName: String?,
    @SerializedName("last_name") var lastName: String?,
    @SerializedName("lang") var language: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("has_password") var hasPassword: Boolean,
    @SerializedName("profile_picture") var profilePicture: String?,
    @SerializedName("email_verified_at") var emailVerifiedAt: String? = null,
    @SerializedName("phone_verified_at") var phoneVerifiedAt: String? = null,
    @SerializedName("rating") var rating: UserRating,
    @SerializedName("blocked") var blocked: Boolean,
    @SerializedName("block") var block: BlockData?,
    @SerializedName("performance_indicator") var performance: Int,
    @SerializedName("car") var car: Car? = null,
    @SerializedName("company") var company: Company? = null,
    @SerializedName("code") var driverCode: String? = null,
    @SerializedName("rides_number") var totalRides: Int = 0,
    @SerializedName("options") var options: ArrayList<Option>,
    @SerializedName("wishes") var wishes: ArrayList<Option>,
    @SerializedName("share_live_location") var shareLiveLocation: Boolean,
    @SerializedName("show_trip_estimate") var showTripEstimate: Boolean,
    @SerializedName("client_promo_notifications") var clientPromoNotifications: Boolean,
    @SerializedName("driver_promo_notifications") var driverPromoNotifications: Boolean,
    @SerializedName("client_account_notifications") var clientAccountNotifications: ArrayList<Any>?,
    @SerializedName("driver_account_notifications") var driverAccountNotifications: ArrayList<Any>?,
    @SerializedName("freshchatRestoreId") val freshchatRestoreId: String?,
    @SerializedName("driver_new_order_position") var driverOrderPosition: DriverOrdersPosition?,
    @SerializedName("payment_method") var paymentMethod: PaymentType,
    @SerializedName("classes") var driverCarClasses: ArrayList<DriverCarClass>?,
    @SerializedName("max_orders_show") var driverMaximumOrdersToShow: Int?,
    @SerializedName("is_independent_driver") var isIndependentDriver: Boolean?,
    @SerializedName("current_role") var currentRole: AuthRole?,
    @SerializedName("profile_status") var profileStatus: String?,
    @SerializedName("referral") var referralCode: String?,
    @SerializedName("referral_url") var referralUrl: String?

): Serializable{

    // The check rests only on currentRole and ignores fields like car or driverCode, so a user
    // with a car but a null currentRole gets false.
    fun isDriver(): Boolean = currentRole == AuthRole.DRIVER
}
