/*
 * Keeps a copy of a 3x3 matrix value array and pushes it to a View. Index 2 is the x translation
 * and index 5 the y translation in Matrix.setValues order. The fields translationX and
 * translationY mirror them. applyTranslation writes both back into the array and the Matrix, then
 * hands the view and the Matrix to gk7.a.E.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewMatrixTransformer {

   public float translationX;

   public float translationY;

   public final float[] values;

   public final View view;

   public final Matrix matrix = new Matrix();

   public ViewMatrixTransformer(View view, float[] values) {
      this.view = view;
      // Cloned, so later changes to the caller's array do not reach this object.
      this.values = values.clone();
      this.translationX = this.values[2];
      this.translationY = this.values[5];
      this.applyTranslation();
   }

   public final void applyTranslation() {
      this.values[2] = this.translationX;
      this.values[5] = this.translationY;
      this.matrix.setValues(this.values);
      gk7.a.E(this.view, this.matrix);
   }
}
