/*
 * Runs a two-panel address-entry bottom sheet: a collapsed greeting panel and an expanded panel
 * with pickup and destination fields. Typing in the focused field goes through SearchTextWatcher
 * to SearchAddressList. A list pick, a set-on-map result or a favorite all end in applyAddress,
 * which fills the focused field and hands the address to the presenter. The presenter calls back
 * through the AddressBottomSheetView overrides. onContentReady attaches the watchers and focus
 * listeners and binds the presenter to the lifecycle, and onDestroyView unbinds it and
 * re-registers the list.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.address

import android.animation.ArgbEvaluator
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import tech.quabelia.address.setOnMap.SetOnMapActivity
import tech.quabelia.client.core.views.PickAddressMarker
import tech.quabelia.client.core.views.searchAddress.SearchAddressList
import tech.quabelia.client.trip.bottomSheet.fragments.base.BottomSheetFragment
import tech.quabelia.shared.entity.geo.Address
import tech.quabelia.shared.eventBus.post
import unnamed.AddressBottomSheetView
import unnamed.AddressField
import unnamed.AppEvent
import unnamed.FieldFocusListener
import unnamed.PickupFocusTask
import unnamed.R
import unnamed.UiThreadTask
import unnamed.click
import unnamed.dpToPx
import unnamed.extractAddress
import unnamed.hideKeyboard
import unnamed.setTintColor
import unnamed.showKeyboard

/**
 * Bottom sheet for entering pickup and destination addresses,
 * with searched and favorite address lists.
 *
 * @see AddressBottomSheetView
 * @see AddressBottomSheetPresenter
 */
class AddressBottomSheetFragment : BottomSheetFragment(), AddressBottomSheetView {
    /**
     * Built on first access, which calls requireView, so it must not be touched before the view
     * exists; setWatchersEnabled and onContentReady are the accesses shown.
     */
    val pickupWatcher by lazy {
        SearchTextWatcher(requireView().findViewById(R.id.pickupField))
    }

    val destinationWatcher by lazy {
        SearchTextWatcher(requireView().findViewById(R.id.destinationField))
    }

    /**
     * Inner so afterTextChanged can reach the fragment's view, presenter and focused-field type.
     */
    inner class SearchTextWatcher(
        val editText: EditText
    ) : TextWatcher {

        /**
         * Cleared by setWatchersEnabled during an address swap, so text written into the fields
         * then does not start a search.
         */
        var watching = true

        override fun afterTextChanged(editable: Editable?) {
            // The field is looked up again by id in the current view, so a lazily kept watcher
            // still reads the live field if the fragment's view is recreated.
            val field = requireView().findViewById<EditText>(editText.id)
            // Only the focused field searches, so text set on an unfocused field never queries the
            // list; the query is trimmed before use.
            if (field.isFocused && watching) {
                requireView().findViewById<SearchAddressList>(R.id.searchAddressList)
                    .searchAddress(
                        querySearchText = field.text.toString().trim(),
                        field = getFocusedFieldType(),
                        clearPickup = { presenter.clearPickupAddress() },
                        clearDestination = { presenter.clearDestinationAddress() }
                    )
            }
        }

        override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    /**
     * Pixel peek heights: the larger one is used while editing and at sheet setup, the smaller one
     * otherwise.
     */
    val expandedHeight = dpToPx(240)
    val collapsedHeight = dpToPx(130)

    override val layoutResId = R.layout.fragment_bottom_address
    val presenter = AddressBottomSheetPresenter()
    /**
     * Only RESULT_OK with an address the intent yields is applied, and it goes into whichever
     * field is focused; a cancelled or empty result changes nothing.
     */
    override val resultHandler: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extractAddress()?.let {
                applyAddress(this, it)
            }
        }
    }

    override fun expandSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Buckets by the hour of day, for example 1 gives evening, 9 gives morning, 17 gives afternoon
     * and 18 gives evening; HOUR_OF_DAY is 0 to 23, so the else branch is not reached.
     */
    override fun showGreeting(name: String) {
        requireView().findViewById<TextView>(R.id.userGreeting).text =
            requireContext().getString(
                when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                    in 0..2 -> R.string.core_greeting_evening
                    in 3..9 -> R.string.core_greeting_morning
                    in 10..17 -> R.string.core_greeting_afternoon
                    in 18..23 -> R.string.core_greeting_evening
                    else -> R.string.core_greeting_default
                },
                name
            )
    }

    override fun updatePeekHeight(isEditing: Boolean) {
        animatePeekHeight(if (isEditing) expandedHeight else collapsedHeight)
    }

    /**
     * Hides the keyboard and posts the event; it does not change the sheet state itself.
     */
    override fun dismissWithEvent() {
        hideKeyboard()
        AppEvent.BottomSheetEvent().post()
    }

    override val presenterInstance = presenter

    /**
     * Does nothing when the fragment has no activity.
     */
    override fun postToUiThread() {
        activity?.runOnUiThread(UiThreadTask(this))
    }

    /**
     * Starts on the main panel and wires input before binding the presenter, so presenter
     * callbacks made during binding find watchers and focus listeners in place. The list is
     * unregistered here and registered again in onDestroyView.
     */
    override fun onContentReady() {
        togglePanels(isMainPanel = true)
        requireView().findViewById<View>(R.id.whereToBtn).click {
            togglePanels(isMainPanel = false)
            requireView().findViewById<EditText>(R.id.pickupField).requestFocus()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            togglePanels(isMainPanel = true)
        }
        requireView().findViewById<EditText>(R.id.pickupField).addTextChangedListener(pickupWatcher)
        requireView().findViewById<EditText>(R.id.destinationField).addTextChangedListener(destinationWatcher)
        setSwitchFieldsEnabled(true)
        setupFocusListeners()
        presenter.bindView(this, lifecycle)
        requireView().findViewById<SearchAddressList>(R.id.searchAddressList).apply {
            unregister()
            loadAddresses(AddressField.DESTINATION)
            setupSearchedAdapter { applyAddress(this@AddressBottomSheetFragment, it) }
            // A favorite also tells the presenter the trip is incomplete; a searched address does
            // not.
            setupFavoritesAdapter {
                applyAddress(this@AddressBottomSheetFragment, it)
                presenter.notifyIncompleteTrip()
            }
        }
        // Opens the map picker with the presenter's address for the focused field; with no field
        // focused, the pickup marker is used. If the launcher is null nothing is launched.
        requireView().findViewById<View>(R.id.setOnMapBtn).click {
            val observer = activityResultObserver
            val intent = SetOnMapActivity.createIntent(
                requireActivity(),
                presenter.getAddressForType(getFocusedFieldType()),
                when (getFocusedFieldType()) {
                    AddressField.PICKUP -> PickAddressMarker.MarkerType.PICKUP
                    AddressField.DESTINATION -> PickAddressMarker.MarkerType.DESTINATION
                    AddressField.NONE -> PickAddressMarker.MarkerType.PICKUP
                }
            )
            observer.launcher?.launch(intent, null)
        }
    }

    override fun setupBottomSheet() {
        animatePeekHeight(expandedHeight)
    }

    override val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Offset runs from 0 when collapsed to 1 when expanded and blends the list colors; at 0.5
        // the background is halfway between the two colors. The same offset drives the
        // MotionLayout progress.
        override fun onSlide(bottomSheet: View, offset: Float) {
            context?.let {
                val initialColor = ContextCompat.getColor(it, R.color.colorListInitial)
                val expandedColor = ContextCompat.getColor(it, R.color.colorListExpanded)
                val backgroundColor = ArgbEvaluator().evaluate(offset, initialColor, expandedColor) as Int
                requireView().findViewById<SearchAddressList>(R.id.searchAddressList).setBackgroundColor(backgroundColor)
                requireView().findViewById<View>(R.id.listMargin).setBackgroundColor(backgroundColor)
            }
            view?.findViewById<MotionLayout>(R.id.motionLayout)?.setProgress(offset)
        }

        override fun onStateChanged(bottomSheet: View, state: Int) {
            when (state) {
                // Dragging hides the keyboard so it does not cover the moving sheet.
                BottomSheetBehavior.STATE_DRAGGING -> { hideKeyboard() }
                // On full expansion: show the input panel, restore the pickup text held by the
                // presenter, reattach focus listeners and open the keyboard on the focused field,
                // which is destination when neither has focus.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    togglePanels(isMainPanel = false)
                    presenter.getPickupText()?.let {
                        requireView().findViewById<EditText>(R.id.pickupField).setText(it)
                    }
                    setupFocusListeners()
                    requireContext().showKeyboard(getFocusedField())
                }
                // On collapse: back to the main panel, refresh destination suggestions, clear both
                // fields, and restore the saved address unless the presenter reports the trip
                // ready.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    togglePanels(isMainPanel = true)
                    requireView().findViewById<SearchAddressList>(R.id.searchAddressList)
                        .refreshAddresses(AddressField.DESTINATION)
                    requireView().findViewById<EditText>(R.id.destinationField).text.clear()
                    requireView().findViewById<EditText>(R.id.pickupField).text.clear()
                    if (!presenter.isTripReady()) {
                        presenter.restoreSavedAddress()
                    }
                }
            }
        }
    }

    override val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the sheet is already collapsed, back finishes the activity; collapseSheet is
            // still called in both cases.
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                requireActivity().finish()
            }
            collapseSheet()
        }
    }

    /**
     * Tints the indicator dot with [R.color.black4] when its field is neither
     * focused nor filled, and clears the tint otherwise.
     */
    fun tintIndicator(indicator: ImageView, hasFocus: Boolean, hasAddress: Boolean) {
        // A null color clears the tint, so the dot is grey only for an unfocused, empty field.
        indicator.setTintColor(if (!hasFocus && !hasAddress) R.color.black4 else null)
    }

    /**
     * These getters look the view up on each access and are valid only while the view exists.
     */
    private val destinationField: EditText
        get() = requireView().findViewById(R.id.destinationField)

    private val destinationIndicator: ImageView
        get() = requireView().findViewById(R.id.destinationIndicator)

    private val pickupField: EditText
        get() = requireView().findViewById(R.id.pickupField)

    private val pickupIndicator: ImageView
        get() = requireView().findViewById(R.id.pickupIndicator)

    /**
     * Enables or disables the switch-fields button.
     *
     * When disabled, removes the click listener.
     * When enabled, sets up swap behavior.
     *
     * @param value true to enable swap button, false to disable
     */
    override fun setSwitchFieldsEnabled(value: Boolean) {
        requireView().findViewById<ImageButton>(R.id.switchFieldsButton).run {
            isEnabled = value
            isClickable = value
            if (!value) {
                setOnClickListener(null)
            } else {
                // Watchers are turned off only around the swap and turned back on before focus
                // moves, so typing after the swap searches again.
                requireView().findViewById<View>(R.id.switchFieldsButton).click {
                    setWatchersEnabled(false)
                    presenter.swapAddresses()
                    setWatchersEnabled(true)
                    switchFocus()
                }
            }
        }
    }

    /**
     * Moves text focus to the alternate address field.
     *
     * If pickup is focused, moves to destination; otherwise moves to pickup.
     */
    fun switchFocus() {
        // With neither field focused, getFocusedField reports destination, so focus goes to
        // pickup.
        if (getFocusedField() == pickupField)
            destinationField.requestFocus()
        else
            pickupField.requestFocus()
    }

    /**
     * Returns the currently focused address field.
     *
     * @return pickup field if focused, otherwise destination field
     */
    fun getFocusedField(): EditText {
        // Falls back to destination when neither field is focused, unlike getFocusedFieldType,
        // which returns NONE in that case.
        return if (pickupField.isFocused)
            pickupField
        else
            destinationField
    }

    /**
     * Returns the type of the currently focused address field.
     *
     * @return [AddressField.PICKUP] if pickup is focused,
     *         [AddressField.DESTINATION] if destination is focused,
     *         [AddressField.NONE] otherwise
     */
    fun getFocusedFieldType(): AddressField {
        return if (pickupField.isFocused)
            AddressField.PICKUP
        else if (destinationField.isFocused)
            AddressField.DESTINATION
        else
            AddressField.NONE
    }

    /**
     * Calling this creates both lazy watchers if they do not exist yet.
     */
    fun setWatchersEnabled(value: Boolean) {
        pickupWatcher.watching = value
        destinationWatcher.watching = value
    }

    /** Attaches focus change listeners to both address fields. */
    fun setupFocusListeners() {
        // A new listener replaces any earlier one on each call; this runs in onContentReady and
        // again on every expansion.
        destinationField.onFocusChangeListener =
            FieldFocusListener(
                AddressField.DESTINATION,
                this,
                destinationIndicator,
                destinationField
            )

        pickupField.onFocusChangeListener =
            FieldFocusListener(
                AddressField.PICKUP,
                this,
                pickupIndicator,
                pickupField
            )
    }

    /**
     * Called when view is destroyed.
     *
     * Unbinds the presenter before the view is released.
     */
    override fun onDestroyView() {
        // The presenter is unbound and the list registered while requireView still returns the
        // view, which is before super.onDestroyView.
        presenter.unbindView()
        requireView().findViewById<SearchAddressList>(R.id.searchAddressList).register()
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Destination suggestions are reloaded on every resume, not only on first creation.
        requireView().findViewById<SearchAddressList>(R.id.searchAddressList)
            .loadAddresses(AddressField.DESTINATION)
    }

    /**
     * Switches between main panel ("Where to?") and input panel view states.
     *
     * Adjusts alpha, list background color and visibility of panels.
     *
     * @param isMainPanel true to show main panel, false to show input panel
     */
    fun togglePanels(isMainPanel: Boolean) {
        // Only the panel being shown has its alpha reset to 1; the other one keeps its alpha but
        // is set to GONE below.
        if (isMainPanel)
            view?.findViewById<ConstraintLayout>(R.id.whereToView)?.alpha = 1f
        else
            view?.findViewById<LinearLayout>(R.id.inputAddressView)?.alpha = 1f
        // The list color jumps straight to the end color for the chosen panel, matching onSlide's
        // blend at offset 0 or 1.
        context?.let {
            requireView().findViewById<SearchAddressList>(R.id.searchAddressList).setBackgroundColor(
                ContextCompat.getColor(
                    it, if (isMainPanel) R.color.colorListInitial else R.color.colorListExpanded
                )
            )
        }
        view?.findViewById<ConstraintLayout>(R.id.whereToView)
            ?.setVisibility(if (isMainPanel) View.VISIBLE else View.GONE)
        view?.findViewById<LinearLayout>(R.id.inputAddressView)
            ?.setVisibility(if (isMainPanel) View.GONE else View.VISIBLE)
    }

    override fun setPickupText(text: String?) {
        requireView().findViewById<EditText>(R.id.pickupField).setText(text)
        // The tint is updated after the text so the dot matches the presenter's pickup state.
        tintIndicator(pickupIndicator, pickupField.hasFocus(), presenter.hasPickupAddress())
    }

    override fun setDestinationText(text: String?) {
        requireView().findViewById<EditText>(R.id.destinationField).setText(text)
        tintIndicator(
            destinationIndicator,
            destinationField.hasFocus(),
            presenter.hasDestinationAddress()
        )
    }

    override fun requestPickupFocus() {
        // Posting to the field's queue runs PickupFocusTask after the work already queued for that
        // view.
        requireView().findViewById<EditText>(R.id.pickupField).post(PickupFocusTask(this))
    }

    override fun refreshSearchList() {
        requireView().findViewById<SearchAddressList>(R.id.searchAddressList)
            .refreshAddresses(getFocusedFieldType())
    }

    companion object {
        /**
         * Example: with pickup focused, picking an address sets the pickup text and places the
         * cursor at its end, then calls setPickupAddress; if the presenter reports metadata ready,
         * focus moves to destination. With no field focused, the address goes to destination.
         */
        fun applyAddress(fragment: AddressBottomSheetFragment, address: Address) {
            // Set the address text in the focused field
            fragment.getFocusedField().let {
                it.setText(address.addressToShow)
                it.setSelection(address.addressToShow.length)
                // The field's identity, not its focus type, decides which presenter setter is
                // called.
                if (it == fragment.requireView().findViewById<EditText>(R.id.pickupField)) {
                    fragment.presenter.setPickupAddress(address)
                } else {
                    fragment.presenter.setDestinationAddress(address)
                }
                if (fragment.presenter.isMetadataReady()) {
                    fragment.switchFocus()
                }
            }
        }
    }
}
