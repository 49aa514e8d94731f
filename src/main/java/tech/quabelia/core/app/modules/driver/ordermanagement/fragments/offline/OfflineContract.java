/*
 * Contract for the offline bottom-sheet screen. The presenter is asked to go online and to fill
 * the view from DriverStats and a Currency. In return, the view receives a greeting name, rating
 * and activity, earnings statistics, connection status changes and a request to stop its loading
 * state. DefaultImpls forwards each of its four default actions one level up to
 * BaseBottomSheetContract.View.DefaultImpls, which in turn forwards them to
 * BaseContract.View.DefaultImpls.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline;

import java.util.ArrayList;

import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.DriverStats;
import tech.quabelia.core.network.entity.ws.client.Performance;

public interface OfflineContract {
  interface View extends BaseBottomSheetContract.View {
    /**
     * In OfflineFragment this clears the go-online button's loading state. The fragment also calls
     * it itself when the connection is losing, lost or unavailable.
     */
    void hideLoading();

    /**
     * OfflineFragment passes every status to the go-online button before deciding whether to stop
     * loading.
     */
    void onConnectionStatusChanged(ConnectionStatus status);

    /**
     * OfflineFragment shows the earnings in the earnings field, formatted together with the
     * currency short name.
     */
    void setupStatistics(double earnings, Currency currency,
        int tripsTotal, String time);

    /**
     * activity is shown as a plain integer in the activity field.
     */
    void setupRatingAndActivity(double rating, int activity);

    /**
     * OfflineFragment turns the name into a greeting via getGreeting and shows it in the title.
     */
    void setupUserWelcome(String name);

    /**
     * Each method passes its arguments unchanged to the parent contract's DefaultImpls.
     */
    final class DefaultImpls {
      public static void closeView(tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflineContract.View view) {
        tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View.DefaultImpls.closeView(view);
      }

      public static void showCancelOrderPopup(tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflineContract.View view,
          long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
        tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
      }

      public static void dismissCancelOrderPopup(tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflineContract.View view) {
        tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View.DefaultImpls.dismissCancelOrderPopup(view);
      }

      public static void onCancelOrderError(tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflineContract.View view,
          String message) {
        tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract.View.DefaultImpls.onCancelOrderError(view, message);
      }
    }
  }

  interface Presenter extends BaseBottomSheetContract.Presenter<View> {
    /**
     * OfflineFragment calls this when the slide on its go-online button ends.
     */
    void goOnline();

    /**
     * OfflineFragment calls this on every onResume, right after bindView, with values read from
     * its arguments. Either value is null if the arguments were missing.
     */
    void setupData(DriverStats driverStats,
        Currency currency);
  }
}
