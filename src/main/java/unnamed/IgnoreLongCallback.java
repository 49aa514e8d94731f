/*
 * Shared one-argument function that unboxes its argument as a long, discards it and returns b87.a.
 * A non-Number argument throws ClassCastException.
 */
package unnamed;

public final class IgnoreLongCallback extends li3 implements Function11 {

   public static final IgnoreLongCallback INSTANCE;

   static {
      IgnoreLongCallback instance = new IgnoreLongCallback();
      INSTANCE = instance;
   }

   public IgnoreLongCallback() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ((Number) value).longValue();
      return b87.a;
   }
}
