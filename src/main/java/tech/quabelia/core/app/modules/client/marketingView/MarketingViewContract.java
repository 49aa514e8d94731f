/*
 * Pairs a web page screen's view and presenter. The presenter supplies both WebView clients and
 * the starting URL. The view shows or hides a loading indicator, reacts to a finished form, and
 * opens a file picker that must answer the callback it is given.
 */
package tech.quabelia.core.app.modules.client.marketingView;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import tech.quabelia.core.mvp.BaseContract;

public final class MarketingViewContract {

    public interface View extends BaseContract.View {
        void showLoading(boolean loading);

        void onFormComplete();

        void openFile(ValueCallback<Uri[]> filePathCallback);
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        WebChromeClient getWebChromeClient();

        WebViewClient getWebViewClient();

        String buildUrl(String marketingViewUrl);
    }
}
