/*
 * Loading the class runs a one-time setup. It registers an oh1 through qo5.f and, when b07.a() is
 * false, also registers a t9(9) through qo5.d.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class ProviderInitializer {
   public static final int STATE; 

   // Registration runs once, when the class is loaded.
   static {
      STATE = 0;
      new t9(9);
      int configNameField = to5.CONFIG_NAME_FIELD_NUMBER;

      try {
         qo5.f(new oh1());
         if (!b07.a()) {
            qo5.d(new t9(9), true);
         }
      } catch (GeneralSecurityException e) {
         // A failure here makes class loading fail, and later uses of the class throw
         // NoClassDefFoundError.
         throw new ExceptionInInitializerError(e);
      }
   }
}
