/*
 * Fills the appService, locationService and sessionManager fields of an already constructed
 * MetadataManager. The three providers are stored at construction and resolved only when
 * injectMembers runs, once per field per call, so each injection gets whatever instance its
 * provider hands out at that moment. The static inject methods write the fields directly, which
 * needs those fields to be visible in this package.
 */
package tech.quabelia.core.managers.metadata;

import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.appService.AppServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class MetadataManager_MembersInjector implements MembersInjector<MetadataManager> {
  private final Provider<AppServiceManager> appServiceProvider;

  private final Provider<LocationManager> locationServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MetadataManager_MembersInjector(Provider<AppServiceManager> appServiceProvider,
      Provider<LocationManager> locationServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appServiceProvider = appServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Equivalent to the constructor; the three providers are kept in the given order.
   */
  public static MembersInjector<MetadataManager> create(
      Provider<AppServiceManager> appServiceProvider,
      Provider<LocationManager> locationServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MetadataManager_MembersInjector(appServiceProvider, locationServiceProvider, sessionManagerProvider);
  }

  public static void injectAppService(MetadataManager instance, AppServiceManager appService) {
    instance.appService = appService;
  }

  public static void injectLocationService(MetadataManager instance,
      LocationManager locationService) {
    instance.locationService = locationService;
  }

  public static void injectSessionManager(MetadataManager instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Fields are set one after another with no rollback: if a provider's get throws, earlier fields
   * stay assigned and later ones stay unset.
   */
  @Override
  public void injectMembers(MetadataManager instance) {
    injectAppService(instance, appServiceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }
}
