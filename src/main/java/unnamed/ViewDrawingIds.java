/*
 * Returns a View's unique drawing id after passing the view and the name "view" to dw3.s.
 * getUniqueDrawingId exists only from API level 29.
 */
package unnamed;

import android.view.View;

public abstract class ViewDrawingIds {

   public static final long uniqueDrawingId(View view) {
      dw3.s(view, "view");
      return view.getUniqueDrawingId();
   }
}
