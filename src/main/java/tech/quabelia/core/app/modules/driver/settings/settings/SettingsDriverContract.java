package tech.quabelia.core.app.modules.driver.settings.settings;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition;
import tech.quabelia.core.network.entity.ws.client.Performance;

/**
 * Presenter and view interfaces for the driver settings screen.
 */
public final class SettingsDriverContract {
   public interface Presenter extends BaseContract.Presenter<SettingsDriverContract.View> {
      /**
       * The view has showLoading, showContent and showError, so loading, the content and a failure
       * can each be toggled on its own.
       */
      void fetchSettings();

      void saveConsentMode(boolean enabled);
   }

   public interface View extends BaseContract.View {
      void showLoading(boolean show);

      void showContent(boolean show);

      void setNewOrderPositionSubtitle(DriverOrdersPosition ordersPosition);

      /**
       * The language comes as the string resource id of its title, not as a name.
       */
      void setLanguageSubtitle(int languageTitle);

      /**
       * Sounds come as a list of title string resource ids and not as Sound entries.
       */
      void setSoundSubtitle(ArrayList<Integer> soundTitles);

      void setVolumeSubtitle(int volume);

      void setConsentMode(boolean enabled);

      void showError(ApiError error);

      // Default method bodies delegated to the base contract
      final class DefaultImpls {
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
