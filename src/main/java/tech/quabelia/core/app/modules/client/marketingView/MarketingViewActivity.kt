/*
 * Shows a marketing form in a WebView and returns its outcome to the caller as an activity result.
 * The URL comes from an intent extra and is passed through the presenter's buildUrl, and the
 * presenter also supplies the WebView and Chrome clients. The presenter calls back into the view
 * through onFormComplete, openFile and showLoading. Completion finishes with RESULT_OK and the
 * toolbar navigation finishes with RESULT_CANCELED. File picks requested by the page go out
 * through a GET_CONTENT intent, and their result is handed to the stored filePathCallback.
 */
package tech.quabelia.core.app.modules.client.marketingView

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.setup
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.databinding.ActivityMarketingViewBinding
import tech.quabelia.core.mvp.BaseActivity

private const val MARKETING_VIEW_URL = "marketingViewUrl"

class MarketingViewActivity : BaseActivity<MarketingViewContract.View, MarketingViewContract.Presenter>(), MarketingViewContract.View {
    companion object {
        /**
         * Callers should build the launch intent here so that the extra uses the same key initUI
         * reads.
         */
        fun getIntent(context: Context, marketingViewUrl: String) = Intent(context, MarketingViewActivity::class.java).apply {
            putExtra(MARKETING_VIEW_URL, marketingViewUrl)
        }
    }

    override val layout = R.layout.activity_marketing_view

    override val presenter = MarketingViewPresenter()

    private val binding: ActivityMarketingViewBinding by MarketingViewBindingDelegate(this)

    private val openFileLauncher = startForResult { activityResult ->
        when (activityResult.resultCode) {
            // Only OK and CANCELED are handled. On cancel the callback receives null, which tells
            // the page no file was chosen.
            RESULT_OK -> filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data))
            RESULT_CANCELED -> filePathCallback?.onReceiveValue(null)
        }
    }

    private var marketingViewUrl: String = ""

    override fun initUI() {

        // A missing extra becomes an empty string rather than null before it reaches buildUrl.
        marketingViewUrl = intent.getStringExtra(MARKETING_VIEW_URL).orEmpty()

        presenter.bindView(this)

        binding.toolbar.setNavigationOnClickListener {
            finishWithResult(RESULT_CANCELED)
        }

        setupWebView()
    }

    override fun onFormComplete() {
        finishWithResult(RESULT_OK)
    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun openFile(filePathCallback: ValueCallback<Array<Uri>>?) {
        // The callback is kept so that openFileLauncher's result handler can answer the page after
        // the picker closes.
        this.filePathCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        openFileLauncher.launch(intent, null)
    }

    override fun showLoading(loading: Boolean) {
        binding.run {
            if (loading) {
                // INVISIBLE hides the page but keeps its layout space while the overlay shows.
                webView.visibility = View.INVISIBLE
                loadingOverlay.showLoadingOverlay()
            } else {
                webView.visibility = View.VISIBLE
                loadingOverlay.hide()
            }
        }
    }

    private fun setupWebView(): WebView {
        return binding.webView.apply {
            setup(presenter.webViewClient, presenter.buildUrl(marketingViewUrl))
            webChromeClient = presenter.webChromeClient
            requestFocus(View.FOCUS_DOWN)

            // Focus is requested on press and release so page inputs can receive keyboard focus.
            // Returning false leaves the touch for the WebView to handle as usual.
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                        if (!v.hasFocus()) {
                            v.requestFocus()
                        }
                    }
                }
                false
            }
        }
    }
}
