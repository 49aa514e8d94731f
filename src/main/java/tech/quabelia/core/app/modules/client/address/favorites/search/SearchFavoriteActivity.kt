/*
 * Lets the user find an address by text search or on the map and turn it into a favorite. There
 * are two entry points. The getIntent entry passes an existing address, and the result goes back
 * to the caller. The start entry passes only a type, and the picked address opens the edit screen.
 * Both the search list and the map screen's result lead into onAddressClick, which chooses a
 * branch by updateEdit.
 */
package tech.quabelia.core.app.modules.client.address.favorites.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.views.PickAddressMarker
import tech.quabelia.core.app.modules.client.address.extensions.convertToFavorite
import tech.quabelia.core.app.modules.client.address.extensions.getAddress
import tech.quabelia.core.app.modules.client.address.extensions.putAddress
import tech.quabelia.core.app.modules.client.address.favorites.edit.DetailsScreenType
import tech.quabelia.core.app.modules.client.address.favorites.edit.EditFavoriteActivity
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapActivity
import tech.quabelia.core.databinding.ActivitySearchFavoriteBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressTypeValue

class SearchFavoriteActivity : BaseActivity<SearchFavoriteContract.View, SearchFavoriteContract.Presenter>(),
    SearchFavoriteContract.View {

    override val layout: Int = R.layout.activity_search_favorite
    override val presenter: SearchFavoritePresenter = SearchFavoritePresenter()
    private val binding: ActivitySearchFavoriteBinding by lazy {
        ActivitySearchFavoriteBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
    }
    /**
     * onCreate always overwrites this initial value with the type from the intent extra, or with
     * null when the extra is absent.
     */
    private var addressType: AddressTypeValue? = AddressTypeValue.CUSTOM
    /**
     * True only when an address arrived in the intent, meaning the caller waits for a result
     * instead of the edit screen.
     */
    private var updateEdit: Boolean = false
    private var selectedAddress: Address? = null

    /**
     * Only an OK result that carries an address is handled, the same way as a search pick. Any
     * other result is ignored.
     */
    private val activityLauncherSetOnMap = startForResult { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getAddress()?.apply { onAddressClick(this) }
        }
    }

    companion object {
        private const val KEY_ADDRESS_TYPE = "tech.quabelia.address.searchAddress.KEY_ADDRESS_TYPE"

        fun getIntent(context: AppCompatActivity, address: Address): Intent {
            val intent = Intent(context, SearchFavoriteActivity::class.java)
            intent.putAddress(address)
            // The type travels as an enum ordinal. A missing type falls back to OTHER, so intents
            // from here never carry the -1 that onCreate treats as absent.
            intent.putExtra(KEY_ADDRESS_TYPE, (address.type.value ?: AddressTypeValue.OTHER).ordinal)
            return intent
        }

        /**
         * No address is passed here, so updateEdit stays false and a pick opens the edit screen.
         */
        fun start(context: AppCompatActivity, addressType: AddressTypeValue) {
            val intent = Intent(context, SearchFavoriteActivity::class.java)
            intent.putExtra(KEY_ADDRESS_TYPE, addressType.ordinal)
            context.startActivity(intent)
        }
    }

    override fun initUI() {
        binding.run {
            toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            searchAddressList.run {
                bindView()
                getAddressSearchHistory()
                setupSearchedAdapter {
                    onAddressClick(it)
                }
            }
            updateEdit = false
            // Each text change cancels the pending request before searching the new text.
            searchField.doAfterTextChanged {
                searchAddressList.cancelSearchRequest()
                searchAddressList.searchAddress(searchField.text)
            }

            // This is registered after the text listener, so setting the subtitle here also starts
            // a search for it. The passed address's type replaces the one read in onCreate.
            intent.getAddress()?.apply {
                selectedAddress = this
                searchField.setText(this.subtitle)
                addressType = this.type.value
                updateEdit = true
            }

            setOnMapBtn.clickWithDebounce {
                activityLauncherSetOnMap.launch(
                    SetOnMapActivity.getIntent(this@SearchFavoriteActivity, selectedAddress, PickAddressMarker.MarkerType.FAVORITE),
                    null
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter.bindView(this)
        // -1 means no address type was passed
        val addressTypeValue = intent.getIntExtra(KEY_ADDRESS_TYPE, -1)
        // The stored ordinal is mapped back by indexing values(). For example, 0 gives the first
        // declared constant.
        addressType = if (addressTypeValue == -1) null else AddressTypeValue.values()[addressTypeValue]
        super.onCreate(savedInstanceState)
    }

    private fun onNavigationClick(view: View) {
        finishWithResult(RESULT_CANCELED)
    }

    private fun onAddressClick(address: Address) {

        // In edit mode, the converted address keeps the original address's id and is returned to
        // the caller. Otherwise, a new favorite with no id goes to the save screen.
        if (updateEdit) {
            val intent = Intent()
            intent.putAddress(
                address.convertToFavorite(
                    this,
                    selectedAddress?.id,
                    addressType
                )
            )
            finishWithResult(RESULT_OK, intent)
        } else {
            EditFavoriteActivity.start(
                this,
                address.convertToFavorite(this, null, addressType),
                DetailsScreenType.SAVE
            )
        }
    }

    override fun onDestroy() {
        binding.run {
            // The list is unbound before super.onDestroy.
            searchAddressList.unbindView()
        }
        super.onDestroy()
    }

}
