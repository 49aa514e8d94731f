/*
 * Declares the view and presenter roles shared by the order bottom sheets. Views add a height
 * callback on top of BaseContract.View, and presenters add a request for an order by id plus a
 * handler for the order that comes back. DefaultImpls forwards each of its four default view
 * actions unchanged to BaseContract.View.DefaultImpls, so every sheet gets the base behaviour.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.base;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.Performance;

public interface BaseBottomSheetContract {
  interface View extends BaseContract.View {
    /**
     * BaseBottomSheetFragment implements this by reading the view's height inside a Runnable
     * queued with view.post and posting that height as a bus event.
     */
    void calculateViewHeight(android.view.View view);

    final class DefaultImpls {
      public static void closeView(tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View view) {
        tech.quabelia.core.mvp.BaseContract.View.DefaultImpls.closeView(view);
      }

      public static void showCancelOrderPopup(tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View view, long orderId,
          ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
        tech.quabelia.core.mvp.BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
      }

      public static void dismissCancelOrderPopup(tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View view) {
        tech.quabelia.core.mvp.BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
      }

      public static void onCancelOrderError(tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View view,
          String message) {
        tech.quabelia.core.mvp.BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
      }
    }
  }

  interface Presenter<V extends BaseBottomSheetContract.View> extends BaseContract.Presenter<V> {
    /**
     * In BaseBottomSheetPresenter the request goes out as an event, and the answer arrives later
     * through processOrder rather than as a return value.
     */
    void getOrder(long id);

    /**
     * Receives only orders whose event tag matches the presenter's tag.
     */
    void processOrder(Order order);
  }
}
