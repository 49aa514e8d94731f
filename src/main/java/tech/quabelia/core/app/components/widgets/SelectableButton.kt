/*
 * A toggle chip whose clicks flip checked. The checked setter is the single place that updates the
 * selected state of the root, text and icon, shows the dismiss icon and calls the listener. It
 * notifies on every assignment, including the one made from XML in init and any made in code.
 */
package tech.quabelia.core.app.components.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ViewSelectableButtonBinding

class SelectableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSelectableButtonBinding.inflate(context.inflater, this, true)
    /**
     * Private, so it can only be set from the XML title.
     */
    private var buttonName = ""
        set(value) {
            field = value
            binding.buttonText.text = value
        }
    /**
     * A no-op by default, so assignments made before a listener is registered, such as the one in
     * init, are harmless.
     */
    private var onCheckedChangedListener: (Boolean) -> Unit = {}

    var checked = false
        set(value) {
            field = value
            isSelected = value
            binding.dismissIcon.isVisible = value
            binding.buttonText.isSelected = value
            binding.buttonIcon.isSelected = value
            // Fires even when the value did not change.
            onCheckedChangedListener(value)
        }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SelectableButton, 0, 0)
            val title = a.getString(R.styleable.SelectableButton_buttonTitle).orEmpty()
            // A blank or missing title keeps the empty default.
            if (title.isNotBlank()) buttonName = title
            val checked = a.getBoolean(R.styleable.SelectableButton_checked, false)
            this.checked = checked
            a.recycle()
        }

        // Each click handled by the clickWithDebounce extension inverts checked and goes through
        // the setter above.
        clickWithDebounce {
            checked = !checked
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setOnCheckedChangeListener(onCheckedChanged: (Boolean) -> Unit) {
        onCheckedChangedListener = onCheckedChanged
    }

}
