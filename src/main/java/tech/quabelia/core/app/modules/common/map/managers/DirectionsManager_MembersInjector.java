/*
 * Fills three fields of a DirectionsManager from Dagger providers: a crash reporting helper, the
 * routing service manager and the Mapbox utilities. injectMembers asks each provider for a value
 * on every call and assigns the fields in that order. Each static inject method writes one field
 * directly, so those fields must stay visible within this package, and they can also be set one at
 * a time.
 */
package tech.quabelia.core.app.modules.common.map.managers;

import tech.quabelia.core.app.components.helpers.CrashlyticsHelper;
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils;
import tech.quabelia.core.network.routingService.RoutingServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DirectionsManager_MembersInjector implements MembersInjector<DirectionsManager> {
  private final Provider<CrashlyticsHelper> crashlyticsHelperProvider;

  /**
   * Supplies the field named routingService, whose type is RoutingServiceManager.
   */
  private final Provider<RoutingServiceManager> routingServiceProvider;

  private final Provider<MapboxUtils> mapboxUtilsProvider;

  public DirectionsManager_MembersInjector(Provider<CrashlyticsHelper> crashlyticsHelperProvider,
      Provider<RoutingServiceManager> routingServiceProvider,
      Provider<MapboxUtils> mapboxUtilsProvider) {
    this.crashlyticsHelperProvider = crashlyticsHelperProvider;
    this.routingServiceProvider = routingServiceProvider;
    this.mapboxUtilsProvider = mapboxUtilsProvider;
  }

  public static MembersInjector<DirectionsManager> create(
      Provider<CrashlyticsHelper> crashlyticsHelperProvider,
      Provider<RoutingServiceManager> routingServiceProvider,
      Provider<MapboxUtils> mapboxUtilsProvider) {
    return new DirectionsManager_MembersInjector(crashlyticsHelperProvider, routingServiceProvider, mapboxUtilsProvider);
  }

  @Override
  public void injectMembers(DirectionsManager instance) {
    // A provider that throws stops injection partway, leaving the later fields unset.
    injectCrashlyticsHelper(instance, crashlyticsHelperProvider.get());
    injectRoutingService(instance, routingServiceProvider.get());
    injectMapboxUtils(instance, mapboxUtilsProvider.get());
  }

  public static void injectCrashlyticsHelper(DirectionsManager instance,
      CrashlyticsHelper crashlyticsHelper) {
    instance.crashlyticsHelper = crashlyticsHelper;
  }

  public static void injectRoutingService(DirectionsManager instance,
      RoutingServiceManager routingService) {
    instance.routingService = routingService;
  }

  public static void injectMapboxUtils(DirectionsManager instance, MapboxUtils mapboxUtils) {
    instance.mapboxUtils = mapboxUtils;
  }
}
