package tech.quabelia.core.jobs.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays the part of a WebView's engine, which Robolectric lacks: loads the page the app asked for
 * over HTTP, tells the app's WebViewClient as a WebView does, and follows a link the user taps.
 */
final class Browser {
    private final WebView view;
    private final OkHttpClient http = new OkHttpClient();
    String page;

    Browser(WebView view) {
        this.view = view;
    }

    /** Loads the URL the app last gave the WebView. */
    Browser load() throws Exception {
        return open(shadowOf(view).getLastLoadedUrl());
    }

    private Browser open(String url) throws Exception {
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            page = response.body().string();
        }
        client.onPageFinished(view, url);
        return this;
    }

    /** The user taps the page's link with this id: the app's client may take it, else the page loads. */
    void tap(String linkId) throws Exception {
        Matcher link = Pattern.compile("<a id=\"" + linkId + "\" href=\"([^\"]+)\"").matcher(page);
        if (!link.find()) throw new AssertionError("no link " + linkId + " in " + page);
        String url = link.group(1);
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) open(url);
    }
}
