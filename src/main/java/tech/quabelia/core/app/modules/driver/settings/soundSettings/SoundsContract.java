/*
 * Pairs the sound settings presenter and view. The presenter loads stored sound flags and saves a
 * list of sound and flag pairs, while the view sets one checkbox per sound and wires its
 * listeners. DefaultImpls forwards the four shared close and popup actions to the base contract.
 */
package tech.quabelia.core.app.modules.driver.settings.soundSettings;

import java.util.ArrayList;

import tech.quabelia.core.app.components.entities.Sound;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.Pair;

public interface SoundsContract {
   public interface Presenter extends BaseContract.Presenter<SoundsContract.View> {
      void getSoundSettings();

      /**
       * Each pair ties a Sound to whether its checkbox is on.
       */
      void save(ArrayList<Pair<Sound, Boolean>> preferences);
   }

   public interface View extends BaseContract.View {
      /**
       * SoundSettingsPresenter calls this once, after setting all five checkbox values.
       */
      void setListeners();

      void setCheckboxValue(Sound sound, boolean checked);

      // Default method bodies delegated to the base contract
      public static final class DefaultImpls {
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
