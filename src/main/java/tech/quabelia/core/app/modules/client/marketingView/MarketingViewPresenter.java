/*
 * Drives a web page screen. The constructor fills sessionManager from the core component, buildUrl
 * adds the session token to the page address, and the two client factories turn WebView events
 * into view calls. Page start and intercepted navigations switch the loading indicator on, and
 * page finish switches it off. A navigation whose URL contains a fixed host fragment is blocked
 * and reported as a finished form. Each callback reads getView() again when the event arrives and
 * skips the UI call if it is null, so events after the view detaches change nothing on screen.
 */
package tech.quabelia.core.app.modules.client.marketingView;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.mvp.BasePresenter;

public final class MarketingViewPresenter extends BasePresenter<MarketingViewContract.View> implements MarketingViewContract.Presenter {
    public MarketingViewPresenter() {
        // Injection runs inside the constructor, so sessionManager is set before buildUrl can be
        // called on a new presenter.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    @Inject
    public SessionManager sessionManager;

    @Override
    public WebChromeClient getWebChromeClient() {
        // Each call builds a fresh client with no state of its own; it looks up the view only when
        // an event fires.
        return new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                MarketingViewContract.View view = getView();
                if (view != null) {
                    view.openFile(filePathCallback);
                }

                // Returning true tells the WebView that this code handles the chooser and that the
                // result will arrive through filePathCallback.
                return true;
            }
        };
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {

            // Paired with onPageFinished so the indicator follows each page load from start to
            // end.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                MarketingViewContract.View uiView = getView();
                if (uiView != null) {
                    uiView.showLoading(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MarketingViewContract.View uiView = getView();
                if (uiView != null) {
                    uiView.showLoading(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the URL, and false lets it load
                // normally. Loading is switched on before the check, and for a matching URL
                // nothing here switches it off again.
                boolean isComplete = false;
                MarketingViewContract.View uiView = getView();
                if (uiView != null) {
                    uiView.showLoading(true);
                }
                // A missing request or URL is matched as the text "null"
                String url = String.valueOf(request != null ? request.getUrl() : null);
                // Plain substring test on the whole URL text, so the fragment also matches when it
                // appears in the path or a query value, not only in the host.
                boolean isHipCar = url.contains("hip.car");
                if (isHipCar) {
                    isComplete = true;
                    MarketingViewContract.View currentView = getView();
                    if (currentView != null) {
                        currentView.onFormComplete();
                    }
                }
                return isComplete;
            }
        };
    }

    @Override
    public String buildUrl(String marketingViewUrl) {
        // The token is appended, not replaced, so a URL that already carries a token parameter
        // ends up with two. For example, a query of a=1 becomes a=1&token=<auth token>, and
        // Uri.Builder encodes the value.
        return Uri.parse(marketingViewUrl).buildUpon()
                .appendQueryParameter("token", getSessionManager().getAuthToken())
                .build()
                .toString();
    }


    /**
     * Accessor that buildUrl goes through; it returns whatever was injected or set last.
     */
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Replaces the injected manager; buildUrl reads the field on each call, so the change takes
     * effect on the next URL.
     */
    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
