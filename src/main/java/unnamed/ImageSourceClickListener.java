/*
 * Click handler for a two-way image source choice. Option 0 passes xv2.CAMERA to the pick
 * listener, and any other option passes xv2.GALLERY. Either way the dialog is dismissed after the
 * listener returns.
 */
package unnamed;

import android.view.View;

public final class ImageSourceClickListener implements View.OnClickListener {

   public final int option;

   public final rb dialog;

   public final uv2 pickListener;

   public ImageSourceClickListener(uv2 pickListener, rb dialog, int option) {
      this.option = option;
      this.pickListener = pickListener;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int selected = this.option;
      on dia = this.dialog;
      uv2 pick = this.pickListener;
      switch(selected) {
      case 0:
         pick.a(xv2.CAMERA);
         dia.dismiss();
         break;
      default:
         pick.a(xv2.GALLERY);
         dia.dismiss();
      }
   }
}
