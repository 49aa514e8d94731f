/*
 * Extension helpers for views, web views, animations and icon rows. Click handling passes through
 * `clickWithDebounce`, which `Group.setGroupClickListener` applies to each member view. `enable`
 * and `disable` both go through `toggleClickable`, so enabled, clickable and focusable always
 * change together. The `animate` overloads drive any object's named property with an
 * `ObjectAnimator` and report completion through a callback.
 */
package tech.quabelia.core.app.components.extension

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group

import tech.quabelia.core.R

/**
 * Each call installs a listener with its own `lastClickTime`. The time is stored only after an
 * accepted click, and after `action` has finished. With the default 500: a click at 1000 runs, one
 * at 1300 is ignored (300 < 500) and leaves the time at 1000, and one at 1600 runs.
 */
fun View.clickWithDebounce(debounceTime: Long = 500, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.color(colorId: Int): Int {
    return this.context.color(colorId)
}

/**
 * Unlike `enable`, this does not change visibility.
 */
fun View.disable() {
    toggleClickable(false)
}

fun View.enable() {
    this.visibility = View.VISIBLE
    toggleClickable(true)
}

/**
 * Each referenced view gets its own debounce listener, so quick taps on two different members can
 * both run `action`. `!!` throws if an id is not found under `rootView`.
 */
fun Group.setGroupClickListener(action: () -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)!!.clickWithDebounce { action.invoke() }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

// true shows the view, false removes it from the layout (GONE).
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.string(stringId: Int): String {
    return this.context.string(stringId)
}

fun View.toggleClickable(state: Boolean) {
    isEnabled = state
    isClickable = state
    isFocusable = state
}

/**
 * With a null `url`, the web view is only configured and nothing is loaded.
 */
fun WebView.setup(webViewClient: WebViewClient, url: String? = null) {
    settings.javaScriptEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    this.webViewClient = webViewClient
    url?.let { loadUrl(it) }
}

/**
 * Runs for 200 ms from the property's current value to `height`. `onEnd` is invoked from
 * `onAnimationEnd`, which `Animator` also calls after a cancel.
 */
fun Any.animate(propertyName: String, height: Int, onEnd: () -> Unit = {}) {
    ObjectAnimator.ofInt(this, propertyName, height).apply {
        duration = 200
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                onEnd.invoke()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }.start()
}

/**
 * Float counterpart of the `Int` overload, with the same duration and end callback.
 */
fun Any.animate(propertyName: String, height: Float, onEnd: () -> Unit = {}) {
    ObjectAnimator.ofFloat(this, propertyName, height).apply {
        duration = 200
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                onEnd.invoke()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }.start()
}

fun LinearLayoutCompat.loadIconList(urlList: List<String>?) {
    // Clearing first stops repeated calls from adding to old icons. A null list leaves the row
    // empty.
    removeAllViews()
    urlList?.forEachIndexed { index, iconUrl ->
        val imageView = ImageView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(20.dp, 20.dp).apply {
                // Only icons after the first get a left gap, so the row starts flush.
                if (index != 0) {
                    setMargins(10.dp, 0, 0, 0)
                }
            }
            colorFilter(R.color.onSurfaceStrong)
            load(iconUrl)
        }
        addView(imageView)
    }
}
