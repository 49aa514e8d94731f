/*
 * Defines the presenter and view interfaces for the orders position settings screen. The presenter
 * takes a DriverOrdersPosition to save, and the view shows a loading state and displays the
 * current position. The view's DefaultImpls holder forwards the four shared close and popup
 * actions to the base contract's helpers.
 */
package tech.quabelia.core.app.modules.driver.settings.ordersPosition;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition;
import tech.quabelia.core.network.entity.ws.client.Performance;

public final class OrdersPositionContract {
   public interface Presenter extends BaseContract.Presenter<OrdersPositionContract.View> {
      void saveOrderPosition(DriverOrdersPosition ordersPosition);
   }

   public interface View extends BaseContract.View {
      void showLoading(boolean show);

      void setOrderPosition(DriverOrdersPosition ordersPosition);

      // Default method bodies delegated to the base contract
      final class DefaultImpls {
         /**
          * Each forwarder passes the view and its arguments through unchanged, so the base
          * contract's behaviour applies with no screen-specific change.
          */
         public static void closeView(View view) {
            BaseContract.View.DefaultImpls.closeView(view);
         }

         public static void dismissCancelOrderPopup(View view) {
            BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
         }

         public static void onCancelOrderError(View view, String message) {
            BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
         }

         public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
               Performance performance) {
            BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
         }
      }
   }
}
