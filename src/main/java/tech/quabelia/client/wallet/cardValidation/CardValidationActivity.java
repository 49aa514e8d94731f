/*
 * Shows the card's 3-D Secure page in a WebView. It finishes with -1 when the presenter reports
 * success and with 0 on failure. onCreate creates and attaches the presenter and reads the URL
 * from the intent before calling super.onCreate. initViews enables JavaScript, installs the
 * presenter's WebViewClient, shows the loading state and loads the page. The client's callbacks
 * then toggle setLoading and end the screen.
 */
package tech.quabelia.client.wallet.cardValidation;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingRetryOverlay;

import unnamed.CardBackButtonListener;
import unnamed.CardValidationContract;
import unnamed.CardValidationView;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.WalletIds;
import unnamed.WalletLayouts;

public final class CardValidationActivity extends BaseActivityView<CardValidationView, CardValidationContract> implements CardValidationView {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public CardValidationContract presenter;
    /**
     * Empty until onCreate copies in the intent's URL.
     */
    public String url = "";

    public final int layoutId = WalletLayouts.activity_card_validation;

    @Override
    public void onAuthSuccess() {
        BaseActivityView.finishWithResult$default(this, -1, null, 2, null);
    }

    @Override
    public void onAuthFailure() {
        BaseActivityView.finishWithResult$default(this, 0, null, 2, null);
    }

    @Override
    public void setLoading(boolean loading) {
        // 4 is View.INVISIBLE, which hides the page but keeps its space while the loading overlay
        // is shown.
        if (loading) {
            ((WebView) findViewById(WalletIds.webView)).setVisibility(4);
            ((LoadingRetryOverlay) findViewById(WalletIds.loadingOverlay)).showLoadingState();
            return;
        }
        ((WebView) findViewById(WalletIds.webView)).setVisibility(0);
        ((LoadingRetryOverlay) findViewById(WalletIds.loadingOverlay)).hideOverlay();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initViews() {
        ((Toolbar) findViewById(WalletIds.toolbar)).setNavigationOnClickListener(new CardBackButtonListener(this));
        ((WebView) findViewById(WalletIds.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewById(WalletIds.webView)).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((WebView) findViewById(WalletIds.webView)).setWebViewClient(getPresenter().createWebViewClient(this.url));
        // Loading is shown before loadUrl. After that, the client's page-start and page-finish
        // callbacks switch it.
        setLoading(true);
        ((WebView) findViewById(WalletIds.webView)).loadUrl(this.url);
    }

    @Override
    public CardValidationContract getPresenter() {
        CardValidationContract cardValidationContract = this.presenter;
        if(cardValidationContract != null) {
            return cardValidationContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.presenter = new CardValidationPresenter();
        MvpPresenter mvpPresenter = getPresenter();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        mvpPresenter.attach(this, lifecycle);
        String stringExtra = getIntent().getStringExtra("3dsecure_url_key");
        // A missing extra leaves the literal text "null" as the url, and initViews loads that
        // text.
        String id = "null";
        if(stringExtra == null) {
            stringExtra = id;
        }
        this.url = stringExtra;
        // Called last, so base-class setup in onCreate already sees both the presenter and the
        // url.
        super.onCreate(bundle);
    }
}
