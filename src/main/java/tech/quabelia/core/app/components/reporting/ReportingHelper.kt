/*
 * Sends named analytics events, some with a bundle of extra values, to both Firebase Analytics and
 * the Facebook app-events logger. Each public method fixes one event name and passes it to a
 * private method that forwards it to the two loggers. The application context is supplied by the
 * core injection component. Injection must finish before either logger is created.
 */
package tech.quabelia.core.app.components.reporting

import android.content.Context
import android.os.Bundle
import javax.inject.Inject

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import tech.quabelia.core.dagger.DependencyInjection

class ReportingHelper {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this injection
     * has to stay above the logger fields; moved below them, reading the lateinit context would
     * throw UninitializedPropertyAccessException.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var applicationContext: Context

    /**
     * Both loggers are built once per helper instance from the injected context.
     */
    private val facebookLogger = AppEventsLogger.newLogger(applicationContext)
    private val firebaseLogger: FirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

    /**
     * Firebase is called first, then Facebook, with the same name and bundle; a null bundle means
     * the event carries no extra parameters.
     */
    private fun reportCustomEvent(eventName: String, bundle: Bundle? = null) {
        firebaseLogger.logEvent(eventName, bundle)
        facebookLogger.logEvent(eventName, bundle)
    }

    fun reportSwitchToDriver() = reportCustomEvent("switch_to_driver")

    fun reportSwitchToClient() = reportCustomEvent("switch_to_client")

    fun reportLoggedInSessionStarted() = reportCustomEvent("map_screen_opened")

    fun reportEmptyCarClasses(userId: Long?) {
        val bundle = Bundle()
        // A null userId is still sent, as the literal text "null", because Kotlin's toString on a
        // null receiver returns that string.
        bundle.putString("user", userId.toString())
        reportCustomEvent("empty_classes_list", bundle)
    }

    fun reportSelectCarClassShown() = reportCustomEvent("select_car_class")

    fun reportDriverSearchShown() = reportCustomEvent("looking_for_driver")

    fun reportActiveTripShown() = reportCustomEvent("in_trip")

    fun reportNewOrderEvent() = reportCustomEvent("new_order")

    fun reportNewRatingEvent() = reportCustomEvent("new_rating")

    fun reportCloseOrderEvent() = reportCustomEvent("close_order")

    fun reportCarOwnerPressed() = reportCustomEvent("button_presentation_owner")

    fun reportAddBusinessEvent() = reportCustomEvent("add_ba")

    fun reportAddCardEvent() = reportCustomEvent("add_card")
}
