/*
 * Holds one AbstractComposeView in a final field that is set at construction.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeViewHolder {

   public final AbstractComposeView view;
      public ComposeViewHolder(AbstractComposeView view) {
      this.view = view;
   }
}
