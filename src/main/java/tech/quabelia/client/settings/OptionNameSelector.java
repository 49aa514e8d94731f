/*
 * Shared, stateless function that maps an Option to its name, used as the label selector when
 * SettingsActivity builds the wishes subtitle.
 */
package tech.quabelia.client.settings;

import tech.quabelia.shared.entity.app.Option;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;

public final class OptionNameSelector extends Lambda implements Function1 {
    public static final OptionNameSelector NAME_SELECTOR = new OptionNameSelector();

    @Override
    public Object invoke(Object p1) {
        Intrinsics.e((Option) p1, "it");
        return ((Option) p1).getName();
    }

    public OptionNameSelector() {
        super(1);
    }
}
