/*
 * A slide-to-confirm control: the user drags a switcher along the track, and releasing it near the
 * right end triggers an action. The RelativeLayout inflates its own binding and serves as its own
 * touch listener. Dragging moves switcher.x and fades the center text. A release past 90% of the
 * width calls onSlideEnded and sets loading when connectionStatus is AVAILABLE; otherwise the
 * switcher animates back. Setting loading shows the loading child and removes touch handling, and
 * clearing it snaps the switcher back to 0.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ViewSlideViewBinding
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus

class SlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), View.OnTouchListener {


    private val binding: ViewSlideViewBinding =
        ViewSlideViewBinding.inflate(context.inflater,this,true)
    private var initialX = 0f
    var connectionStatus = ConnectionStatus.AVAILABLE

    var text = ""
        set(value) {
            field = value
            binding.centerText.text = value
        }

    var icon: Int = R.drawable.ic_slide_arrow
        set(value) {
            field = value
            binding.image.setImageResource(value)
        }

    var parentBackground: Int = R.drawable.bg_rounded_corners_primary
        set(value) {
            field = value
            binding.root.setBackgroundResource(value)
        }

    var buttonBackground: Int = R.drawable.bg_rounded_corners_on_surface_medium
        set(value) {
            field = value
            binding.image.setBackgroundResource(value)
            // Same resource as the image above, so the loading view keeps the button's look while
            // the switcher shows it.
            binding.loadingView.setBackgroundResource(field)
        }

    var onSlideEnded: () -> Unit = {}

    var loading = false
        set(value) {
            field = value
            // Animates back before the switcher flips to its normal child, so the button reappears
            // from the left end.
            if (!value) moveButtonBack()
            binding.switcher.displayedChild = if (value) 1 else 0
            // While loading, no touch listener is attached, so the slide cannot fire twice.
            setOnTouchListener(if (value) null else this)
        }

    init {
        // Property initializers do not run the setters, so without attrs the binding keeps its
        // layout's own values; with attrs every value goes through its setter, and absent
        // attributes fall back to the same drawables as the initializers.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.SlideView,
                0,
                0
            ).apply {
                text = getString(R.styleable.SlideView_text) ?: ""
                icon =
                    getResourceId(R.styleable.SlideView_icon, R.drawable.ic_slide_arrow)
                parentBackground = getResourceId(
                    R.styleable.SlideView_parentBackground,
                    R.drawable.bg_rounded_corners_primary
                )
                buttonBackground = getResourceId(
                    R.styleable.SlideView_buttonBackground,
                    R.drawable.bg_rounded_corners_on_surface_medium
                )
                // TypedArray must be recycled once its values are read.
                recycle()
            }
        }
        setOnTouchListener(this)

    }

    /**
     * Runs a 200 ms position animation from the current x to 0 together with a fade of the center
     * text back to alpha 1.
     */
    private fun moveButtonBack() {
        val switcherPositionAnimator =
            ValueAnimator.ofFloat(binding.switcher.x, 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    setSwitcherPosition(this, this@SlideView, animation)
                }
                duration = 200
            }
        val alphaAnimator =
            ObjectAnimator.ofFloat(binding.centerText, "alpha", 1f)
        AnimatorSet().apply {
            playTogether(
                alphaAnimator,
                switcherPositionAnimator
            )
            start()
        }
    }

    override fun onTouch(v: View, touchEvent: MotionEvent): Boolean {
        val switcher = binding.switcher
        when (touchEvent.action) {
            // Returning true only when the press lands on or left of the switcher's right edge
            // claims the gesture, so later MOVE and UP events reach this method; presses further
            // right are ignored.
            MotionEvent.ACTION_DOWN -> return touchEvent.x <= switcher.x + switcher.width
            MotionEvent.ACTION_MOVE -> {
                if (initialX == 0f) initialX = switcher.x
                // Centers the switcher under the finger while both halves fit, with integer
                // half-width. With width 600 and a switcher 100 wide, touch x 300 gives x 250 and
                // alpha 1 - 350*1.3/600 ≈ 0.24.
                if (touchEvent.x > switcher.width / 2 && touchEvent.x + switcher.width / 2 < width) {
                    switcher.x = (touchEvent.x - switcher.width / 2)
                    binding.centerText.alpha =
                        1 - ((switcher.x + switcher.width) * 1.3f / width)
                }
                // When the finger passes the right edge, the switcher is pinned flush right.
                if (touchEvent.x + switcher.width / 2 > width && switcher.x + switcher.width / 2 < width) {
                    switcher.x = (width - switcher.width).toFloat()
                }
                // Pins the switcher to the left end when the finger is left of its half-width.
                if (touchEvent.x < switcher.width / 2) {
                    switcher.x = 0f
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Released past 90% of the track: fire the action, otherwise snap back
                if (switcher.x + switcher.width > width * 0.9) {
                    // With width 600 and a switcher 100 wide, the release needs x above 440. The
                    // callback then runs once, and loading locks the control until it is cleared.
                    if (connectionStatus == ConnectionStatus.AVAILABLE) {
                        onSlideEnded()
                        loading = true
                    } else moveButtonBack()
                } else {
                    moveButtonBack()
                }
                return true
            }
            else -> return false
        }
        // MOVE events fall through to here, and true keeps the gesture stream coming.
        return true
    }


    /**
     * Enabling reattaches the listener even if loading is true, and disabling dims the view to 40%
     * alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            setOnTouchListener(this)
            alpha = 1.0f
        }else {
            setOnTouchListener(null)
            alpha = .4f
        }
    }

    companion object{
        private fun setSwitcherPosition(
            animator: ValueAnimator,
            view: SlideView,
            animation: ValueAnimator
        ) {
            (animator.animatedValue as Float).let { animate ->
                view.binding.switcher.x = animate
            }
        }
    }
}
