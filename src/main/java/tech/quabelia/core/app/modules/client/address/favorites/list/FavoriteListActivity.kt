/*
 * Shows the user's saved addresses and sends each tap to the screen that adds or edits that
 * address. The presenter is bound before the base onCreate runs. initUI builds the list adapter
 * and wires up the toolbar and the add button. Each onResume unlocks the list and the button and
 * fetches the addresses again. The presenter replies through showLoading, setAddresses and
 * showError, which switch between the list with its add button and the retry overlay. Tapping a
 * row locks both the list and the add button, and the add button locks the list, until the next
 * onResume.
 */
package tech.quabelia.core.app.modules.client.address.favorites.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.disable
import tech.quabelia.core.app.components.extension.enable
import tech.quabelia.core.app.modules.client.address.favorites.edit.DetailsScreenType
import tech.quabelia.core.app.modules.client.address.favorites.edit.EditFavoriteActivity
import tech.quabelia.core.app.modules.client.address.favorites.list.adapter.AddressActionListener
import tech.quabelia.core.app.modules.client.address.favorites.list.adapter.FavoriteAddressesAdapter
import tech.quabelia.core.app.modules.client.address.favorites.list.adapter.ViewType
import tech.quabelia.core.app.modules.client.address.favorites.search.SearchFavoriteActivity
import tech.quabelia.core.databinding.ActivityFavoriteListBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressTypeValue

class FavoriteListActivity : BaseActivity<FavoriteListContract.View, FavoriteListContract.Presenter>(),
    FavoriteListContract.View,
    AddressActionListener
{
    override val presenter: FavoriteAddressesScreenPresenter = FavoriteAddressesScreenPresenter()
    override val layout: Int get() = R.layout.activity_favorite_list
    // Binds to the first child of the window's content frame, so it must not be read until the
    // layout has been set; because it is lazy, the first read after that fixes the binding for
    // good.
    private val binding by lazy { ActivityFavoriteListBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    // Assigned in initializeAdapter and read in onResume, so initUI must run before the first
    // resume or the lateinit access throws.
    private lateinit var listAdapter: FavoriteAddressesAdapter

    companion object {
        fun start(context : AppCompatActivity){
            context.startActivity(Intent(context, FavoriteListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bound before super.onCreate so the presenter already holds this view before any
        // base-class setup runs.
        presenter.bindView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Lifts the click lock set when a row or the add button opened another screen.
        listAdapter.isClickable = true
        binding.addAddressBtn.enable()
        // Fetches again on every resume, so addresses added or edited on another screen appear on
        // return.
        presenter.fetchAddresses()
    }

    override fun initUI() {
        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        initializeAdapter()

        binding.addAddressBtn.clickWithDebounce {
            // Blocks row taps while the search screen opens; onResume lifts the block.
            listAdapter.isClickable = false
            SearchFavoriteActivity.start(this, AddressTypeValue.CUSTOM)

        }
    }

    override fun setAddresses(addresses: List<Address>) {
        // Shows the list and add button that showLoading hid.
        hideLoading()
        listAdapter.setAddresses(addresses)
    }

    override fun showError(error: ApiError) {
        with(binding.retryOverlay) {
            showErrorOverlay(error.statusCode, error.message)

            // Retry repeats the same fetch that onResume makes.
            setOnRetryClickEvent {
                presenter.fetchAddresses()
            }
        }

    }

    override fun showLoading() {
        binding.addAddressBtn.isVisible = false
        binding.addressList.isVisible = false

        binding.retryOverlay.showLoadingOverlay()
    }

    override fun hideLoading() {
        binding.addAddressBtn.isVisible = true
        binding.addressList.isVisible = true

        binding.retryOverlay.hide()
    }

    private fun initializeAdapter() {
        listAdapter = FavoriteAddressesAdapter(this)
        listAdapter.listener = this

        binding.addressList.adapter = listAdapter
    }

    // Only the HOME and WORK view types keep their own slot type; every other row opens as CUSTOM.
    // After the screen is opened, both the list and the add button stay locked until onResume.
    override fun onAddressClick(address: Address?, viewType: ViewType, position: Int) {
        when (viewType) {
            ViewType.HOME -> openActivity(address, AddressTypeValue.HOME)
            ViewType.WORK -> openActivity(address, AddressTypeValue.WORK)
            else -> openActivity(address, AddressTypeValue.CUSTOM)
        }

        listAdapter.isClickable = false
        binding.addAddressBtn.disable()
    }

    private fun openActivity(address: Address?, type: AddressTypeValue) {
        // A null address marks an empty slot: tapping the placeholder WORK row starts the search
        // with WORK, while a filled row of any type opens the editor in EDIT mode.
        if (address != null) {
            EditFavoriteActivity.start(this, address, DetailsScreenType.EDIT)
        } else {
            SearchFavoriteActivity.start(this, type)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
