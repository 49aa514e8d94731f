package tech.quabelia.core.jobs.drawer;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import tech.quabelia.core.AppRun;

/** The app's alert dialogs, as the user answers them. */
final class Dialogs {
    private Dialogs() {
    }

    static AlertDialog shown(AppRun run) throws Exception {
        Wait.until(run, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "an alert");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        run.step(); // the dialog's on-show work (the app sets its button handlers there)
        return dialog;
    }

    static void tapPositive(AppRun run) throws Exception {
        AppRun.click(shown(run).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void tapNegative(AppRun run) throws Exception {
        AppRun.click(shown(run).getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    /** The message of the alert on show, or null without one. */
    static String message(Dialog dialog) {
        android.widget.TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
