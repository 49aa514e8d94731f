/*
 * A fading banner that shows a message when there is no connection, with an optional refresh
 * button and a progress bar. The view listens to its own fade animation and updates its visibility
 * when the fade ends. show and hide either fade over 200 ms or switch at once, depending on the
 * animate flag. Tapping the banner switches to the progress bar and then calls the retry callback.
 */
package tech.quabelia.core.app.components.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.ViewNoConnectionBinding
import tech.quabelia.core.managers.metadata.RetryViewAction

class NoInternetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), Animator.AnimatorListener {

    private val binding = ViewNoConnectionBinding.inflate(context.inflater, this, true)

    var animate: Boolean = true
    var action: RetryViewAction = RetryViewAction.NONE

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    /**
     * Fires after a fade: when the fade ends at alpha 1 the view stays visible, and when it ends
     * at alpha 0 the view becomes GONE.
     */
    override fun onAnimationEnd(animation: Animator) {
        this.visibility = when {
            this.alpha > 0 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The Int argument is 0 or 1 and becomes the target alpha. The inner animate() call is the
     * View method that returns the property animator, with this view as its listener.
     */
    private fun animate(alpha: Int) {
        animate().alpha(alpha.toFloat()).setDuration(200).setListener(this).start()
    }


    fun setMessage(message: String) {
        // An empty message is replaced by the common unknown-error string.
        binding.messageLabel.text = message.ifEmpty { string(R.string.core_common_error_unknown) }
    }

    fun setOnRetryListener(onRetry: (() -> Unit)?) {
        // The progress bar is shown before the callback runs, even when onRetry is null.
        binding.noInternetContainer.clickWithDebounce {
            showLoading(true)
            onRetry?.invoke()
        }
    }

    fun show(allowRetry: Boolean) {
        // Called first because it makes the refresh button visible; the next lines then hide it
        // again when retry is not allowed.
        showLoading(false)
        if (!allowRetry) {
            // Removes the tap handler, so retry needs a new setOnRetryListener call after a later
            // show(true).
            binding.noInternetContainer.setOnClickListener(null)
        }
        binding.messageRefreshBtn.visibility = if (allowRetry) View.VISIBLE else View.GONE
        if (animate) {
            // Starts from alpha 0 with the view already visible, so the fade to 1 can be seen.
            this.alpha = 0.0f
            this.visibility = View.VISIBLE
            animate(1)
        } else {
            this.alpha = 1.0f
            this.visibility = View.VISIBLE
        }
    }

    fun hide() {
        binding.progressBar.visibility = View.GONE
        binding.messageRefreshBtn.visibility = View.GONE
        if (animate) {
            // The view stays VISIBLE during the fade and becomes GONE only in onAnimationEnd.
            animate(0)
        } else {
            this.alpha = 0.0f
            this.visibility = View.GONE
        }
    }

    /**
     * The refresh button and the progress bar always have opposite visibility.
     */
    fun showLoading(loading: Boolean) {
        binding.messageRefreshBtn.visibility = if (loading) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
