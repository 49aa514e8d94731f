/*
 * Result handler for the scanner launcher. When c is -1, it posts a CodeScanned event with the
 * scanned-code string extra read from d, or null when d is null. Any other result posts nothing.
 */
package tech.quabelia.client.presentation.mainscreen;

import android.content.Intent;

import tech.quabelia.shared.eventBus.BaseEventKt;

import unnamed.ActivityResult;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ScanEvents;
import unnamed.Unit;

public final class ScanResultHandler extends Lambda implements Function1 {
    /**
     * Holds no state, so the single instance serves scanQrLauncher for every scan.
     */
    public static final ScanResultHandler instance = new ScanResultHandler();

    @Override
    public Object invoke(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.c == -1) {
            Intent data;
            BaseEventKt.post(new ScanEvents.CodeScanned((data = it.d) == null ? null
                    : data.getStringExtra("tech.quabelia.client.camera.presentation.KEY_SCANNED_CODE")));
        }
        return Unit.INSTANCE;
    }

    public ScanResultHandler() {
        super(1);
    }
}
