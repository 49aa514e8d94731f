/*
 * A compound badge that inflates the element_badge layout into itself and exposes text, background
 * color, text color and visibility as properties whose setters write straight through to the
 * inflated child views found by id. The init block inflates first and then copies the XML
 * attributes into those properties, so each setter runs against views that already exist; the
 * String-based setters apply parsed colors directly and leave the resource-id properties
 * unchanged.
 */
package tech.quabelia.core.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import tech.quabelia.core.util.ClickUtils

class BadgeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Property initializers set only the backing fields, so without XML attributes the child views
     * keep whatever the layout defines.
     */
    var text: CharSequence = ""
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.textView).text = value
        }

    var bgColor = android.R.color.white
        set(value) {
            field = value
            findViewById<ViewGroup>(R.id.container).background = GradientDrawable().apply {
                setColor(ClickUtils.resolveColor(this@BadgeView, value))
                // Radius is 17.5 dp converted with the system density, e.g. 35 px at density 2.0.
                cornerRadius = 17.5f * Resources.getSystem().displayMetrics.density
            }
        }

    var textColor = android.R.color.white
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.textView).setTextColor(ClickUtils.resolveColor(this, value))
        }

    var visible = true
        set(value) {
            field = value
            findViewById<LinearLayoutCompat>(R.id.container).visibility = if(value) VISIBLE else GONE
        }

    init {
        // Must come before the attribute reads, because every setter below looks up children that
        // exist only after inflation.
        ClickUtils.inflate(this, R.layout.element_badge, true)

        val styledAttrs = attrs?.let { context.obtainStyledAttributes(it, R.styleable.BadgeView, 0, 0) }
        styledAttrs?.apply {
            text = getText(R.styleable.BadgeView_android_text) ?: ""
            bgColor = getResourceId(R.styleable.BadgeView_bgColor, android.R.color.white)
            textColor = getResourceId(R.styleable.BadgeView_android_textColor, android.R.color.white)
            visible = getBoolean(R.styleable.BadgeView_visible, true)

            recycle()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string; radius is in dp
     * and scaled like the bgColor setter's.
     */
    fun setBackgroundColor(color: String, radius: Float = 17.5f) {
        findViewById<LinearLayoutCompat>(R.id.container).background = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            cornerRadius = radius * Resources.getSystem().displayMetrics.density
        }
    }

    fun setTextColor(color: String) {
        findViewById<AppCompatTextView>(R.id.textView).setTextColor(Color.parseColor(color))
    }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context): this(context, null, 0)
}
