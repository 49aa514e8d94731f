/*
 * Turns the list of tutorial pages into fragments for a ViewPager2, one fragment per page. Pager
 * positions match list indices.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPage;

public final class TutorialAdapter extends FragmentStateAdapter {

   private final List<TutorialPage> pages;

   public TutorialAdapter(AppCompatActivity context, List<TutorialPage> pages) {
      // Fragments are tied to the activity's fragment manager and lifecycle.
      super(context.getSupportFragmentManager(), context.getLifecycle());
      this.pages = pages;
   }

   @Override
   public int getItemCount() {
      return pages.size();
   }

   @Override
   public TutorialFragment createFragment(int position) {
      // Each call makes a new fragment for the page at that index.
      return TutorialFragment.Companion.newInstance(pages.get(position));
   }
}
