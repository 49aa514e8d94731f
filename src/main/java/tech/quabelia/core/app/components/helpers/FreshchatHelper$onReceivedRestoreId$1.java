/*
 * Serves as the success callback that onReceivedRestoreId passes to updateUserProfile. The typed
 * invoke only checks the response for null, and the Function1 form casts its argument and returns
 * Unit.
 */
package tech.quabelia.core.app.components.helpers;

import tech.quabelia.core.network.entity.app.response.UpdateUserResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FreshchatHelper$onReceivedRestoreId$1 extends Lambda implements Function1 {
    /**
     * One stateless instance is shared and passed for each update.
     */
    public static final FreshchatHelper$onReceivedRestoreId$1 INSTANCE = new FreshchatHelper$onReceivedRestoreId$1();

    public FreshchatHelper$onReceivedRestoreId$1() {
        super(1);
    }

    // A successful profile update needs no further handling.
    public final void invoke(UpdateUserResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        invoke((UpdateUserResponse) o);
        return Unit.INSTANCE;
    }
}
