/*
 * Dagger members injector that fills the five dependency fields of a SearchAddressList from the
 * providers given at construction. injectMembers sets address manager, geo service manager,
 * location service, session manager and address storage, in that order. It calls get on each
 * provider once per injection, so whether instances are shared depends on each provider's scope.
 * The static inject methods write the target's fields directly, which requires those fields to be
 * visible from this package.
 */
package tech.quabelia.core.app.components.views.searchAddress;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.db.address.AddressStorage;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.geoService.GeoServiceManager;

public final class SearchAddressList_MembersInjector implements MembersInjector<SearchAddressList> {
   /**
    * The providers are raw types; each result is cast to the field's type in injectMembers.
    */
   private final Provider addressManagerProvider;
   private final Provider geoServiceManagerProvider;
   private final Provider locationServiceProvider;
   private final Provider sessionManagerProvider;
   private final Provider addressStorageProvider;

   public SearchAddressList_MembersInjector(Provider addressManagerProvider, Provider geoServiceManagerProvider, Provider locationServiceProvider, Provider sessionManagerProvider, Provider addressStorageProvider) {
      this.addressManagerProvider = addressManagerProvider;
      this.geoServiceManagerProvider = geoServiceManagerProvider;
      this.locationServiceProvider = locationServiceProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.addressStorageProvider = addressStorageProvider;
   }

   /**
    * Wraps the five providers in a new injector, typed as the MembersInjector interface.
    */
   public static MembersInjector<SearchAddressList> create(Provider addressManagerProvider, Provider geoServiceManagerProvider, Provider locationServiceProvider, Provider sessionManagerProvider, Provider addressStorageProvider) {
      return (MembersInjector<SearchAddressList>)(new SearchAddressList_MembersInjector(addressManagerProvider, geoServiceManagerProvider, locationServiceProvider, sessionManagerProvider, addressStorageProvider));
   }

   /**
    * Overwrites the field on every call; nothing here checks for null.
    */
   public static void injectAddressManager(SearchAddressList list, AddressManager addressManager) {
      list.addressManager = addressManager;
   }

   public static void injectAddressStorage(SearchAddressList list, AddressStorage addressStorage) {
      list.addressStorage = addressStorage;
   }

   public static void injectGeoServiceManager(SearchAddressList list, GeoServiceManager geoServiceManager) {
      list.geoServiceManager = geoServiceManager;
   }

   public static void injectLocationService(SearchAddressList list, LocationManager locationService) {
      list.locationService = locationService;
   }

   public static void injectSessionManager(SearchAddressList list, SessionManager sessionManager) {
      list.sessionManager = sessionManager;
   }

   /**
    * Each injection fetches fresh values from all five providers and replaces any fields already
    * set.
    */
   @Override
   public void injectMembers(SearchAddressList list) {
      injectAddressManager(list, (AddressManager)this.addressManagerProvider.get());
      injectGeoServiceManager(list, (GeoServiceManager)this.geoServiceManagerProvider.get());
      injectLocationService(list, (LocationManager)this.locationServiceProvider.get());
      injectSessionManager(list, (SessionManager)this.sessionManagerProvider.get());
      injectAddressStorage(list, (AddressStorage)this.addressStorageProvider.get());
   }
}
