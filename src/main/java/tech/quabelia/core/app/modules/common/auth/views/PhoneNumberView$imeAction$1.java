/*
 * Supplies the default IME action for the phone number view: one shared, stateless instance whose
 * invoke runs an empty body and returns Unit, so pressing Done does nothing.
 */
package tech.quabelia.core.app.modules.common.auth.views;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PhoneNumberView$imeAction$1 extends Lambda implements Function0 {
    public static final PhoneNumberView$imeAction$1 INSTANCE = new PhoneNumberView$imeAction$1();

    public PhoneNumberView$imeAction$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    // Default IME action does nothing.
    public final void invokeInternal() {
    }
}
