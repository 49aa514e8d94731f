/*
 * Base for ci4 strategies that is enabled by default. Subclasses supply getCurrent and select,
 * which maps a candidate di4 to a result.
 */
package unnamed;

public abstract class SelectionStrategy implements ci4 {
   public boolean isEnabled() {
      return true;
   }

   public abstract di4 getCurrent();

   public abstract di4 select(di4 candidate);
}
