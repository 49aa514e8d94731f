/*
 * Exposes NetworkModule.provideGeoService as a Factory; get forwards to the static method with the
 * module bound by the constructor or by create.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.geoService.GeoServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvideGeoServiceFactory implements Factory<GeoServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideGeoServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideGeoServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGeoServiceFactory(module);
  }

  public static GeoServiceManager provideGeoService(NetworkModule module) {
    // Returns a fresh GeoServiceManager per call, and a null from the module throws
    // NullPointerException with this message.
    return Objects.requireNonNull(module.provideGeoService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeoServiceManager get() {
    return provideGeoService(module);
  }
}
