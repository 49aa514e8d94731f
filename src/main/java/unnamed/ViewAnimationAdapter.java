/*
 * lj7 base whose onStart and onEnd do nothing. Subclasses override only the callbacks they use.
 */
package unnamed;

import android.view.View;

public abstract class ViewAnimationAdapter implements lj7 {

   @Override
   public void onEnd() {
   }

   @Override
   public void onStart(View view) {
   }
}
