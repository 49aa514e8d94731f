/*
 * Shows one bottom-sheet fragment at a time, chosen by view-state events from the global event
 * bus. The init block subscribes at construction; each event is delivered on the main thread and
 * mapped to a FragmentType, and displayFragment then swaps the fragment in the container and sets
 * the sheet state. The query methods all read currentFragmentType, which only displayFragment
 * changes. The subscription stays active until cleanup is called.
 */
package tech.quabelia.core.app.modules.client.trip.fragments

import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy
import io.reactivex.rxjava3.disposables.Disposable

import tech.quabelia.core.app.components.events.ViewStateEvent
import tech.quabelia.core.app.components.extension.commitWhenStarted
import tech.quabelia.core.app.components.extension.handleOnResume
import tech.quabelia.core.app.modules.client.trip.fragments.activeTrip.ActiveTripFragment
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetFragment
import tech.quabelia.core.app.modules.client.trip.fragments.base.LockableBottomSheetBehavior
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RideFragment
import tech.quabelia.core.app.modules.client.trip.fragments.searchDriver.SearchDriverFragment
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassFragment
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.EventBus

class BottomSheetManager(private var supportFragmentManager: FragmentManager,
                         private var container:Int,
                         var behavior: LockableBottomSheetBehavior<FrameLayout>,
                         private var lifecycle:Lifecycle) {

    /**
     * Every ViewStateEvent maps to a FragmentType. Only SelectCarClassView passes its
     * shouldRecover flag on; every other type takes the default of false.
     */
    private val onBottomSheetChangeEvent:(Event) -> Unit = {
        when(it) {
            is ViewStateEvent.LookingForDriverView -> displayFragment(FragmentType.SEARCH_DRIVER)
            is ViewStateEvent.ActiveTripView -> displayFragment(FragmentType.ACTIVE_TRIP)
            is ViewStateEvent.RideView -> displayFragment(FragmentType.RIDE)
            is ViewStateEvent.None -> displayFragment(FragmentType.NONE)
            is ViewStateEvent.SelectCarClassView -> { displayFragment(FragmentType.SELECT_CAR_CLASS, it.shouldRecover) }
        }
    }

    private var changesLocked = false
    /**
     * Starts at NONE, so a first None event does nothing, and a first SelectCarClassView is only
     * shown if shouldRecover is set.
     */
    private var currentFragmentType = FragmentType.NONE

    private var serviceObservable: Disposable? = null

    init {
        // Up to 512 events wait in the buffer; past that, the oldest are dropped. Non-Event items
        // are filtered out before the cast in map.
        serviceObservable = EventBus.INSTANCE.publisher
            .onBackpressureBuffer(512,
                null,
                BackpressureOverflowStrategy.DROP_OLDEST)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it is Event }
            .map { it as Event }
            .doOnNext { onBottomSheetChangeEvent(it) }
            .subscribe()
    }

    private fun addFragment(fragment: Fragment, onFragmentStarted: () -> Unit) {
        with(supportFragmentManager.beginTransaction()) {
            // Replace removes any earlier fragment in the container. The tag is the fragment's
            // simple class name.
            replace(container, fragment, fragment::class.java.simpleName)
            setTransition(FragmentTransaction.TRANSIT_NONE)
            commitWhenStarted(lifecycle)
        }

        // The behavior is handed over only when the new fragment's lifecycle reaches resume, not
        // when the transaction is committed.
        fragment.lifecycle.handleOnResume { onFragmentStarted.invoke() }
    }

    private fun displayFragment(type: FragmentType, shouldRecover:Boolean = false) {
        // A repeated event for the type already shown is ignored, so the fragment is not
        // recreated.
        if(type != currentFragmentType && !changesLocked) {

            // Car class selection only follows the ride view, unless a previous state is being recovered
            if(!shouldRecover && (type == FragmentType.SELECT_CAR_CLASS && currentFragmentType != FragmentType.RIDE)) {
                return
            }

            val fragment:BottomSheetFragment<*, *> = when(type) {
                // NONE still puts a RideFragment in the container, but the sheet is hidden below.
                FragmentType.NONE, FragmentType.RIDE-> RideFragment.newInstance()
                FragmentType.SEARCH_DRIVER-> SearchDriverFragment.newInstance()
                FragmentType.SELECT_CAR_CLASS-> SelectCarClassFragment.newInstance()
                FragmentType.ACTIVE_TRIP-> ActiveTripFragment.newInstance()
            }

            // The type is recorded before the fragment starts, so the query methods report the new
            // state right away.
            currentFragmentType = type
            behavior.isLocked = false
            behavior.setState(if (type == FragmentType.NONE) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED )

            addFragment(fragment) {
                fragment.addBottomSheetBehavior(behavior)
            }
        }
    }

    fun canResetViews(): Boolean {
        // For example, ACTIVE_TRIP or SEARCH_DRIVER gives true, while RIDE, SELECT_CAR_CLASS and
        // NONE give false.
        return this.isBottomSheetVisible() && (this.currentFragmentType !== FragmentType.RIDE && this.currentFragmentType !== FragmentType.SELECT_CAR_CLASS)
    }

    /**
     * After this, no further events change the sheet.
     */
    fun cleanup() {
        serviceObservable?.dispose()
    }

    fun isBottomSheetVisible():Boolean {
        return currentFragmentType != FragmentType.NONE
    }

    fun isInTrip():Boolean {
        return currentFragmentType == FragmentType.ACTIVE_TRIP
    }

}
