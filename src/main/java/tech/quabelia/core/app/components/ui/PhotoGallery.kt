/*
 * A swipeable photo pager: setPhotos() wraps the given strings in a new adapter and links the dots
 * indicator to the pager. Each page is an image view created in code that fills the pager and
 * center-crops. Binding passes the string at that position to the load extension. The adapter
 * keeps the list it was given and calls no notify methods, so showing new photos means calling
 * setPhotos() again.
 */
package tech.quabelia.core.app.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.databinding.ViewPhotoGalleryBinding

class PhotoGallery @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPhotoGalleryBinding.inflate(context.inflater, this, true)

    fun setPhotos(photos: ArrayList<String>) = binding.apply {
        viewPager.adapter = PagerAdapter(photos)
        dotsIndicator.setViewPager2(viewPager)
    }

    inner class PagerAdapter(private val photos: ArrayList<String>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(AppCompatImageView(parent.context).apply {
                // ViewPager2 requires its pages to match the parent in both directions, and throws
                // otherwise.
                layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                // CENTER_CROP fills the whole page and trims the image edges instead of
                // letterboxing.
                scaleType = ImageView.ScaleType.CENTER_CROP
            })

        override fun getItemCount(): Int = photos.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.load(photos[position])
        }
    }

    inner class ViewHolder(private val imageView: AppCompatImageView) :
        RecyclerView.ViewHolder(imageView) {
        fun load(photo: String) {
            imageView.load(photo)
        }
    }
}
