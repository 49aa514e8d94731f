/*
 * Shows a list of selectable options and hands the user's picks to a presenter. onCreate takes the
 * starting selection from the launching intent and attaches the presenter to the activity
 * lifecycle. The adapter callback keeps wishesList current and reports each change to the
 * presenter. The save button sends wishesList to the presenter.
 */
package tech.quabelia.client.settings.wishes

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.mvp.BaseActivityView
import tech.quabelia.core.ui.LoadingButton
import tech.quabelia.core.ui.LoadingRetryOverlay
import tech.quabelia.shared.entity.app.Option
import unnamed.LayoutIds
import unnamed.NavigationClickListener
import unnamed.ViewIds
import unnamed.WishesAdapter
import unnamed.WishesPresenterApi
import unnamed.WishesView
import unnamed.setDebouncedClick

class WishesActivity : BaseActivityView<WishesView, WishesPresenterApi>(), WishesView {

    override val layoutId: Int = LayoutIds.activity_wishes

    /**
     * Holds the extra from the intent until the adapter reports a selection, then that latest
     * selection; saving sends whatever it holds at that moment.
     */
    lateinit var wishesList: ArrayList<Option>

    override fun closeScreen() {
        finish()
    }

    override fun showLoading() {
        findViewById<LoadingRetryOverlay>(ViewIds.errorOverlay).showLoadingState()
    }

    override fun setSaveEnabled(isEnabled : Boolean) {
        findViewById<LoadingButton>(ViewIds.saveBtn).setEnable(isEnabled)
    }

    override fun initViews() {
        findViewById<LoadingRetryOverlay>(ViewIds.errorOverlay).run {
            hideOverlay()
        }

        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(NavigationClickListener(this))

        findViewById<LoadingButton>(ViewIds.saveBtn).setDebouncedClick {
            presenter.saveWishes(wishesList)
        }
    }

    override lateinit var presenter: WishesPresenterApi

    override fun showWishes(options: ArrayList<Option>) {
        val wishesAdapter = WishesAdapter(options) {
            // A new ArrayList is built from what the adapter reports, so wishesList is not the
            // same list instance the adapter passed.
            wishesList = ArrayList(it)
            presenter.updateSelectedWishes(wishesList)
        }
        findViewById<RecyclerView>(ViewIds.wishesRecycler).adapter = wishesAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before save can be clicked, because the click reads wishesList; the cast throws
        // if the extra is missing or not an ArrayList.
        wishesList = intent.getSerializableExtra("wishesExtra") as ArrayList<Option>
        presenter = WishesPresenter()
        // The presenter is assigned first, since attach is called on it and the view callbacks use
        // it.
        presenter.attach(this, lifecycle)
    }

    override fun showRetry() {
        findViewById<LoadingRetryOverlay>(ViewIds.errorOverlay).showLoadingState()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
