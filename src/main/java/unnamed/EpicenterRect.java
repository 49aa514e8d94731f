/*
 * Transition epicenter callback over one fixed Rect. Mode 0 returns the Rect as is, even null or
 * empty. Any other mode filters out a missing or empty Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRect extends Transition.EpicenterCallback {
   
   /**
    * Kept by reference, so later changes to this Rect show up in the next onGetEpicenter call.
    */
   public final Rect epicenter; 
   public final int mode;

   public EpicenterRect(Rect epicenter, int mode) {
      this.mode = mode;
      this.epicenter = epicenter;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      switch (mode) {
         case 0:
            return epicenter;
         default:
            // An empty rectangle counts as no epicenter.
            return epicenter == null || epicenter.isEmpty() ? null : epicenter;
      }

   }
}
