package tech.quabelia.core.network.entity.app.request

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition

/**
 * @property clientPromoNotifications нужно ли получать пуши с промо-акциями
 * @property shareLiveLocation является ли водитель видимым пользователю (пользователь видит имя, фамилию, машину, позицию водителя)
 * @property showTripEstimate нужно ли автоматически показывать информацию о стоимости и времени в пути на карте
 * @property currency на какую валюту конвертировать стоимость поездки
 * @property clientAccountNotifications в каких случаях нужно получать уведомления
 */
data class UpdateUserSettingsRequest(

        @SerializedName("share_live_location") var _shareLiveLocation: Int? = null,

        @SerializedName("show_trip_estimate") var _showTripEstimate: Int? = null,

        @SerializedName("currency") var currency: String? = null,

        @SerializedName("client_promo_notifications") var _clientPromoNotifications: Int? = null,

        @SerializedName("client_account_notifications") var clientAccountNotifications:ArrayList<String>? = null,

        @SerializedName("client_theme") var clientTheme: String? = null,

        @SerializedName("client_language") var clientLanguage: String? = null,

        @SerializedName("wishes") var wishes: List<Long>? = null,

        @SerializedName("driver_new_order_position")
        var driverNewOrderPosition: DriverOrdersPosition? = null,

        @SerializedName("classes")
        var driverCarClasses: List<Int>? = null,

        @SerializedName("max_orders_show")
        var driverMaximumOrdersToShow:Int? = null

) {
        /**
         * The wire value lives in _clientPromoNotifications. This Boolean changes only through its
         * setter, so a value passed to the constructor leaves it null.
         */
        var clientPromoNotifications: Boolean? = null
                set(value) {
                        field = value
                        // Only true maps to 1. Assigning false or null sends 0 rather than leaving
                        // the field out, so clearing the flag turns the setting off.
                        _clientPromoNotifications = if (value == true) 1 else 0
                }

        var shareLiveLocation: Boolean? = null
                set(value) {
                        field = value
                        // As above, true becomes 1, while false and null both become 0.
                        _shareLiveLocation = if (value == true) 1 else 0
                }

        var showTripEstimate: Boolean? = null
                set(value) {
                        field = value
                        _showTripEstimate = if (value == true) 1 else 0
                }
}
