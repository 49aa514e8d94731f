/*
 * Drives a WebView that loads a driver form from the site host, with a locale path segment taken
 * from the marketing link in metadata. It sends that link and the session token as extra headers.
 * The WebView client shows loading while a page starts or a link is followed and hides it when the
 * page finishes. It also injects script that routes page messages to the Android side. Messages
 * that come back through onPostMessageReceived end the form: at once for an unsuccessful signIn,
 * or five seconds after the first successful formSubmitted.
 */
package tech.quabelia.core.app.modules.driver.independentDriverForm;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tech.quabelia.core.app.components.entities.WebViewPostMessage;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.BuildConfigHelper;
import tech.quabelia.core.network.entity.app.request.MarketingView;
import tech.quabelia.core.network.entity.app.response.MetadataResponse;
import tech.quabelia.core.rxTimers.SingleTimer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class IndependentDriverFormPresenter extends BasePresenter<IndependentDriverFormContract.View> implements IndependentDriverFormContract.Presenter {
   public MetadataManager metadataManager;
   public SessionManager sessionManager;
   /**
    * The most recently parsed message; null when the last message could not be parsed.
    */
   private WebViewPostMessage postMessage;
   /**
    * Set by the first successful formSubmitted message and never reset, so one presenter schedules
    * at most one completion timer.
    */
   private boolean startedCountDown;

   public IndependentDriverFormPresenter() {
      // Fills metadataManager and sessionManager. Until then their getters throw an
      // uninitialized-property exception.
      DependencyInjection.INSTANCE.getCoreComponent().inject(this);
   }

   public final MetadataManager getMetadataManager() {
      MetadataManager metadataManager = this.metadataManager;
      if (metadataManager != null) {
         return metadataManager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
         throw null;
      }
   }

   public final void setMetadataManager(MetadataManager metadataManager) {
      Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
      this.metadataManager = metadataManager;
   }

   public final SessionManager getSessionManager() {
      SessionManager sessionManager = this.sessionManager;
      if (sessionManager != null) {
         return sessionManager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
         throw null;
      }
   }

   public final void setSessionManager(SessionManager sessionManager) {
      Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
      this.sessionManager = sessionManager;
   }

   // Takes the locale segment from the marketing link's path.
   private final String getExtendedLocale() {
      // A link with no path, or no link at all, gives an empty path here.
      String path = Uri.parse(this.getMarketingUrl()).getPath();
      if (path == null) {
         path = "";
      }

      // Kotlin's split keeps empty parts. For the path "/es/drivers" it gives "", "es", "drivers";
      // the leading slash picks index 1, giving "es". For "es/drivers" index 0 is picked. For "/"
      // the parts are "" and "", so the locale is empty, as it is for an empty path.
      List segments = StringsKt.split(path, new String[]{"/"}, false, 0);
      String locale = "";
      if (!segments.isEmpty() && !path.isEmpty()) {
         String firstChar = path.substring(0, 1);
         Intrinsics.checkNotNullExpressionValue(firstChar, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         locale = (String)(Intrinsics.areEqual(firstChar, "/") ? segments.get(1) : segments.get(0));
      }

      return locale;
   }

   private final String getMarketingUrl() {
      // Missing metadata, a missing marketing view or a missing link each lead to an empty string.
      MetadataResponse metadata = this.getMetadataManager().getMetadata();
      MarketingView marketingView = metadata != null ? metadata.getMarketingView() : null;
      if (marketingView != null) {
         String link = marketingView.getLink();
         if (link != null) {
            return link;
         }
      }

      return "";
   }

   @Override
   public Map<String, String> getExtraHeaders() {
      // A new map is built on every call, so it reflects the current link and auth token.
      Map<String, String> extraHeaders = new HashMap<>();
      extraHeaders.put("x-redirect-url", this.getMarketingUrl());
      extraHeaders.put("x-client-access-token", this.getSessionManager().getAuthToken());
      return extraHeaders;
   }

   @Override
   public String getFormUrl() {
      // Builds the https scheme, the site authority from build config, then the locale segment,
      // then a "redirect" segment. So the locale "es" gives a path of /es/redirect on the site
      // host.
      String formUrl = (new Uri.Builder()).scheme("https").authority(BuildConfigHelper.INSTANCE.getSiteUrl()).appendPath(this.getExtendedLocale()).appendPath("redirect").build().toString();
      Intrinsics.checkNotNullExpressionValue(formUrl, "Builder().scheme(\"https\"\u2026rect\").build().toString()");
      return formUrl;
   }

   @Override
   public WebViewClient getWebViewClient() {
      return new WebViewClient() {
         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            IndependentDriverFormContract.View formView = IndependentDriverFormPresenter.this.getView();
            if (formView != null) {
               formView.showLoading(true);
            }

            if (view != null) {
               // The script result is ignored.
               view.evaluateJavascript("window.webkit = { messageHandlers: { callbackHandler: window.AndroidListener} }", value -> {
               });
            }
         }

         @Override
         public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            IndependentDriverFormContract.View formView = IndependentDriverFormPresenter.this.getView();
            if (formView != null) {
               formView.showLoading(false);
            }

            if (view != null) {
               // Once the page has loaded, adds a listener for message events on window.parent.
               // Each event's data is turned into a JSON string and passed to
               // Android.receiveMessage.
               view.loadUrl("javascript:(function() {window.parent.addEventListener ('message', function(event) { Android.receiveMessage(JSON.stringify(event.data));});})()");
            }
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            IndependentDriverFormContract.View formView = IndependentDriverFormPresenter.this.getView();
            if (formView != null) {
               formView.showLoading(true);
            }

            // Returning false lets the WebView load the URL itself. Only the loading indicator is
            // shown here, and onPageFinished hides it again.
            return false;
         }
      };
   }

   @Override
   public WebChromeClient getWebChromeClient() {
      return new WebChromeClient() {
         @Override
         public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            IndependentDriverFormContract.View formView = IndependentDriverFormPresenter.this.getView();
            if (formView != null) {
               formView.openFile(filePathCallback);
            }

            // Returning true tells the WebView the chooser is handled here, so the view that got
            // the callback is the one that must answer it.
            return true;
         }
      };
   }

   @Override
   public void onPostMessageReceived(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      // A null result from parsing counts as unsuccessful and has no action, so nothing further
      // happens.
      WebViewPostMessage receivedMessage = WebViewPostMessage.Companion.fromMessage(message);
      this.postMessage = receivedMessage;
      Boolean success = receivedMessage != null ? receivedMessage.getSuccess() : null;
      boolean succeeded = success != null ? success : false;
      // An unsuccessful message ends the form only when its action is signIn. Any other action is
      // ignored.
      if (!succeeded) {
         WebViewPostMessage postMessage = this.postMessage;
         String action = postMessage != null ? postMessage.getAction() : null;
         if (Intrinsics.areEqual(action != null ? action : "", "signIn")) {
            IndependentDriverFormContract.View view = this.getView();
            if (view != null) {
               view.onFormComplete();
            }
         }
      } else {
         WebViewPostMessage postMessage = this.postMessage;
         String action = postMessage != null ? postMessage.getAction() : null;
         // A successful message starts the timer only when its action is formSubmitted and no
         // timer has been started yet. Every other case does nothing.
         if (Intrinsics.areEqual(action != null ? action : "", "formSubmitted") && !this.startedCountDown) {
            // Set before the timer starts, so a repeated formSubmitted message arriving during the
            // five-second wait does not schedule a second completion.
            this.startedCountDown = true;
            // Completes the form five seconds after it was submitted.
            new SingleTimer(null, () -> {
               // The view is looked up when the timer fires. If no view is attached by then, the
               // completion is dropped.
               IndependentDriverFormContract.View view = this.getView();
               if (view != null) {
                  view.onFormComplete();
               }

               return Unit.INSTANCE;
            }).start(5L, TimeUnit.SECONDS);
         }
      }
   }
}
