/*
 * Holds one shared function object that takes an Event, does nothing with it, and returns Unit.
 */
package tech.quabelia.core.app.modules.common.auth.verifyPin;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Ignores network events
final class NetworkEventReceivedHandler extends Lambda implements Function1 {
   public static final NetworkEventReceivedHandler INSTANCE = new NetworkEventReceivedHandler();

   public final void invoke(Event it) {
   }

   @Override
   public Object invoke(Object o) {
      invoke((Event) o);
      return Unit.INSTANCE;
   }

   public NetworkEventReceivedHandler() {
      // The value 1 given to Lambda is the arity, which matches Function1.
      super(1);
   }
}
