/*
 * Base for full-screen bottom sheet dialogs built around a supplied view binding. onCreate
 * installs the binding's root, applies one cancel flag to both back presses and outside taps, and
 * makes the window transparent and full size. Once the dialog is shown, the sheet opens expanded,
 * skips the collapsed state and can be dragged only if draggable is true. initUI runs on window
 * attach, and the error helpers turn an ApiError into something the dialog can display.
 */
package tech.quabelia.core.mvp

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import tech.quabelia.core.R
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.ApiStatusCode

import com.google.android.material.R.id as MaterialIds

@Suppress("LeakingThis")
abstract class BaseBottomSheetDialog<B : ViewBinding>(
    context: Context,
    val binding: B,
    private val draggable: Boolean = true,
    private val cancelable: Boolean = false
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    /**
     * Null until the first show, after which it holds the Material sheet container.
     */
    var bottomSheet : FrameLayout? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        this.setCancelable(cancelable)
        this.setCanceledOnTouchOutside(cancelable)
        setWindowWidthAndBackground()
    }

    private fun setWindowWidthAndBackground() {
        // Set inside onCreate, so it replaces any show listener installed before then.
        setOnShowListener {
            // Expand the sheet fully and make its container transparent once shown
            val sheet = findViewById<View>(MaterialIds.design_bottom_sheet) as FrameLayout
            bottomSheet = sheet
            sheet.setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = draggable
            }
        }
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    open fun initUI() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initUI()
    }

    /**
     * Any status not listed returns -1, which makes getErrorMessage fall back to the server's
     * text.
     */
    @StringRes
    fun getApiErrorMessage(error: ApiError): Int {
        return when (error.statusCode) {
            ApiStatusCode.NETWORK_ERROR -> {
                R.string.core_common_error_no_internet
            }
            ApiStatusCode.INTERNAL_ERROR,
            ApiStatusCode.INTERNAL_SERVER_ERROR,
            ApiStatusCode.SERVICE_UNAVAILABLE -> {
                R.string.core_common_error_internal
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Returns either an Int string resource or the server's text, so callers must branch on the
     * type. For example, NETWORK_ERROR yields the no-internet id; otherwise the first errors entry
     * is used ahead of message.
     */
    fun getErrorMessage(apiError: ApiError): Any? {
        val customErrorResId = getApiErrorMessage(apiError)
        return if (customErrorResId != -1) {
            customErrorResId
        } else if (apiError.errors.isNotEmpty()) {
            apiError.errors.first().error
        } else {
            apiError.message
        }
    }
}
