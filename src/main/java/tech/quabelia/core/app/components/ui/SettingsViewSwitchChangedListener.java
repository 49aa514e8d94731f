/*
 * A singleton default listener that ignores every toggle. Its Object overload casts the argument
 * to Boolean and returns Unit.
 */
package tech.quabelia.core.app.components.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SettingsViewSwitchChangedListener extends Lambda implements Function1 {
	public static final SettingsViewSwitchChangedListener INSTANCE = new SettingsViewSwitchChangedListener();

	SettingsViewSwitchChangedListener() {
		super(1);
	}

	@Override
	public Object invoke(Object p1) {
		invoke(((Boolean)p1).booleanValue());
		return Unit.INSTANCE;
	}

	public final void invoke(boolean checked) {
	}
}
