/*
 * Declares the presenter and view pair for the update screen; neither adds methods beyond the base
 * contract. The nested helpers pass each default view action on to the base contract's defaults.
 * Where a helper checks an argument first, a null there fails at this layer under the parameter's
 * name.
 */
package tech.quabelia.core.app.modules.common.update;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public interface UpdateContract {
   public interface Presenter extends BaseContract.Presenter<View> {
   }

   public interface View extends BaseContract.View {
      public static final class DefaultImpls {
         public static void closeView(UpdateContract.View view) {
            BaseContract.View.DefaultImpls.closeView(view);
         }

         public static void dismissCancelOrderPopup(UpdateContract.View view) {
            BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
         }

         public static void onCancelOrderError(UpdateContract.View view, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
         }

         /**
          * Only cancelReasons is checked for null; orderId and performance go to the base default
          * as given.
          */
         public static void showCancelOrderPopup(UpdateContract.View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
            Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
            BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
         }
      }
   }
}
