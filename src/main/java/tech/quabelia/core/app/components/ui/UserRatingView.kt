package tech.quabelia.core.app.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.dp
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.databinding.ViewUserRatingBinding

/**
 * Shows a user's avatar with a rating label. XML attributes set the placeholder drawable and a
 * square image size, 70 dp by default. The indexed set operator updates the rating first and then
 * the image. The image loads as a circle, with the placeholder as its fallback.
 */
class UserRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays ic_user_profile, and the image keeps its layout size, when the view is built without
     * attributes.
     */
    private var defaultPlaceholder = R.drawable.ic_user_profile
    val binding = ViewUserRatingBinding.inflate(context.inflater, this, true)

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.UserRatingView, 0, 0
            )
            val placeholder = ta.getResourceId(
                R.styleable.UserRatingView_placeholder, R.drawable.ic_user_profile
            )
            val size = ta.getDimension(R.styleable.UserRatingView_size, 70.dp.toFloat())
            defaultPlaceholder = placeholder
            // New ConstraintLayout params of size × size replace the image's params, so any
            // constraints from the inflated layout are dropped.
            binding.image.layoutParams = LayoutParams(size.toInt(), size.toInt())
            binding.image.setImageDrawable(context.drawable(defaultPlaceholder))
            ta.recycle()
        }
    }

    private var userImage: String = ""
        set(value) {
            field = value
            setUserImage()
        }

    private fun setUserImage() {
        binding.image.load(userImage, defaultPlaceholder, asCircle = true)
    }

    var userRating: Float? = null
        set(value) {
            field = value
            setUserRating()
        }

    private fun setUserRating() {
        if (userRating != null) {
            // For example, 4.5f shows "4.50", and 0f hides the label. A null rating skips this
            // block, so the previous text and visibility stay. The format uses the default locale,
            // so the decimal separator may be a comma.
            binding.rating.visibility = if (userRating != 0f) View.VISIBLE else View.GONE
            binding.rating.text = "%.2f".format(userRating)
        }
    }

    /**
     * Lets callers write view[imageUrl] = rating.
     */
    operator fun set(userImage: String, rating: Float?) {
        userRating = rating
        this.userImage = userImage
    }
}
