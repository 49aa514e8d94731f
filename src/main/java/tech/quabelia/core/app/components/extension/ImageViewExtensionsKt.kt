/*
 * Wraps Glide loading and simple drawable and tint helpers for ImageView. load builds one request
 * step by step: an optional error and fallback drawable, a listener that reports success or
 * failure to completeListener, then optional cross-fade, cache bypass and circle crop, before into
 * starts the request for this view.
 */
@file:JvmName("ImageViewExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

fun ImageView.drawable(@DrawableRes resId: Int) {
    setImageDrawable(context.drawable(resId))
}

/**
 * SRC_IN replaces the drawable's colors with the given color but keeps its alpha shape; a null
 * colorRes removes any tint.
 */
fun ImageView.colorFilter(@ColorRes colorRes: Int?) {
    colorRes?.let { setColorFilter(context.color(it), PorterDuff.Mode.SRC_IN) }
        ?: clearColorFilter()
}

fun ImageView.load(
    url: String?,
    @DrawableRes errorDrawableResId: Int? = null,
    asCircle: Boolean = false,
    skipCache: Boolean = false,
    crossFade: Boolean = true,
    completeListener: (Boolean) -> Unit = {}
) {
    var requestBuilder = Glide.with(this).load(url)
    // The same drawable is used for a null url (fallback) and for a failed load (error).
    errorDrawableResId?.let { res ->
        requestBuilder = requestBuilder.error(res).fallback(res)
    }
    requestBuilder = requestBuilder.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            completeListener(false)
            // Returning false lets Glide go on with its normal handling, so the error drawable is
            // still shown after the listener runs.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            completeListener(true)
            return false
        }
    })
    // With cross-fade enabled, the previous drawable fades out while the new one fades in, instead
    // of staying under it.
    val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    if (crossFade)
        requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade(factory))
    if (skipCache)
        // skipCache turns off both the disk cache and the memory cache, so every call fetches the
        // image again.
        requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    if (asCircle)
        requestBuilder = requestBuilder.transform(CircleCrop())
    // into cancels any earlier request for this view before starting this one.
    requestBuilder.into(this)
}
