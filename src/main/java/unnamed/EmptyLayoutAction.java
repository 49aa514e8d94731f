/*
 * Provides one shared single-argument function that ignores its argument and returns the unit
 * result.
 */
package unnamed;

public final class EmptyLayoutAction extends LambdaBase implements Function11 {
   public static final EmptyLayoutAction INSTANCE = new EmptyLayoutAction();

   public EmptyLayoutAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object layoutScope) {
      return UnitResult.INSTANCE;
   }
}
