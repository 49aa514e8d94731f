/*
 * Radio group listener shared by two screens, selected by kind. Kind 0 forwards the group and
 * checked id to LanguageActivity.onLanguageRadioChecked. Any other kind forwards them, with an
 * ActivityOrdersPositionBinding, to OrdersPositionActivity.onPositionCheckedChanged.
 */
package unnamed;

import android.widget.RadioGroup;

import tech.quabelia.core.app.modules.common.language.LanguageActivity;
import tech.quabelia.core.app.modules.driver.settings.ordersPosition.OrdersPositionActivity;
import tech.quabelia.core.databinding.ActivityOrdersPositionBinding;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final int kind; 
   /**
    * Must be a LanguageActivity for kind 0 and an ActivityOrdersPositionBinding otherwise, or the
    * cast throws ClassCastException.
    */
   public final Object target; 

   public RadioCheckListener(Object obj, int kind) {
      this.kind = kind;
      this.target = obj;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      switch(currentKind) {
      case 0:
         LanguageActivity.onLanguageRadioChecked((LanguageActivity)currentTarget, group, checkedId);
         break;
      default:
         OrdersPositionActivity.onPositionCheckedChanged((ActivityOrdersPositionBinding)currentTarget, group, checkedId);
      }
   }
}
