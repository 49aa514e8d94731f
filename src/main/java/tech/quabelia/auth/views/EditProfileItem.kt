/*
 * A custom row for editing one profile field. It inflates its layout and colours its children
 * once, for dark or light mode. Its public setters then fill or change the icon, title, value,
 * validation state and separator. The view holds no fields of its own: every method looks up the
 * child it needs by id each time, so all state lives in the child views.
 */
package tech.quabelia.auth.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ColorRes2
import unnamed.DrawableRes
import unnamed.IdRes2
import unnamed.LayoutRes2
import unnamed.getCompatColor
import unnamed.inflateLayout
import unnamed.isDarkMode
import unnamed.resolveString

class EditProfileItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Every child looked up below, and in the setters, comes from this layout, so it must be
        // inflated before any findViewById call.
        inflateLayout(LayoutRes2.view_edit_profile, true)

        // The layout editor preview skips the theming and shows the layout's own default colours.
        // Colours are chosen only here, so a later mode change does not recolour an existing row.
        if (!isInEditMode) {
            if (isDarkMode()) {
                findViewById<ConstraintLayout>(IdRes2.bg).setBackgroundColor(getCompatColor(ColorRes2.gray11))

                findViewById<AppCompatTextView>(IdRes2.title).setTextColor(getCompatColor(ColorRes2.gray2))
                findViewById<AppCompatTextView>(IdRes2.value).setTextColor(getCompatColor(ColorRes2.gray4))
                // The error text is red6 in both modes; only the other colours differ.
                findViewById<AppCompatTextView>(IdRes2.errorText).setTextColor(getCompatColor(ColorRes2.red6))

                findViewById<View>(IdRes2.separator).setBackgroundColor(getCompatColor(ColorRes2.gray10))

                // Dark mode clears the icon's background, while light mode gives it a drawable.
                // SRC_IN tints only the icon's drawn pixels.
                findViewById<AppCompatImageView>(IdRes2.icon).background = null
                findViewById<AppCompatImageView>(IdRes2.icon).setColorFilter(getCompatColor(ColorRes2.gray2), PorterDuff.Mode.SRC_IN)
            } else {
                findViewById<ConstraintLayout>(IdRes2.bg).setBackgroundColor(getCompatColor(ColorRes2.white))

                findViewById<AppCompatTextView>(IdRes2.title).setTextColor(getCompatColor(ColorRes2.black10))
                findViewById<AppCompatTextView>(IdRes2.value).setTextColor(getCompatColor(ColorRes2.black8))
                findViewById<AppCompatTextView>(IdRes2.errorText).setTextColor(getCompatColor(ColorRes2.red6))

                findViewById<View>(IdRes2.separator).setBackgroundColor(getCompatColor(ColorRes2.black2))

                findViewById<AppCompatImageView>(IdRes2.icon).setBackgroundResource(DrawableRes.ic_icon_background)
                findViewById<AppCompatImageView>(IdRes2.icon).setColorFilter(getCompatColor(ColorRes2.black10), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * A null value leaves the value text empty. The title is a resource id, resolved through the
     * context.
     */
    fun setup(iconRes: Int, titleRes: Int, value: String?) {
        findViewById<AppCompatImageView>(IdRes2.icon).setImageResource(iconRes)
        findViewById<AppCompatTextView>(IdRes2.title).text = context.resolveString(titleRes)
        findViewById<AppCompatTextView>(IdRes2.value).text = value
    }

    /**
     * This changes only the value text; the icon and title stay as set by setup or
     * setIconAndTitle.
     */
    fun setValue(valueRes: String) {
        findViewById<AppCompatTextView>(IdRes2.value).text = valueRes
    }

    /**
     * The status icon is made visible in both branches, and only its image differs, so nothing
     * here hides it again. When valid, any earlier error text stays in the view but is GONE. When
     * invalid, a null errorMessage leaves the error line empty.
     */
    fun setValidated(isValid: Boolean, errorMessage: String? = null) {
        if (isValid) {
            findViewById<AppCompatTextView>(IdRes2.errorText).visibility = View.GONE
            findViewById<AppCompatImageView>(IdRes2.status).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(IdRes2.status).setImageResource(DrawableRes.ic_validated)
        } else {
            findViewById<AppCompatTextView>(IdRes2.errorText).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(IdRes2.errorText).text = errorMessage
            findViewById<AppCompatImageView>(IdRes2.status).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(IdRes2.status).setImageResource(DrawableRes.ic_error)
        }
    }

    fun setIsLastItem(isLastItem: Boolean) {
        // Used to drop the divider under the final row of a list.
        findViewById<View>(IdRes2.separator).visibility = if (isLastItem) View.GONE else View.VISIBLE
    }

    /**
     * The same as setup, but it leaves the value text untouched.
     */
    fun setIconAndTitle(iconRes: Int, titleRes: Int) {
        findViewById<AppCompatImageView>(IdRes2.icon).setImageResource(iconRes)
        findViewById<AppCompatTextView>(IdRes2.title).text = context.resolveString(titleRes)
    }
}
