/*
 * Switch lookup table for l07, filled once at class load. On gets 1, Off gets 2 and Indeterminate
 * gets 3. Any other constant keeps 0.
 */
package unnamed;

public abstract class ToggleStateMapping {
   public static final int[] $SwitchMap$unnamed$l07;

   // Maps each l07 constant's ordinal to its switch case number.
   static {
      int[] cases = new int[l07.values().length];
      try {
         cases[l07.On.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cases[l07.Off.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         cases[l07.Indeterminate.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$l07 = cases;
   }
}
