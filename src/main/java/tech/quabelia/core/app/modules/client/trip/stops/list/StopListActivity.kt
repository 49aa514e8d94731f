/*
 * Lets the user review and edit an ordered list of route stops. StopsAdapter reports edits to
 * StopListPresenter through updatedRoutePoints, and drags go through an ItemTouchHelper. Adding or
 * editing an address opens StopSearchActivity for a result, after which the presenter is told the
 * route changed. The presenter answers through updateRoutePoints and routePointsChanged, and Done
 * finishes with RESULT_OK.
 */
package tech.quabelia.core.app.modules.client.trip.stops.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import android.view.ViewGroup
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.modules.client.trip.stops.search.StopSearchActivity
import tech.quabelia.core.databinding.ActivityAllStopsBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.ws.client.RoutePoint

class StopListActivity :
    BaseActivity<StopListContract.View, StopListContract.Presenter>(), StopListContract.View {

    companion object {

        fun getIntent(context: AppCompatActivity): Intent {
            return Intent(context, StopListActivity::class.java)
        }

    }

    override val layout: Int = R.layout.activity_all_stops

    // Binds lazily to the first child of the content view set by the base activity
    private val binding by lazy {
        ActivityAllStopsBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override val presenter = StopListPresenter()

    /**
     * Assigned in onCreate before the adapter is attached, so onItemDragged cannot run while it is
     * uninitialized.
     */
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * One launcher serves both adding and editing. Only RESULT_OK makes the presenter refresh, so
     * a cancelled search changes nothing.
     */
    private val activityLauncherStopSearch = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            addStopResult()
        }
    }

    /**
     * Editing passes the stop's type and point to the search screen, while adding passes neither.
     */
    private val stopsAdapter = StopsAdapter(
        routePointsChanged = { presenter.updatedRoutePoints(it) },
        onAddStopTriggered = { activityLauncherStopSearch.launch(StopSearchActivity.getIntent(this)) },
        onItemDragged = { touchHelper.startDrag(it) },
        onAddressClicked = { routePoint, type ->
            activityLauncherStopSearch.launch(
                StopSearchActivity.getIntent(
                    this,
                    type,
                    routePoint
                )
            )
        }
    )

    private fun addStopResult() {
        presenter.onRouteChanged()
    }

    override fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            routeList.apply {
                touchHelper = ItemTouchHelper(ItemMoveCallback(stopsAdapter))
                touchHelper.attachToRecyclerView(routeList)
                adapter = stopsAdapter
            }
            doneButton.clickWithDebounce {
                finishWithResult(Activity.RESULT_OK)
            }
        }

        // Bound last, so any calls the presenter makes on binding reach an attached adapter and a
        // bound Done button.
        presenter.bindView(this)
    }

    override fun onDestroy() {
        // Unbinding before super.onDestroy stops the presenter from calling back into a destroyed
        // screen.
        presenter.unbindView()
        super.onDestroy()
    }

    override fun updateRoutePoints(routePoints: ArrayList<RoutePoint>) {
        stopsAdapter.routePoints = routePoints
    }

    /**
     * Done is enabled only while the presenter reports the route as changed.
     */
    override fun routePointsChanged(changed: Boolean) {
        binding.doneButton.setEnable(changed)
    }

}
