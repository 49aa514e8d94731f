package tech.quabelia.core.app.modules.client.trip.fragments.ride

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tech.quabelia.core.R
import tech.quabelia.core.app.components.events.ViewStateEvent
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.colorFilter
import tech.quabelia.core.app.components.extension.fromHtml
import tech.quabelia.core.app.components.extension.dp
import tech.quabelia.core.app.components.extension.hideKeyboard
import tech.quabelia.core.app.components.extension.showKeyboard
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus
import tech.quabelia.core.app.components.util.ColorUtils
import tech.quabelia.core.app.components.views.PickAddressMarker
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType
import tech.quabelia.core.app.modules.client.address.extensions.getAddress
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapActivity
import tech.quabelia.core.app.modules.client.referral.ReferralActivity
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetFragment
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.eventBus.post

class RideFragment : BottomSheetFragment<RideContract.View, RideContract.Presenter>(), RideContract.View {

    /**
     * View-Binding
     */
    private val binding by RideFragmentBindingDelegate(this)

    /**
     * The Presenter
     */
    override val presenter = RidePresenter()

    /**
     * The UI layout resource for this fragment
     */
    override val layout = R.layout.fragment_ride

    /**
     * Applies the address returned by a successful activity result to the focused field
     */
    override var onActivityResult: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled result, missing data or data without an address leaves both fields
            // unchanged.
            result.data?.getAddress()?.let { setFocusedFieldValue(it) }
        }
    }

    /**
     * Text Watcher for Pickup Field
     */
    private val pickupTextWatcher by lazy { EditTextWatcher(binding.routeSelection.pickupField) }

    /**
     * Text Watcher for Destination Field
     */
    private val destinationTextWatcher by lazy { EditTextWatcher(binding.routeSelection.destinationField) }

    /**
     * To track color transitions
     */
    private var colorTransitionEnabled: Boolean = false

    /**
     * Gets the [EditText] with focus or returns the destination if neither pickup nor destination are focused
     */
    private val focusedField: EditText
        get() = if (binding.routeSelection.pickupField.isFocused) binding.routeSelection.pickupField else binding.routeSelection.destinationField

    /**
     * Gets the [SearchAddressType] of the [focusedField]
     */
    internal val focusedFieldType: SearchAddressType
        get() = when {
            // Pickup is checked first. If neither field has focus this yields NONE, while
            // focusedField falls back to destination.
            binding.routeSelection.pickupField.isFocused -> SearchAddressType.PICKUP
            binding.routeSelection.destinationField.isFocused -> SearchAddressType.DESTINATION
            else -> SearchAddressType.NONE
        }

    /**
     * Get the [PickAddressMarker.MarkerType] for the selected field
     */
    private val markerType: PickAddressMarker.MarkerType
        get() = when (focusedFieldType) {
            SearchAddressType.PICKUP -> PickAddressMarker.MarkerType.PICKUP
            SearchAddressType.DESTINATION -> PickAddressMarker.MarkerType.DESTINATION
            else -> PickAddressMarker.MarkerType.DESTINATION
        }

    /**
     * Setup views
     */
    private fun setupViews() = with(binding) {
        searchAddressList.apply {
            setBackgroundColor(color(R.color.surface))
            bindView()
            setupSearchedAdapter { setFocusedFieldValue(it) }
            setupFavoritesAdapter {
                setFocusedFieldValue(it)
                presenter.onFavoriteItemClick()
            }
        }

        setOnMapBtn.clickWithDebounce {
            // The presenter is asked for the address already chosen for the focused field, so the
            // map can open on it.
            activityResultLauncher.launchForResult(SetOnMapActivity.getIntent(requireActivity(), presenter.getSelectedAddress(focusedFieldType), markerType))
        }

        currentLocation.clickWithDebounce { presenter.startReverseGeocoding() }

        // The sheet starts with the 'where to' panel showing and the route selection panel gone.
        switchLayouts(true)

        tabSearch.whereToBtn.clickWithDebounce {
            expandFragment()
            presenter.sendCleverTapStatus(CleverTapStatus.NOT_COMPLETED)
        }

        tabSearch.whereToAddress.text = context?.string(R.string.trip_address_search_where_to)

        //region Route Selection Panel
        routeSelection.toolbar.setNavigationOnClickListener { collapseFragment() }

        // The watchers are lazy and read binding, so they must not be created before the view
        // exists.
        routeSelection.pickupField.addTextChangedListener(pickupTextWatcher)
        routeSelection.destinationField.addTextChangedListener(destinationTextWatcher)

        enableSwitchFieldsButton(true)

        setupFocusableFields()
        //endregion

        savedAddressToggle.setOnCheckedChangeListener { checked ->
            searchAddressList.displayRequiredAddresses(checked, focusedFieldType)
        }
    }

    /**
     * Enables/Disables Switch Fields Button
     */
    override fun enableSwitchFieldsButton(enable: Boolean) {
        binding.routeSelection.apply {
            switchFieldsButton.apply {
                isEnabled = enable
                isClickable = enable
            }

            // Clearing the listener as well as the flags means taps do nothing while disabled.
            if (!enable) {
                switchFieldsButton.setOnClickListener(null)
            } else {
                switchFieldsButton.clickWithDebounce { switchFieldValues() }
            }
        }
    }

    /**
     * Requests focus for pickup field and sets cursor position to the end of the pickup field
     */
    override fun focusPickup() {
        with(binding.routeSelection) {
            // Posting defers focus and cursor placement until the view has handled its queued
            // work, so they are not lost during layout.
            pickupField.post {
                pickupField.requestFocus()
                pickupField.setSelection(pickupField.text.length)
            }
        }
    }

    /**
     * Refreshes the address list once the Internet connection is established
     */
    override fun onInternetConnectionEstablished() {
        // The callback can arrive off the UI thread and after the fragment has started leaving, so
        // the list is refreshed only while the fragment is still attached and not being removed.
        activity?.runOnUiThread {
            if (!isDetached && !isRemoving) {
                displayRequiredItems()
            }
        }
    }

    /**
     * Shows the required list of saved or searched addresses
     */
    private fun displayRequiredItems() {
        binding.searchAddressList.displayRequiredAddresses(binding.savedAddressToggle.checked, focusedFieldType)
    }

    /**
     * Alias for [displayRequiredItems]
     */
    override fun resetListItems() = displayRequiredItems()

    /**
     * This method implements the the logic on how each view changes based on the state position or on drag
     */
    override fun onSlide(slideOffset: Float) {
        // This stays false until the sheet has collapsed once, so earlier slides leave the list
        // background unchanged.
        if (colorTransitionEnabled) {
            transitionListBackground(slideOffset)
        }
        binding.motionLayout.progress = slideOffset
    }

    /**
     * This method implements the logic on how to respond to different bottom drawer states
     */
    override fun onStateChanged(state: Int) {
        binding.routeSelection.apply {
            when (state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    switchLayouts(true)
                    displayRequiredItems()

                    // afterTextChanged only searches for a focused field with search enabled, so
                    // clearing here does not start a search unless a field still has focus.
                    destinationField.text.clear()
                    pickupField.text.clear()

                    // Point changes are kept only when the route is complete.
                    if (!presenter.hasCompleteRoute()) {
                        presenter.resetPointChanges()
                    }

                    binding.searchAddressList.notifyAddressListAvailable()
                    colorTransitionEnabled = true
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    switchLayouts(false)

                    // A null pickup name leaves the pickup field empty after the clear above.
                    presenter.pickupAddressName?.let {
                        pickupField.setText(it)
                    }

                    // Re-registering also cancels any pending search request.
                    setupFocusableFields() // just to be sure it is all setup

                    // If neither field has focus, the keyboard is shown for the destination field.
                    requireContext().showKeyboard(focusedField)
                }
                BottomSheetBehavior.STATE_DRAGGING -> hideKeyboard()
            }
        }
    }

    override fun transitionToSelectClass() {
        hideKeyboard()
        post(ViewStateEvent.SelectCarClassView())
    }

    /**
     * Manages visibility and alpha of the 'where to' panel and the route selection panel
     */
    override fun switchLayouts(wherePanelVisible: Boolean) {
        // Only the panel being shown has its alpha restored, because the slide animation may have
        // faded it.
        if (wherePanelVisible) {
            binding.tabSearch.whereToView.alpha = 1f

        } else {
            binding.routeSelection.inputAddressView.alpha = 1f
        }

        context?.let {
            binding.searchAddressList.setBackgroundColor(
                    it.color(if (wherePanelVisible) R.color.surface else R.color.background)
            )
        }

        binding.tabSearch.whereToView.visibility = if (wherePanelVisible) View.VISIBLE else View.GONE
        binding.routeSelection.inputAddressView.visibility = if (wherePanelVisible) View.GONE else View.VISIBLE
    }

    /**
     * Executes when back-button from the activity is pressed
     */
    override fun onBackPressed() {
        // When collapsed, the activity finishes, and collapseFragment still runs afterwards.
        if (isCollapsed()) {
            requireActivity().finish()
        }

        collapseFragment()
    }

    /**
     * Displays the referral title and opens [ReferralActivity] on click
     */
    override fun showReferralTitle() {
        val referral = binding.tabSearch.referral
        // The HTML entities only become characters through fromHtml, so this text must not be set
        // directly.
        val text = "&#127873;&#160;&#160;" + requireContext().string(R.string.referral_bottom_sheet_title)
        referral.text = text.fromHtml()
        referral.clickWithDebounce { ReferralActivity.start(requireActivity()) }
    }

    /**
     * Sets the pickup field text and updates its indicator color
     */
    override fun updatePickupFieldValue(text: String?) {
        binding.routeSelection.apply {
            pickupField.setText(text)
            setAddressIndicatorColor(pickupIndicator, pickupField.hasFocus(), presenter.hasValidPickupAddress())
        }
    }


    /**
     * Sets the destination field text and updates its indicator color
     */
    override fun updateDestinationFieldValue(text: String?) {
        binding.routeSelection.apply {
            destinationField.setText(text)
            setAddressIndicatorColor(destinationIndicator, destinationField.hasFocus(), presenter.hasValidDestinationAddress())
        }
    }

    /**
     * Sets the peek height while collapsed, depending on [hasTabs]
     */
    override fun updatePeekHeight(hasTabs: Boolean) {
        if (isCollapsed()) {
            // The height is 240dp with tabs and 150dp without. It is applied only while collapsed.
            setPeekHeight(if (hasTabs) 240.dp else 150.dp)
        }
    }

    /**
     * Clears the indicator color filter if the field has focus or a valid address, else applies [R.color.onSurfaceLight]
     */
    private fun setAddressIndicatorColor(indicator: ImageView, hasFocus: Boolean, isValidAddress: Boolean) {
        // Focus takes precedence. A null colour clears the filter, so a focused or valid field
        // shows its own colour.
        val colorRes = when {
            hasFocus -> null
            isValidAddress -> null
            else -> R.color.onSurfaceLight
        }

        indicator.colorFilter(colorRes)
    }

    /**
     * Sets listeners and handles focus change
     */
    private fun setFocusChangeListener(editText: EditText, indicator: ImageView, type: SearchAddressType) = binding.apply {
        // Runs each time the listeners are registered, not on each focus change.
        searchAddressList.cancelSearchRequest()

        editText.setOnFocusChangeListener { _, hasFocus ->
            val hasValidAddress = when (type) {
                SearchAddressType.PICKUP -> presenter.hasValidPickupAddress()
                SearchAddressType.DESTINATION -> presenter.hasValidDestinationAddress()
                else -> false
            }

            setAddressIndicatorColor(indicator, hasFocus, hasValidAddress)

            if (hasFocus) {
                routeSelection.searchAddressTitle.text = requireContext().string(when (type) {
                    SearchAddressType.PICKUP -> R.string.trip_common_change_pickup
                    SearchAddressType.DESTINATION -> R.string.trip_address_search_enter_destination
                    // Every type other than PICKUP uses the destination title.
                    SearchAddressType.NONE, SearchAddressType.DELIVERY -> R.string.trip_address_search_enter_destination
                })

                // A blank field or a favourite selection shows the saved and recent list instead
                // of running a search.
                if (editText.text.toString().isBlank() || presenter.selectedAddressIsFavorite(type)) {
                    displayRequiredItems()
                } else {
                    searchAddressList.searchAddress(editText.text.toString().trim())
                }
            }
        }
    }

    /**
     * Sets-up views for focusable fields
     */
    private fun setupFocusableFields() = binding.routeSelection.apply {
        setFocusChangeListener(destinationField, destinationIndicator, SearchAddressType.DESTINATION)
        setFocusChangeListener(pickupField, pickupIndicator, SearchAddressType.PICKUP)
    }

    /**
     * Swaps the route points and switches the focused field
     */
    private fun switchFieldValues() {
        // The watchers are off during the swap, so the text changes it causes neither search nor
        // reset an address.
        setTextFieldsSearchEnabled(false)
        presenter.switchRoutePoints()
        setTextFieldsSearchEnabled(true)
        changeFocusedField()
    }

    /**
     * Sets address value to the focused pickup/destination field
     */
    private fun setFocusedFieldValue(address: Address) {
        focusedField.let {
            when (it) {
                binding.routeSelection.pickupField -> presenter.updatePickupField(address)
                else -> presenter.updateDestinationField(address)
            }

            // When the route is complete, the field text is not set here.
            if (!presenter.hasCompleteRoute()) {
                // The watchers are muted so programmatic text does not trigger a search with
                // resets.
                setTextFieldsSearchEnabled(false)

                it.setText(address.addressToShow)
                // Keeps the cursor at the end of the new text.
                it.setSelection(address.addressToShow.length)

                setTextFieldsSearchEnabled(true)

                // Focus moves to the other field only when the presenter reports metadata.
                if (presenter.hasMetadata()) {
                    changeFocusedField()
                }
            }
        }
    }

    /**
     * Switches focus between the pickup and destination fields
     */
    private fun changeFocusedField() = binding.routeSelection.apply {
        // When neither field has focus, focusedField reports destination, so pickup receives
        // focus.
        if (focusedField == pickupField) {
            destinationField.requestFocus()
        } else {
            pickupField.requestFocus()
        }
    }

    /**
     * Enables or disables [TextWatcher] for [pickupField] and [destinationField]
     */
    private fun setTextFieldsSearchEnabled(enable: Boolean) {
        pickupTextWatcher.searchEnabled = enable
        destinationTextWatcher.searchEnabled = enable
    }

    /**
     * Custom [TextWatcher] to watch changes of a [EditText]
     */
    inner class EditTextWatcher(private val editText: EditText) : TextWatcher {

        var searchEnabled = true

        override fun afterTextChanged(s: Editable?) {
            // Only edits to the focused field trigger searches, and only while searching is
            // enabled.
            if (editText.isFocused && searchEnabled) {
                binding.searchAddressList.apply {
                    // Cancels the previous request so a late, stale result cannot replace the
                    // newer one.
                    cancelSearchRequest()
                    searchAddressWithReset(editText.text.toString().trim(),
                            focusedFieldType,
                            binding.savedAddressToggle.checked,
                            { presenter.resetPickupAddress() },
                            { presenter.resetDestinationAddress() },
                            { })
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {/* Not used */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {/* Not used */
        }
    }

    /**
     * Transitions Background color depending on the current slide offset
     */
    private fun transitionListBackground(slideOffset: Float) {
        val surfaceColor = color(R.color.surface)
        val backgroundColor = color(R.color.background)
        // The colour follows slideOffset between the surface and background colours. The same
        // colour is applied to the list and its margin so they match.
        val currentColor = ColorUtils.interpolateColor(slideOffset, surfaceColor, backgroundColor)

        binding.searchAddressList.setBackgroundColor(currentColor)
        binding.listMargin.setBackgroundColor(currentColor)
    }

    /**
     * When finished cleans up resources that were bind in other methods
     */
    override fun onDestroyView() {
        // Make sure we unbind the presenter first.
        presenter.unbindView()

        // Then unbind the custom views
        binding.searchAddressList.unbindView()

        super.onDestroyView()
    }

    /**
     * Template method which initialises the fragment's UI and presenter.
     */
    override fun initUI() {
        super.initUI()

        // setupViews calls the presenter, so it must be bound first.
        presenter.bindView(this)

        setupViews()
    }

    companion object {

        /**
         * To create a new instance of RideFragment
         */
        fun newInstance() = RideFragment()
    }

    /**
     * A null address is ignored.
     */
    override fun onCurrentAddressFound(address: Address?) {
        address?.let {
            setFocusedFieldValue(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list on each resume so it matches the current toggle and focused field.
        displayRequiredItems()
    }
}
