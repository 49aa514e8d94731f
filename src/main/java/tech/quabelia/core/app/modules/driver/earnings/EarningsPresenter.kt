/*
 * Drives a weekly driver-earnings screen from one offset, weeksAgo, counted back from the current
 * week. Navigation changes the offset and calls getCurrentWeek, which writes the week range label
 * and then chains into getData. getData resolves the same week again, fetches its earnings with
 * the session token, and pushes the daily rows, the weekly totals and the next-week button state
 * to the view. Loading is switched off on both success and error before anything else is shown.
 */
package tech.quabelia.core.app.modules.driver.earnings

import javax.inject.Inject
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.network.appService.AppServiceManager

class EarningsPresenter : EarningsContract.Presenter() {

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var appService: AppServiceManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    /**
     * Offset passed to getWeek: 0 is the current week, and each goPrevious adds one, so 2 means
     * two weeks back.
     */
    private var weeksAgo: Int = 0

    override fun getCurrentWeek() {
        dateFormatter.getWeek(weeksAgo) { startOfWeek, endOfWeek ->
            val startDateString = dateFormatter.format(
                startOfWeek, DateFormat.FORMAT_EARNINGS, DateFormat.FORMAT_SERVER_DATE, false, false
            )
            val endDateString = dateFormatter.format(
                endOfWeek, DateFormat.FORMAT_EARNINGS, DateFormat.FORMAT_SERVER_DATE, false, false
            )
            view?.setCurrentWeek("$startDateString - $endDateString")

            // Loading starts only after the label is set, so the request and the label read the
            // same weeksAgo value.
            getData()
        }
    }

    override fun getData() {
        view?.setLoading(true)

        // Both outcomes set canGoNext to weeksAgo > 0. At 0 the user is already on the current
        // week and cannot move forward; at 1 they can. Weekly totals reach the view only once
        // online time has been formatted in its own callback.
        dateFormatter.getWeek(weeksAgo) { startOfWeek, endOfWeek ->
            appService.getDriverEarnings(
                token = sessionManager.authToken,
                startDate = startOfWeek,
                endDate = endOfWeek,
                onSuccess = { response ->
                    view?.setLoading(false)
                    view?.setCanGoNext(weeksAgo > 0)

                    view?.setData(response.dailyEarnings, response.currency)

                    response.weeklyEarnings.let { weeklyEarnings ->
                        dateFormatter.getHoursAndMinutesFormatted(weeklyEarnings.onlineTime) { formattedText ->
                            view?.setWeekData(
                                weeklyEarnings.total,
                                response.currency,
                                weeklyEarnings.tripsCount,
                                formattedText
                            )
                        }
                    }
                },
                onError = {
                    view?.setLoading(false)
                    view?.setCanGoNext(weeksAgo > 0)
                    // The label already shows the asked week: retry it, or cancel closes the screen.
                    showErrorWithRetry(it) { getData() }
                }
            )
        }
    }

    /**
     * Lowering weeksAgo moves toward the present, while goPrevious raises it. Both then re-run the
     * label and the fetch for the new week.
     */
    override fun goNext() {
        weeksAgo--

        getCurrentWeek()
    }

    override fun goPrevious() {
        weeksAgo++

        getCurrentWeek()
    }

    /**
     * Records the screen view each time a view is bound, after the base class has stored it.
     */
    override fun bindView(view: EarningsContract.View) {
        super.bindView(view)

        cleverTapHelper.recordScreen(CleverTapScreen.DRIVER_EARNINGS)
    }
}
