/*
 * Defines the earnings screen contract. The presenter is an abstract base that loads data, returns
 * to the current week and steps to the next or previous period. The view receives the week label,
 * the row data with its currency, totals, a loading flag and whether each step direction is
 * allowed. The nested helpers pass the default view actions on to the base contract, checking
 * non-null arguments first.
 */
package tech.quabelia.core.app.modules.driver.earnings;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.Earnings;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public final class EarningsContract {
   /**
    * An abstract class rather than an interface, so concrete presenters get BasePresenter
    * behaviour and must supply the four navigation and loading methods.
    */
   public abstract static class Presenter extends BasePresenter<EarningsContract.View> {
      public abstract void getData();

      public abstract void getCurrentWeek();

      public abstract void goNext();

      public abstract void goPrevious();
   }

   public interface View extends BaseContract.View {
      /**
       * Tells the view whether stepping forward is allowed, so it can enable or disable that
       * control.
       */
      void setCanGoNext(boolean canGoNext);

      void setCanGoPrevious(boolean canGoPrevious);

      void setCurrentWeek(String week);

      /**
       * Carries the rows together with the currency they should be shown in.
       */
      void setData(ArrayList<Earnings> earnings, Currency currency);

      void setLoading(boolean loading);

      /**
       * Carries a week's summary: a total amount in the given currency, an integer count and a
       * text label.
       */
      void setWeekData(double total, Currency currency, int count, String label);

      public static final class DefaultImpls {
         public static void closeView(EarningsContract.View view) {
            BaseContract.View.DefaultImpls.closeView(view);
         }

         public static void dismissCancelOrderPopup(EarningsContract.View view) {
            BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
         }

         public static void onCancelOrderError(EarningsContract.View view, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
         }

         /**
          * Only cancelReasons is null-checked; performance is passed on as given.
          */
         public static void showCancelOrderPopup(EarningsContract.View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
            Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
            BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
         }
      }
   }
}
