/*
 * Turns the web view's page events into card validation results. Page start and finish toggle the
 * view's loading indicator, and load errors report a validation error. Each navigation URL is
 * matched against the constants in CardValidationPresenterKt to report success or failure. Every
 * callback fetches the view again and does nothing when getView() returns null.
 */
package tech.quabelia.core.app.modules.client.wallet.cardValidation;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tech.quabelia.core.app.modules.client.wallet.cardValidation.CardValidationContract.Presenter;
import tech.quabelia.core.app.modules.client.wallet.cardValidation.CardValidationContract.View;
import tech.quabelia.core.mvp.BasePresenter;

import kotlin.text.StringsKt;

public final class CardValidationPresenter extends BasePresenter<View> implements Presenter {

    @Override
    public WebViewClient getWebViewClient() {
        // A new client is built on each call, and it only reports to the view once it has been set
        // on the web view.
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                View validationView = getView();
                if (validationView != null) {
                    validationView.showLoading(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                View validationView = getView();
                if (validationView != null) {
                    validationView.showLoading(false);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                View validationView = getView();
                // Failures of sub-resources such as images are ignored; only a main-frame failure
                // ends the validation as an error.
                if (validationView != null && request.isForMainFrame()) {
                    validationView.onValidationError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                View validationView = getView();
                if (validationView != null) {
                    validationView.onValidationError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                View validationView = getView();
                if (validationView != null) {
                    validationView.showLoading(true);
                }
                if (url != null) {
                    View resultView;

                    // Matching is a case-sensitive substring test, and the first matching branch
                    // wins. For example, a URL containing STRIPE_3D_SECURE followed by /true calls
                    // onValidationComplete once, while a URL matching none of the four fragments
                    // calls neither callback.
                    if (StringsKt.contains(url, CardValidationPresenterKt.STRIPE_3D_SECURE_TRUE, false)) {
                        resultView = getView();
                        if (resultView != null) {
                            resultView.onValidationComplete();
                        }
                    } else if (StringsKt.contains(url, CardValidationPresenterKt.STRIPE_3D_SECURE_FALSE, false)) {
                        resultView = getView();
                        if (resultView != null) {
                            resultView.onValidationError();
                        }
                    } else if (StringsKt.contains(url, CardValidationPresenterKt.FONDY_3D_SECURE_TRUE, false)) {
                        resultView = getView();
                        if (resultView != null) {
                            resultView.onValidationComplete();
                        }
                    } else if (StringsKt.contains(url, CardValidationPresenterKt.FONDY_3D_SECURE_FALSE, false)) {
                        resultView = getView();
                        if (resultView != null) {
                            resultView.onValidationError();
                        }
                    }
                }
                // Returning false lets the web view load every URL itself, including the result
                // URLs just reported.
                return false;
            }
        };
    }
}
