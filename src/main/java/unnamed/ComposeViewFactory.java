/*
 * Declares one method that wraps an AbstractComposeView and returns a ViewDisposer, plus a
 * constant initialValue of 0.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

public interface ComposeViewFactory {
    public static final int initialValue = createInitialValue();

    static int createInitialValue() {
        return 0;
    }

    ViewDisposer createComposeHolder(AbstractComposeView view);
}
