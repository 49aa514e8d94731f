/*
 * Gesture callbacks shared by two kinds of target, selected by mode. In mode 1 a
 * GestureCropImageView gets a posted o51 task on double tap and is moved by g on scroll. In mode 0
 * an oi6 object records where the double tap touched down. Any callback or mode without a case
 * falls back to SimpleOnGestureListener.
 */
package unnamed;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropGestureListener extends GestureDetector.SimpleOnGestureListener {
   /**
    * Cast to GestureCropImageView in mode 1 and to oi6 in mode 0. The mode must match the object's
    * type, or the cast throws ClassCastException.
    */
   public final Object target; 
   public int mode; 

   public CropGestureListener(GestureCropImageView view) {
      this(view, 1);
   }

   public CropGestureListener(Object obj, int mode) {
      this.mode = mode;
      this.target = obj;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      switch(mode) {
      case 1:
         GestureCropImageView view = (GestureCropImageView)target;
         float targetScale = view.getDoubleTapTargetScale();
         float x = event.getX();
         float y = event.getY();
         // Capping at getMaxScale bounds the requested change. For example, current 1, target 5
         // and max 3 give a delta of 3 - 1 = 2, not 4.
         if (targetScale > view.getMaxScale()) {
            targetScale = view.getMaxScale();
         }

         float currentScale = view.getCurrentScale();
         // The task is kept in view.x before it is posted, so the view holds a reference to the
         // pending o51.
         view.x = new o51(view, currentScale, targetScale - currentScale, x, y);
         view.post(view.x);
         return super.onDoubleTap(event);
      default:
         return super.onDoubleTap(event);
      }
   }

   @Override
   public final boolean onDoubleTapEvent(MotionEvent event) {
      switch(mode) {
      case 0:
         // 0 is MotionEvent.ACTION_DOWN, so only the touch-down within the double-tap gesture is
         // recorded. Move and up events change nothing.
         if (event.getActionMasked() == 0) {
            oi6 state = (oi6)target;
            state.w = true;
            state.x = new PointF(event.getX(), event.getY());
         }
         // Returns true for every double-tap event in mode 0, so the whole sequence is consumed.
         return true;
      default:
         return super.onDoubleTapEvent(event);
      }
   }

   @Override
   public final boolean onScroll(MotionEvent first, MotionEvent second, float distanceX, float distanceY) {
      switch(mode) {
      case 1:
         ((GestureCropImageView) target).g(-distanceX, -distanceY);
         return true;
      default:
         return super.onScroll(first, second, distanceX, distanceY);
      }
   }
}
