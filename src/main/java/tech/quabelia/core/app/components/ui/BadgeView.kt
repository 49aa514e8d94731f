/*
 * A rounded badge that shows a line of text, built from an inflated layout binding. Its text,
 * background colour, text colour and visibility can come from XML attributes or be set in code.
 * Each property setter pushes its new value straight into the bound views. The background is a
 * GradientDrawable whose corner radius is given in dp and converted to pixels.
 */
package tech.quabelia.core.app.components.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.widget.LinearLayoutCompat

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ElementBadgeBinding

class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the badge layout becomes a child of this view, and the
     * property setters below write to it.
     */
    private val binding = ElementBadgeBinding.inflate(context.inflater, this, true)

    @Suppress("UNUSED")
    var text: CharSequence = ""
        set(value) {
            field = value
            binding.textView.text = value
        }

    /**
     * Private, so it is only set from the XML attribute in init; code callers use
     * setBackgroundColor with a colour string instead.
     */
    @ColorRes
    private var bgColor: Int = android.R.color.white
        set(value) {
            field = value
            binding.container.background = createBackground(value)
        }

    @Suppress("UNUSED")
    @ColorRes
    var textColor: Int = android.R.color.white
        set(value) {
            field = value
            binding.textView.setTextColor(color(value))
        }

    /**
     * Only the inner container is hidden or shown; the BadgeView itself keeps its own visibility.
     */
    @Suppress("UNUSED")
    var visible: Boolean = true
        set(value) {
            field = value
            binding.container.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Corner is in dp and is scaled by the system display density: 17.5 dp at density 2.0 gives a
     * 35 px radius.
     */
    private fun createBackground(@ColorRes colorRes: Int, corner: Float = 17.5f): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color(colorRes))
        val dpToPixels = corner * Resources.getSystem().displayMetrics.density
        drawable.cornerRadius = dpToPixels
        return drawable
    }

    /**
     * Same rounded shape as createBackground but from a colour string; Color.parseColor throws
     * IllegalArgumentException for text it cannot parse.
     */
    fun setBackgroundColor(color: String, corner: Float = 17.5f) {
        val background = GradientDrawable()
        background.setColor(Color.parseColor(color))
        val dpToPixels = corner * Resources.getSystem().displayMetrics.density
        background.cornerRadius = dpToPixels
        binding.container.background = background
    }

    @Suppress("UNUSED")
    fun setTextColor(color: String) {
        binding.textView.setTextColor(Color.parseColor(color))
    }

    /**
     * Declared after binding and the properties, so both exist when the setters run here. Without
     * attrs no setter runs, and the inflated layout keeps its own text and colours until a
     * property is assigned.
     */
    init {
        if (attrs != null) {
            val styles = context.obtainStyledAttributes(attrs, R.styleable.BadgeView, 0, 0)
            text = styles.getText(R.styleable.BadgeView_android_text) ?: ""
            bgColor = styles.getResourceId(R.styleable.BadgeView_bgColor, android.R.color.white)
            textColor = styles.getResourceId(R.styleable.BadgeView_android_textColor, android.R.color.white)
            visible = styles.getBoolean(R.styleable.BadgeView_visible, true)
            // The TypedArray must be recycled once all values have been read from it.
            styles.recycle()
        }
    }
}
