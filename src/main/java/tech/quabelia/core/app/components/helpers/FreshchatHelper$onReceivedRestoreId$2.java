/*
 * Serves as the error callback that onReceivedRestoreId passes to updateUserProfile. The typed
 * invoke only null-checks the ApiError, so a failed restore id upload has no effect on the app.
 */
package tech.quabelia.core.app.components.helpers;

import tech.quabelia.core.network.core.ApiError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FreshchatHelper$onReceivedRestoreId$2 extends Lambda implements Function1 {
    public static final FreshchatHelper$onReceivedRestoreId$2 INSTANCE = new FreshchatHelper$onReceivedRestoreId$2();

    public FreshchatHelper$onReceivedRestoreId$2() {
        super(1);
    }

    // A failed profile update is ignored.
    public final void invoke(ApiError it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        // The cast assumes the caller hands an ApiError; any other type fails here with
        // ClassCastException.
        invoke((ApiError) o);
        return Unit.INSTANCE;
    }
}
