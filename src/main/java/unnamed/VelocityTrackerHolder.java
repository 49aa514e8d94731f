/*
 * Single shared instance created at class load. Its public VelocityTracker field starts as null,
 * and any code can set it.
 */
package unnamed;

import android.view.VelocityTracker;

public final class VelocityTrackerHolder {

   public static final VelocityTrackerHolder INSTANCE;
      public VelocityTracker tracker;

   static {
      VelocityTrackerHolder instance = new VelocityTrackerHolder();
      INSTANCE = instance;
   }
}
