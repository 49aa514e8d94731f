/*
 * Hosts a web form in a WebView and finishes with RESULT_OK when the presenter reports completion,
 * or with RESULT_CANCELED when the toolbar navigation is pressed. The presenter supplies the URL,
 * the extra headers and both WebView clients, and it receives page messages through a JavaScript
 * bridge. File inputs in the page arrive as openFile calls. The activity keeps the WebView
 * callback, launches a system content picker and hands the picked URIs, or null, back to the page.
 */
package tech.quabelia.core.app.modules.driver.independentDriverForm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.databinding.ActivityIndependentDriverFormBinding
import tech.quabelia.core.mvp.BaseActivity

class IndependentDriverFormActivity :
    BaseActivity<IndependentDriverFormContract.View, IndependentDriverFormContract.Presenter>(),
    IndependentDriverFormContract.View {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, IndependentDriverFormActivity::class.java)
        }
    }

    /**
     * Held between openFile and the picker result, because that result arrives later in a separate
     * callback.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override val layout: Int = R.layout.activity_independent_driver_form

    override val presenter: IndependentDriverFormPresenter = IndependentDriverFormPresenter()

    // Binds lazily to the first child of the content view
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIndependentDriverFormBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
    }

    override fun initUI() {
        presenter.bindView(this)

        binding.toolbar.setNavigationOnClickListener {
            finishWithResult(RESULT_CANCELED)
        }

        setupWebView()
    }

    /**
     * Exposed to page scripts as the Android object. WebView calls JavascriptInterface methods on
     * its own background thread, not the main thread, so the presenter receives these messages off
     * the UI thread. The script always gets true back.
     */
    inner class WebViewJsInterface(val presenter: IndependentDriverFormPresenter) {
        @JavascriptInterface
        fun receiveMessage(message: String): Boolean {
            presenter.onPostMessageReceived(message)
            return true
        }
    }

    private fun setupWebView(): WebView {
        return binding.webView.apply {
            // JavaScript must be enabled both for the page itself and for the Android bridge to be
            // reachable.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true

            addJavascriptInterface(
                WebViewJsInterface(presenter),
                "Android"
            )

            webViewClient = presenter.webViewClient
            loadUrl(presenter.getFormUrl(), presenter.getExtraHeaders())
            webChromeClient = presenter.webChromeClient

            //Add focus to webview
            requestFocus(View.FOCUS_DOWN)
            // Requesting focus on press and release lets the page's input fields take keyboard
            // focus. Returning false leaves the touch unconsumed, so the WebView still handles it
            // as usual.
            setOnTouchListener { view, event ->

                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> if (!view.hasFocus()) {
                        view.requestFocus()
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    override fun onFormComplete() {
        finishWithResult(RESULT_OK)
    }

    /**
     * INVISIBLE keeps the WebView's layout space while the overlay covers loading.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            binding.webView.visibility = View.INVISIBLE
            binding.loadingOverlay.showLoadingOverlay()
        } else {
            binding.webView.visibility = View.VISIBLE
            binding.loadingOverlay.hide()
        }
    }

    override fun openFile(callback: ValueCallback<Array<Uri>>) {
        filePathCallback = callback

        // Accepts any MIME type in the openable category, so only items that can be opened as a
        // stream are offered.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        openFileLauncher.launch(intent)
    }

    /**
     * A picked result is turned into URIs by the WebView helper, and a cancel sends null so the
     * page's pending file request ends. Any other result code delivers nothing to the callback.
     */
    private val openFileLauncher = startForResult { activityResult ->
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                val resultCode = activityResult.resultCode
                val data = activityResult.data

                filePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                )
            }

            Activity.RESULT_CANCELED -> {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }
}
