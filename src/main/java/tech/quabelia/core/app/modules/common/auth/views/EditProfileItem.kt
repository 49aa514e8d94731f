/*
 * A settings-style row that inflates its own layout and lets callers fill the icon, title and
 * value, toggle the trailing arrow and bottom separator, and show a pass or fail state with an
 * error line. setup or initialSetup fills the fixed parts, and setValue and setValidated update
 * the row afterwards.
 */
package tech.quabelia.core.app.modules.common.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.ViewEditProfileBinding

class EditProfileItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * attachToParent is true, so the inflated views become children of this ConstraintLayout.
   */
  private val binding = ViewEditProfileBinding.inflate(context.inflater, this, true)

  fun hasNext(isVisible: Boolean) {
    // INVISIBLE rather than GONE keeps the arrow's space reserved in the layout.
    binding.next.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
  }

  fun initialSetup(@DrawableRes icon: Int, @StringRes title: Int) {
    with(binding) {
      this.icon.setImageResource(icon)
      this.title.text = this@EditProfileItem.context.string(title)
    }
  }

  fun setIsLastItem(isLastItem: Boolean) {
    binding.separator.visibility = if (isLastItem) View.GONE else View.VISIBLE
  }

  /**
   * The status icon is shown in both cases and only its image changes. A null errorMessage on
   * failure shows an empty error line. The binding is returned so callers can reach the row's
   * views directly.
   */
  fun setValidated(isValid: Boolean, errorMessage: String? = null): ViewEditProfileBinding {
    if (isValid) {
      with(binding) {
        errorText.visibility = View.GONE
        status.visibility = View.VISIBLE
        status.setImageResource(R.drawable.ic_validated)
      }
    } else {
      with(binding) {
        errorText.visibility = View.VISIBLE
        errorText.text = errorMessage
        status.visibility = View.VISIBLE
        status.setImageResource(R.drawable.ic_error)
      }
    }
    return binding
  }

  fun setValue(value: String) {
    binding.value.setText(value)
  }

  /**
   * Unlike initialSetup, this also writes the value, and a null value clears it.
   */
  fun setup(@DrawableRes icon: Int, @StringRes title: Int, value: String?) {
    with(binding) {
      this.icon.setImageResource(icon)
      this.title.text = this@EditProfileItem.context.string(title)
      this.value.text = value
    }
  }
}
