/*
 * Zero-argument function that calls owner.n with the stored argument and returns b87.a. Every
 * invoke repeats the call.
 */
package unnamed;

public final class DeferredInvocation extends li3 implements sh2 {
   public final qh0 owner; 
   public final Object argument; 

   public DeferredInvocation(qh0 owner, Object argument) {
      super(0);
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      this.owner.n(this.argument);
      return b87.a;
   }
}
