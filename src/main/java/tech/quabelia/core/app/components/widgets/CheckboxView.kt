/*
 * A settings-row widget that shows an icon, a title, an optional subtitle and a switch. Each
 * public property writes its value straight into the inflated binding views. XML attributes are
 * applied once in init, directly to the views. checkForced detaches the listener stored by
 * addOnCheckedChangeListener while it sets the state, so callers can change the switch without
 * being notified.
 */
package tech.quabelia.core.app.components.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.ui.SwitchView
import tech.quabelia.core.databinding.ViewCheckboxViewBinding

class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Inflated with attachToRoot true, so the layout's children are added directly under this
     * ConstraintLayout.
     */
    private val binding = ViewCheckboxViewBinding.inflate(context.inflater, this, true)

    /**
     * Kept in a field so that checkForced can reattach the same listener after muting it.
     */
    private var checkedChangedListener: SwitchView.OnCheckedChangeListener? = null

    var title: String? = null
        set(value) {
            field = value
            binding.checkboxTitle.text = value.orEmpty()
        }

    /**
     * The setter hands the string to the load extension. The XML icon path sets a drawable
     * directly and leaves this field empty.
     */
    var icon: String = ""
        set(value) {
            field = value
            binding.checkboxIcon.load(value)
        }

    /**
     * This setter only pushes the value to the switch. Toggles made on the switch itself do not
     * write this field and reach callers only through the listener.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            binding.checkboxSwitcher.setChecked(value)
        }

    var subtitle: String? = null
        set(value) {
            field = value
            // A null or empty subtitle hides the view but leaves its previous text in place.
            if (value.isNullOrEmpty()) binding.checkboxSubtitle.isVisible = false
            else {
                binding.checkboxSubtitle.text = value
                binding.checkboxSubtitle.isVisible = true
            }
        }

    /**
     * Runs only when inflated from XML. Title and subtitle are written to the views, not to the
     * properties, so the title and subtitle properties stay null.
     */
    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CheckboxView, 0, 0)
            // -1 marks an attribute that is absent, so the icon and background are set only when a
            // resource was given.
            val icon = a.getResourceId(R.styleable.CheckboxView_icon, -1)
            val title = a.getString(R.styleable.CheckboxView_title).orEmpty()
            val subtitle = a.getString(R.styleable.CheckboxView_subtitle).orEmpty()
            val iconBackground = a.getResourceId(R.styleable.CheckboxView_iconBackground, -1)
            // The padding defaults to 0 and is applied to all four sides, truncated by toInt, so
            // 12.7 becomes 12 px.
            val iconPadding = a.getDimension(R.styleable.CheckboxView_iconPadding, 0f)
            if (iconBackground != -1) binding.checkboxIcon.background = context.drawable(iconBackground)
            if (icon != -1) binding.checkboxIcon.setImageDrawable(context.drawable(icon))
            binding.checkboxIcon.setPadding(
                iconPadding.toInt(),
                iconPadding.toInt(),
                iconPadding.toInt(),
                iconPadding.toInt(),
            )
            binding.checkboxTitle.text = title
            binding.checkboxSubtitle.text = subtitle
            binding.checkboxSubtitle.isVisible = subtitle.isNotEmpty()
            a.recycle()
        }
    }

    fun isCheckable(checkable: Boolean) {
        binding.checkboxSwitcher.isVisible = checkable
    }

    /**
     * Sets the state with no listener attached, then restores the stored one, which may be null if
     * none was ever added.
     */
    fun checkForced(isChecked : Boolean) {
        binding.checkboxSwitcher.setOnCheckedChangeListener(null)
        checked = isChecked
        binding.checkboxSwitcher.setOnCheckedChangeListener(checkedChangedListener)
    }

    /**
     * Replaces any earlier listener and wraps the lambda so it receives only the new checked
     * value.
     */
    fun addOnCheckedChangeListener(onCheckedChanged: (Boolean) -> Unit) {
        checkedChangedListener = SwitchView.OnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked)
        }
        binding.checkboxSwitcher.setOnCheckedChangeListener(checkedChangedListener)
    }

}
