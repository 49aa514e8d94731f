package tech.quabelia.core.jobs.drawer;

import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.R;

/** The wallet's top-up sheet. */
final class TopUp {
    private TopUp() {
    }

    static Dialog shown(AppRun run) throws Exception {
        Wait.until(run, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.amountField) != null, "the top-up sheet");
        run.step(); // the sheet's set-up runs once its window is attached
        return ShadowDialog.getLatestDialog();
    }
}
