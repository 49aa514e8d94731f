package tech.quabelia.core.app.components.extension;

import android.app.Dialog;

import unnamed.Intrinsics;

public final class DialogExtensionsKt {
    /**
     * Any exception from dismiss is dropped, and the call always returns normally.
     */
    public static final void closeAlert(final Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        try {
            dialog.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Any exception from show is dropped. The caller cannot tell whether the dialog appeared.
     */
    public static final void showAlert(final Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        try {
            dialog.show();
        } catch (Exception ex) {
        }
    }
}
