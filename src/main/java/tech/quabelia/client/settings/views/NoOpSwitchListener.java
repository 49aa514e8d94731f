/*
 * Default switch callback for SettingView: it unboxes the Boolean argument and returns Unit with
 * no other effect.
 */
package tech.quabelia.client.settings.views;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Unit;

public final class NoOpSwitchListener extends Lambda implements Function1 {
    public static final NoOpSwitchListener DEFAULT_LISTENER = new NoOpSwitchListener();

    @Override
    public Object invoke(Object enabled) {
        ((Boolean) enabled).booleanValue();
        return Unit.INSTANCE;
    }

    public NoOpSwitchListener() {
        // Declares a function of one argument.
        super(1);
    }
}
