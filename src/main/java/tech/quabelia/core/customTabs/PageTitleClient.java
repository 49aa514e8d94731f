/*
 * WebViewClient that, once each page finishes loading, copies the page's title and URL into the
 * given action bar. A null action bar leaves only the default behaviour. WebViewActivity installs
 * it when no title was passed in.
 */
package tech.quabelia.core.customTabs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class PageTitleClient extends WebViewClient {
    public final ActionBar actionBar;

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        if (this.actionBar != null) {
            this.actionBar.setTitle(view.getTitle());
            this.actionBar.setSubtitle(url);
        }

    }

    public PageTitleClient(ActionBar actionBar) {
        super();
        this.actionBar = actionBar;
    }
}
