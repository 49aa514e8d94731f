/*
 * A full-screen overlay with a loading mode and a message mode. The message mode has a title, a
 * description, an image and an optional button. The loading and message views are mutually
 * exclusive. The error and no-data public methods first call a shared step that switches to the
 * message view, then fill in its content. Because the message views keep their content between
 * calls, every error path rewrites its title, description, button text and image. hide() collapses
 * everything.
 */
package tech.quabelia.core.app.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.OverlayLoadingRetryBinding
import tech.quabelia.core.network.core.ApiStatusCode

class LoadingRetryOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = OverlayLoadingRetryBinding.inflate(context.inflater, this, true)

    init {
        // Gives the button its default label before any show method runs.
        binding.retryButton.setText(R.string.core_common_retry)
    }

    /**
     * Fills the message view for a lost connection; the text comes only from string resources, not
     * from the server.
     */
    private fun showNetworkErrorOverlay() {
        visibility = View.VISIBLE
        binding.retryTitleTextView.text = context.string(R.string.core_common_connection_lost)
        binding.retryDescriptionTextView.text = context.string(R.string.core_common_check_internet)
        binding.retryButton.setText(R.string.core_common_retry)
        binding.retryImage.setImageDrawable(context.drawable(R.drawable.ic_warning))
    }

    /**
     * Used for every status except NETWORK_ERROR, with the caller's message as the description.
     */
    private fun showOtherErrorOverlay(message: String) {
        visibility = View.VISIBLE
        binding.retryTitleTextView.text = context.string(R.string.core_common_error_unknown)
        binding.retryDescriptionTextView.text = message
        binding.retryButton.setText(R.string.core_common_retry)
        binding.retryImage.setImageDrawable(context.drawable(R.drawable.ic_warning))
    }

    /**
     * Shared first step of the message modes: it hides the spinner and shows the message container
     * and button; callers then fill in the content.
     */
    private fun showRetryOverlay() {
        visibility = View.VISIBLE
        binding.loadingIndicator.visibility = View.GONE
        binding.retryContainer.visibility = View.VISIBLE
        binding.retryButton.visibility = View.VISIBLE
    }

    fun applyCustomBackgroundColor(@ColorRes colorRes: Int) {
        binding.overlayRoot.setBackgroundColor(context.color(colorRes))
    }

    /**
     * Collapses the overlay and all three inner views, so the next show call starts from a known
     * state.
     */
    fun hide(){
        visibility = View.GONE
        binding.loadingIndicator.visibility = View.GONE
        binding.retryContainer.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
    }

    fun setOnRetryClickEvent(event: () -> Unit) {
        binding.retryButton.clickWithDebounce {
            event()
        }
    }

    /**
     * Example: NETWORK_ERROR shows the connection-lost texts and ignores message; any other code
     * shows the unknown-error title with message below it.
     */
    fun showErrorOverlay(statusCode: ApiStatusCode, message: String) {
        showRetryOverlay()
        if (statusCode == ApiStatusCode.NETWORK_ERROR) {
            showNetworkErrorOverlay()
        } else {
            showOtherErrorOverlay(message)
        }
    }

    /**
     * Shows only the spinner; the message container and button are hidden, not cleared, so their
     * old content remains.
     */
    fun showLoadingOverlay() {
        visibility = View.VISIBLE
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.retryContainer.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
    }

    /**
     * Passes no button text, so the retry button is always hidden in this form.
     */
    fun showNoDataOverlay(
        @StringRes title: Int,
        @StringRes description: Int,
        @DrawableRes image: Int
    ) {
        showNoDataOverlay(title, description, null, image)
    }

    /**
     * A null argument leaves that view's previous content in place, so an earlier error's text or
     * image can remain visible.
     */
    fun showNoDataOverlay(
        @StringRes title: Int?,
        @StringRes description: Int?,
        @StringRes buttonText: Int?,
        @DrawableRes image: Int?
    ) {
        visibility = View.VISIBLE
        showRetryOverlay()
        title?.let {
            binding.retryTitleTextView.text = context.string(it)
        }
        description?.let {
            binding.retryDescriptionTextView.text = context.string(it)
        }
        buttonText?.let {
            binding.retryButton.setText(it)
        }
        image?.let {
            binding.retryImage.setImageDrawable(context.drawable(it))
        }
        // Runs after showRetryOverlay made the button visible, so the button is shown only when a
        // label was supplied.
        binding.retryButton.visibility = if (buttonText == null) View.GONE else View.VISIBLE
    }
}
