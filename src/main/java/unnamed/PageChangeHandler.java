/*
 * Callback that receives the ViewPager with its previous and new iz4 adapters.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface PageChangeHandler {
   void onAdapterChanged(ViewPager viewPager, iz4 oldAdapter, iz4 newAdapter);
}
