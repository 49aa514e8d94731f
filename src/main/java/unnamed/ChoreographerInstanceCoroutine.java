/*
 * Coroutine block that hands back the Choreographer of the thread it runs on. invoke builds a
 * fresh instance through create and runs its body once, with b87.a as the result. The body never
 * suspends.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerInstanceCoroutine extends no6 implements vh2 {

   public ChoreographerInstanceCoroutine(o11 completion) {
      super(2, completion);
   }

   @Override
   public final o11 create(Object value, o11 completion) {
      return (o11)(new ChoreographerInstanceCoroutine(completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ChoreographerInstanceCoroutine)this.create(scope, (o11)completion)).invokeSuspend(b87.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = v31.COROUTINE_SUSPENDED;
      jp.J0(result);
      // Choreographer.getInstance is per thread, so the result depends on the dispatcher thread. A
      // thread without a Looper gets an IllegalStateException.
      Choreographer choreographer = Choreographer.getInstance();
      return choreographer;
   }
}
