/*
 * Defines the contract for a web-based driver form screen. The presenter supplies the page URL,
 * extra request headers, the WebView and WebChromeClient objects, and handles messages posted from
 * the page. The view shows or hides loading, opens a file picker on the page's request and reacts
 * when the form is complete. The nested helpers pass the base view actions on unchanged after
 * non-null checks.
 */
package tech.quabelia.core.app.modules.driver.independentDriverForm;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Map;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public final class IndependentDriverFormContract {
   public interface Presenter extends BaseContract.Presenter<IndependentDriverFormContract.View> {
      Map<String, String> getExtraHeaders();

      WebChromeClient getWebChromeClient();

      String getFormUrl();

      WebViewClient getWebViewClient();

      /**
       * Receives a raw message string from the page for the presenter to parse and act on.
       */
      void onPostMessageReceived(String message);
   }

   public interface View extends BaseContract.View {
      void onFormComplete();

      void showLoading(boolean loading);

      /**
       * The view receives the WebView's file callback and is the one that answers it with the
       * chosen file URIs.
       */
      void openFile(ValueCallback<Uri[]> callback);

      public static final class DefaultImpls {
         public static void closeView(IndependentDriverFormContract.View view) {
            BaseContract.View.DefaultImpls.closeView(view);
         }

         public static void dismissCancelOrderPopup(IndependentDriverFormContract.View view) {
            BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
         }

         public static void onCancelOrderError(IndependentDriverFormContract.View view, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
         }

         public static void showCancelOrderPopup(IndependentDriverFormContract.View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
            Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
            BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
         }
      }
   }
}
