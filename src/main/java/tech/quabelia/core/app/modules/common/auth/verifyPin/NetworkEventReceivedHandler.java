package tech.quabelia.core.app.modules.common.auth.verifyPin;

import tech.quabelia.core.network.eventBus.Event;

import unnamed.Function11;
import unnamed.b87;
import unnamed.li3;

// Ignores network events
final class NetworkEventReceivedHandler extends li3 implements Function11 {
   /**
    * One shared stateless instance. Every event is accepted and dropped, and the same constant is
    * returned each time.
    */
   public static final NetworkEventReceivedHandler INSTANCE = new NetworkEventReceivedHandler();

   public final void invoke(Event it) {
   }

   @Override
   public Object invoke(Object o) {
      invoke((Event) o);
      return b87.a;
   }

   public NetworkEventReceivedHandler() {
      super(1);
   }
}
