/*
 * Shows a bottom-sheet dialog where the user picks a cancel reason, may add a comment, and
 * confirms. initUI wires the comment watcher and buttons, builds the reason list, shows the
 * cancellation count and then sets the cancel button's state. enableCancelButton recomputes
 * whether the button is enabled from the selected reason and the comment. It runs after each
 * selection, each text change and each setLoading(false). Pressing cancel first checks
 * connectivity, then gives the reason and comment to the caller and shows loading until the caller
 * calls setLoading(false).
 */
package tech.quabelia.core.app.components.ui.cancelRide

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertCancelOrderBinding
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.ws.client.Performance

class CancelOrderDialog(
    context: Context,
    private val cancelReasons: ArrayList<OrderCancelReason>?,
    private val performance: Performance? = null,
    private val onCancelButtonPressed: (cancelReason: OrderCancelReason?, cancelComment: String) -> Unit,
    private val onNoInternetConnection: () -> Unit
) : BaseBottomSheetDialog<AlertCancelOrderBinding>(
    context, AlertCancelOrderBinding.inflate(context.inflater), false
) {

    init {
        // Injection runs in init, so connectionMonitor is set before any click handler can read
        // it.
        DependencyInjection.coreComponent.inject(this)
    }

    // ---------- VARIABLES ----------

    @Inject
    lateinit var connectionMonitor: ConnectionMonitor

    /**
     * Only the adapter callback sets this, so it stays null when there are no reasons to pick.
     */
    private var selectedCancelReason: OrderCancelReason? = null

    // ---------- METHODS ----------


    private fun enableCancelButton() {
        // With no reasons to choose from, the button is enabled without a selection or comment,
        // and a null reason is passed on.
        if (cancelReasons.isNullOrEmpty()) {
            binding.cancelButton.setEnable(true)
            return
        }

        // The local copy lets the nullable property be smart-cast below.
        val selectedCancelReason = selectedCancelReason
        if (selectedCancelReason == null) {
            binding.cancelButton.setEnable(false)
            return
        }

        val isCommentValid =
            if (selectedCancelReason.requiredComment)
                // A comment made only of whitespace counts as empty: with "  " the button stays
                // disabled for a reason that needs a comment.
                binding.cancelComment.text?.isNotBlank() == true
            else
                true
        binding.cancelButton.setEnable(isCommentValid)
    }

    private fun setAdapter() {
        // This clears flags left on the same objects from an earlier use, so the list opens
        // unchecked, matching the null selectedCancelReason.
        cancelReasons?.forEach { it.selected = false }
        cancelReasons?.let { reasons ->
            binding.cancelReasonsRecyclerView.adapter =
                CancelOrderAdapter(reasons) { cancelReason ->
                    selectedCancelReason = cancelReason
                    enableCancelButton()
                }
        }
    }

    private fun setPerformance() = with(binding) {
        driverActivity.visibility =
            if (performance == null || performance.cancellation == 0)
                View.GONE
            else View.VISIBLE

        performance?.let {
            activityNegative.text = performance.cancellation.toString()
        }

        binding
    }

    private fun setViews() = with(binding) {

        cancelComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                enableCancelButton()
            }
        })

        // Starts disabled until initUI, a selection, text change or setLoading(false) re-evaluates it.
        cancelButton.setEnable(false)

        cancelButton.clickWithDebounce {
            if (connectionMonitor.hasInternetConnection()) {
                // The comment is always passed as a string, even when it is blank or not required.
                onCancelButtonPressed(selectedCancelReason, binding.cancelComment.text.toString())

                // Loading is shown after the callback returns. The button stays in loading until
                // setLoading(false).
                binding.cancelButton.setLoading(true)
            } else {
                // When offline, nothing is sent and no loading is shown.
                onNoInternetConnection()
            }
        }

        cancelOrderClose.clickWithDebounce { this@CancelOrderDialog.closeAlert() }

        binding
    }

    override fun initUI() {
        setViews()
        setAdapter()
        setPerformance()
        // This runs after setViews disabled the button, so an empty reason list enables it at
        // once.
        enableCancelButton()
    }

    fun setLoading(loading: Boolean) {
        binding.cancelButton.setLoading(loading)
        // When loading ends, the button is not simply enabled; its enabled state is checked again
        // against the current selection and comment.
        if (!loading)
            enableCancelButton()
    }
}
