/*
 * A card-style banner that fades a notification in and out, showing an icon, a title, an optional
 * subtitle and an optional action label. The XML attributes fill the texts and start the banner
 * fully transparent. show() and hide() run a 500 ms alpha animation, cancelling any fade still
 * running. showAndHide() also schedules a timer. A shared counter lets only the newest timer hide
 * the banner, and a later show() invalidates any timer still pending.
 */
package tech.quabelia.core.app.components.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ViewNotificationBannerBinding
import tech.quabelia.core.rxTimers.SingleTimer
import java.util.concurrent.TimeUnit

class NotificationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ViewNotificationBannerBinding.inflate(context.inflater, this, true)

    /**
     * -1 means no icon, and setting it leaves whatever image is already shown.
     */
    var icon: Int = -1
        set(value) {
            field = value
            if (field != -1) {
                binding.image.setImageResource(field)
            }
        }

    var titleText: String = ""
        set(value) {
            field = value
            binding.title.text = field
        }

    var subtitleText: String = ""
        set(value) {
            field = value
            // An empty subtitle is set to GONE rather than INVISIBLE, so it takes no space.
            binding.subtitle.visibility = if (field.isNotEmpty()) View.VISIBLE else View.GONE
            binding.subtitle.text = field
        }

    var actionText: String = ""
        set(value) {
            field = value
            binding.action.visibility = if (field.isNotEmpty()) View.VISIBLE else View.GONE
            binding.action.text = field
        }

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.NotificationBanner, 0, 0
            )

            titleText = ta.getString(R.styleable.NotificationBanner_title) ?: ""
            subtitleText = ta.getString(R.styleable.NotificationBanner_subtitle) ?: ""
            actionText = ta.getString(R.styleable.NotificationBanner_action) ?: ""

            ta.recycle()

            // Only banners inflated from XML start transparent; banners built in code keep the
            // default alpha.
            alpha = 0f
        }
    }

    /**
     * Increased by every show() and autoHide(). For example, showAndHide() sets it to 2 and its
     * timer holds 2. A second showAndHide() five seconds later moves it to 4, so the first timer
     * sees 2 ≠ 4 and skips hide().
     */
    private var hideToken = 0

    private var fadeAnimator: ObjectAnimator? = null

    /**
     * Calls hide() once the latest timer fires, 10 seconds by default.
     */
    private fun autoHide(seconds: Long = 10) {
        val token = ++hideToken
        SingleTimer {
            if (token == hideToken) {
                hide()
            }
        }.start(seconds, TimeUnit.SECONDS)
    }

    private fun showView(show: Boolean) {
        fadeAnimator?.cancel()
        val property = ObjectAnimator.ofFloat(
            this,
            "alpha",
            if (show) 1f else 0f
        )
        property.duration = 500
        property.doOnStart {
            if (show) {
                visibility = View.VISIBLE
                // Sets alpha to 0 when the fade begins, so the view becomes visible while
                // transparent.
                alpha = 0f
            }
        }
        property.doOnEnd {
            if (!show) {
                // After fading out, GONE frees the layout space instead of leaving an invisible
                // card.
                visibility = View.GONE
            }
        }
        fadeAnimator = property
        property.start()
    }

    fun hide() {
        showView(false)
    }

    fun show() {
        // Invalidates any pending auto-hide, so an older timer cannot close a banner shown again
        // by hand.
        hideToken++
        showView(true)
    }

    fun showAndHide(seconds: Long = 10) {
        show()
        autoHide(seconds)
    }

    /**
     * Routes the listener to the action view only; the card itself never receives it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.action.setOnClickListener(l)
    }
}
