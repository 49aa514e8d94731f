/*
 * Shows a favourite address either for editing (rename, change the location through a search
 * screen, or delete) or for first-time saving, chosen by a screen-type extra. Both the address and
 * the screen type arrive in the launching intent. They are read before setup, and initUI picks the
 * matching screen setup. The save button writes the field values into the shared address object
 * and hands it to the presenter. The presenter then calls back with loading, error or success, and
 * those callbacks lock or unlock touches on the window.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.disable
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.client.address.extensions.getAddress
import tech.quabelia.core.app.modules.client.address.extensions.putAddress
import tech.quabelia.core.app.modules.client.address.favorites.search.SearchFavoriteActivity
import tech.quabelia.core.databinding.ActivityEditFavoriteBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.geo.Address

class EditFavoriteActivity : BaseActivity<EditFavoriteContract.View, EditFavoriteContract.Presenter>(), EditFavoriteContract.View {

    override val layout = R.layout.activity_edit_favorite

    override val presenter = EditFavoritePresenter()

    private val binding by EditFavoriteBindingDelegate(this)

    /**
     * Stays EDIT when the intent carries no screen-type extra.
     */
    private var screenType = DetailsScreenType.EDIT

    /**
     * Both screen setups read this, so if the intent holds no address it stays unset and initUI
     * throws on first access.
     */
    private lateinit var address: Address

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter.bindView(this)
        intent.getAddress()?.let {
            address = it
        }

        intent.getStringExtra(EditFavoriteActivityKt.KEY_DETAILS_SCREEN_TYPE)?.let {
            // valueOf throws on any string that is not an exact enum constant name.
            screenType = DetailsScreenType.valueOf(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initUI() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        when (screenType) {
            DetailsScreenType.EDIT -> initDetailsScreen()
            DetailsScreenType.SAVE -> initSaveScreen()
        }
    }

    override fun requestSuccess() {
        // Closes this activity together with the activities below it in the same task, so the user
        // does not land back on an older address screen.
        finishAffinity()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun showLoading() {
        // Block touches while the request is running
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.saveButton.setLoading(true)
    }

    override fun showError(error: String) {
        // Undoes what showLoading set, so the form can be used again after a failure.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.saveButton.setLoading(false)
        super.showError(error)
    }

    override fun showError(@StringRes error: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.saveButton.setLoading(false)
        super.showError(error)
    }

    /**
     * Only an OK result that carries an address replaces the current one, and only the name and
     * address fields are refreshed. The instructions text keeps what the user typed.
     */
    private val activityLauncherEditAddress = startForResult { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.getAddress()?.let {
                address = it
                with(binding) {
                    nameField.text = address.alias
                    addressField.text = address.subtitle
                }
            }
        }
    }

    private fun initDetailsScreen() = binding.apply {
        toolbar.navigationIcon = drawable(R.drawable.ic_close)
        toolbarTitle.text = string(R.string.address_edit_favorite_edit_location)
        deleteBtn.visibility = View.VISIBLE
        nameField.text = address.alias
        addressField.text = address.subtitle
        instructionsField.text = address.comment
        saveButton.setText(R.string.core_common_done)
        addressField.alpha = 1F
        // The field itself is not editable. The address is changed by tapping addressClickView,
        // which opens the search screen.
        addressField.disable()
        deleteBtn.clickWithDebounce {
            showDeleteAlert()
        }
        saveButton.clickWithDebounce {
            // Changes the same address object in place, so a later search result or delete works
            // on the edited values.
            address.apply {
                alias = nameField.text
                subtitle = addressField.text
                comment = instructionsField.text
            }
            presenter.editAddress(address)
        }
        addressClickView.clickWithDebounce {
            activityLauncherEditAddress.launch(SearchFavoriteActivity.getIntent(this@EditFavoriteActivity, address))
        }
    }

    private fun initSaveScreen() = binding.apply {
        toolbar.navigationIcon = drawable(R.drawable.ic_arrow_back)
        toolbarTitle.text = string(R.string.address_edit_favorite_title)
        deleteBtn.visibility = View.GONE
        nameField.text = address.alias
        addressField.text = address.subtitle
        instructionsField.text = address.comment
        saveButton.setText(R.string.core_common_save)
        addressField.disable()
        // Dimmed to show that the location is fixed here. The save handler below copies back only
        // alias and comment, not subtitle.
        addressField.alpha = 0.5F
        saveButton.clickWithDebounce {
            address.apply {
                alias = nameField.text
                comment = instructionsField.text
            }
            presenter.saveAddress(address)
        }
    }


    private fun showDeleteAlert() {
        AlertUtils.showAlert(
            this,
            string(R.string.address_edit_favorite_delete_address_message),
            positiveButton = string(R.string.address_edit_favorite_yes),
            negativeButton = string(R.string.address_edit_favorite_no),
            onPositiveButton = {
                address.id?.let { presenter.deleteAddress(it) }
            }
        )
    }

    companion object {

        /**
         * Starts the activity and also returns the intent it built.
         */
        fun start(context: AppCompatActivity, address: Address, detailsScreenType: DetailsScreenType): Intent {
            val intent = Intent(context, EditFavoriteActivity::class.java)
            intent.putAddress(address)
            intent.putExtra(EditFavoriteActivityKt.KEY_DETAILS_SCREEN_TYPE, detailsScreenType.name)
            context.startActivity(intent)
            return intent
        }
    }
}
