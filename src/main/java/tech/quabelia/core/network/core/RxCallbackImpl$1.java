/*
 * A stateless zero-argument function shared through INSTANCE: invoke runs the empty invokeVoid and
 * returns Unit.INSTANCE, so callers get a value while nothing else happens.
 */
package tech.quabelia.core.network.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RxCallbackImpl$1 extends Lambda implements Function0 {
  public static final RxCallbackImpl$1 INSTANCE = new RxCallbackImpl$1();

  @Override
  public Object invoke() {
    invokeVoid();
    return Unit.INSTANCE;
  }

  public RxCallbackImpl$1() {
    super(0);
  }

  // Default onComplete does nothing
  public final void invokeVoid() {
  }
}
