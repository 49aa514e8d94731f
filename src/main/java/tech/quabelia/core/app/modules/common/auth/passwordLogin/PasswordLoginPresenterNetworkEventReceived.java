/*
 * Supplies one shared Function1 that takes a network Event, checks only that it is non-null, and
 * returns Unit, so the password-login screen ignores network events.
 */
package tech.quabelia.core.app.modules.common.auth.passwordLogin;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Network events are ignored on the password login screen
final class PasswordLoginPresenterNetworkEventReceived extends Lambda implements Function1 {
  public static final PasswordLoginPresenterNetworkEventReceived INSTANCE = new PasswordLoginPresenterNetworkEventReceived();

  public PasswordLoginPresenterNetworkEventReceived() {
    super(1);
  }

  public final void invoke(Event it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  @Override
  public Object invoke(Object o) {
    invoke((Event) o);
    return Unit.INSTANCE;
  }
}
