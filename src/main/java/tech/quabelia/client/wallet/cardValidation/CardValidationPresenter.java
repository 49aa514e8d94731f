/*
 * Builds the WebViewClient that drives card validation. Page start and URL loads turn loading on,
 * and page finish turns it off. A URL containing the auth/true or auth/false path calls
 * onAuthSuccess or onAuthFailure. Main-frame errors and errors from the older error callback both
 * count as failure. Each callback reads the presenter's view when it fires and does nothing if no
 * view is attached.
 */
package tech.quabelia.client.wallet.cardValidation;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.CardValidationContract;
import unnamed.CardValidationView;
import unnamed.Intrinsics;
import unnamed.Strings;

public final class CardValidationPresenter extends BasePresenter<CardValidationView> implements CardValidationContract {
    @Override
    public WebViewClient createWebViewClient(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                // Hides the overlay once any page, including a redirect target, finishes loading.
                CardValidationView cardValidationView = CardValidationPresenter.this.view;
                if (cardValidationView != null) {
                    cardValidationView.setLoading(false);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                super.onPageStarted(webView, pageUrl, bitmap);
                CardValidationView cardValidationView = CardValidationPresenter.this.view;
                if (cardValidationView != null) {
                    cardValidationView.setLoading(true);
                }
            }

            // Finishes once the redirect reports the authentication result.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
                CardValidationView cardValidationView = CardValidationPresenter.this.view;
                if (cardValidationView != null) {
                    cardValidationView.setLoading(true);
                }
                if (pageUrl != null) {
                    // A substring check, so a result URL still matches when it has query
                    // parameters or a different scheme prefix.
                    if (Strings.contains(pageUrl, "stage.wallet.api.example/api/stripe/auth/true", false, 2)) {
                        CardValidationView successView = CardValidationPresenter.this.view;
                        if (successView != null) {
                            successView.onAuthSuccess();
                        }
                    } else if (Strings.contains(pageUrl, "stage.wallet.api.example/api/stripe/auth/false", false, 2)) {
                        CardValidationView failureView = CardValidationPresenter.this.view;
                        if (failureView != null) {
                            failureView.onAuthFailure();
                        }
                    }
                }
                // Returning false lets the WebView load every URL itself, including the result
                // URLs, after the view has been told the outcome.
                return false;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                CardValidationView cardValidationView = CardValidationPresenter.this.view;
                // Only main-frame failures end validation. A failed image or script does not.
                if (cardValidationView != null && webResourceRequest.isForMainFrame()) {
                    cardValidationView.onAuthFailure();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                CardValidationView cardValidationView = CardValidationPresenter.this.view;
                if (cardValidationView != null) {
                    cardValidationView.onAuthFailure();
                }
            }
        };
    }
}
