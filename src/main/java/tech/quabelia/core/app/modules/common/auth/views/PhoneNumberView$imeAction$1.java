package tech.quabelia.core.app.modules.common.auth.views;

import unnamed.b87;
import unnamed.li3;
import unnamed.sh2;

/**
 * Stateless no-op IME action shared as a singleton. It is the default until setImeAction replaces
 * it.
 */
final class PhoneNumberView$imeAction$1 extends li3 implements sh2 {
    public static final PhoneNumberView$imeAction$1 INSTANCE = new PhoneNumberView$imeAction$1();

    public PhoneNumberView$imeAction$1() {
        super(0);
    }

    @Override // unnamed.sh2
    public Object invoke() {
        invokeInternal();
        return b87.a;
    }

    // Default IME action does nothing.
    public final void invokeInternal() {
    }
}
