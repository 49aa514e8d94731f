/*
 * Web page viewer that receives a URL and an optional title as intent extras under the keys built
 * in the static block. With a title, the action bar shows the title with the URL as subtitle.
 * Without one, the URL starts as the title, and PageTitleClient replaces title and subtitle after
 * each page finishes loading. The up button finishes the activity.
 */
package tech.quabelia.core.customTabs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import tech.quabelia.core.databinding.ActivityWebviewBinding;

public final class WebViewActivity extends AppCompatActivity {
    public static final WebViewActivity Companion = null;

    public static final String extraTitle;
    public static final String extraUrl;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        String title = this.getIntent().getStringExtra(extraTitle);
        String url = this.getIntent().getStringExtra(extraUrl);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // With no title, the URL itself becomes the title, and if the URL is also missing the
            // title is set to null.
            if (title == null) {
                supportActionBar.setTitle(url);
            } else {
                supportActionBar.setTitle(title);
                supportActionBar.setSubtitle(url);
            }
        }

        // The layout root is the WebView itself.
        WebView webView = binding.getRoot();
        // A missing URL extra leaves the WebView with nothing loaded.
        if (url != null) {
            webView.loadUrl(url);
        }

        WebSettings webViewSettings = webView.getSettings();
        // JavaScript is enabled for every page shown in this WebView.
        webViewSettings.setJavaScriptEnabled(true);

        // The title-updating client is installed only when no title was passed, so a given title
        // stays fixed while the user browses.
        if (title == null) {
            webView.setWebViewClient(new PageTitleClient(supportActionBar));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives with the android.R.id.home id and closes
            // the screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    static {
        // Keys are prefixed with the class name, for example
        // "tech.quabelia.core.customTabs.WebViewActivity.EXTRA_URL".
        extraTitle = Intrinsics.stringPlus(WebViewActivity.class.getName(), ".EXTRA_TITLE");
        extraUrl = Intrinsics.stringPlus(WebViewActivity.class.getName(), ".EXTRA_URL");
    }
}
