/*
 * Carries changes to user settings for Gson serialization, where three switches are sent as
 * integers. Callers set the Boolean properties, and their setters keep the underscore-prefixed
 * integer fields in step.
 */
package tech.quabelia.shared.entity.app.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import tech.quabelia.shared.entity.auth.DriverOrdersPosition

/**
 * Only constructor properties take part in equals, hashCode, toString and copy, so a copy keeps
 * the integer flags but its Boolean properties start as null.
 */
data class UpdateUserSettingsRequest(
    @SerializedName("share_live_location")
    var _shareLiveLocation: Int? = null,
    @SerializedName("show_trip_estimate")
    var _showTripEstimate: Int? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("client_promo_notifications")
    var _clientPromoNotifications: Int? = null,
    @SerializedName("client_account_notifications")
    var clientAccountNotifications: ArrayList<String>? = null,
    @SerializedName("client_theme")
    var clientTheme: String? = null,
    @SerializedName("client_language")
    var clientLanguage: String? = null,
    @SerializedName("wishes")
    var wishes: List<Long>? = null,
    @SerializedName("driver_new_order_position")
    var driverNewOrderPosition: DriverOrdersPosition? = null,
) {
    // Each flag is also written to its serialized integer field as 1 or 0
    var clientPromoNotifications: Boolean? = null
        set(value) {
            field = value
            // Both null and false yield 0, so this setter never clears the integer back to null.
            _clientPromoNotifications = if (value == true) 1 else 0
        }

    var shareLiveLocation: Boolean? = null
        set(value) {
            field = value
            _shareLiveLocation = if (value == true) 1 else 0
        }

    var showTripEstimate: Boolean? = null
        set(value) {
            field = value
            _showTripEstimate = if (value == true) 1 else 0
        }
}
