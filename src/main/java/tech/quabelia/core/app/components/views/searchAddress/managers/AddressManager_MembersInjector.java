/*
 * Dagger members injector for AddressManager. It holds one provider for the address service and
 * one for the session manager. injectMembers sets the address service first and then the session
 * manager, taking a value from each provider on every call. The static inject methods assign the
 * public fields directly; AddressManager's own setters are not used, so this path skips their null
 * checks.
 */
package tech.quabelia.core.app.components.views.searchAddress.managers;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.addressService.AddressServiceManager;

public final class AddressManager_MembersInjector implements MembersInjector<AddressManager> {
   /**
    * Raw provider types; values are cast when injected.
    */
   private final Provider addressServiceProvider;
   private final Provider sessionManagerProvider;

   public AddressManager_MembersInjector(Provider addressServiceProvider, Provider sessionManagerProvider) {
      this.addressServiceProvider = addressServiceProvider;
      this.sessionManagerProvider = sessionManagerProvider;
   }

   public static MembersInjector<AddressManager> create(Provider addressServiceProvider, Provider sessionManagerProvider) {
      return (MembersInjector<AddressManager>)(new AddressManager_MembersInjector(addressServiceProvider, sessionManagerProvider));
   }

   public static void injectAddressService(AddressManager manager, AddressServiceManager addressService) {
      manager.addressService = addressService;
   }

   public static void injectSessionManager(AddressManager manager, SessionManager sessionManager) {
      manager.sessionManager = sessionManager;
   }

   /**
    * Replaces both fields each time it is called, including on an already injected manager.
    */
   @Override
   public void injectMembers(AddressManager manager) {
      injectAddressService(manager, (AddressServiceManager)this.addressServiceProvider.get());
      injectSessionManager(manager, (SessionManager)this.sessionManagerProvider.get());
   }
}
