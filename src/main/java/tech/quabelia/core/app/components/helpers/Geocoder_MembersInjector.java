/*
 * Fills the geoService field of a Geocoder from a Provider of GeoServiceManager through dagger's
 * MembersInjector interface. injectMembers takes one value per call and passes it to the static
 * injectGeoService, which callers can also use to set the field directly.
 */
package tech.quabelia.core.app.components.helpers;

import tech.quabelia.core.network.geoService.GeoServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Geocoder_MembersInjector implements MembersInjector<Geocoder> {
  private final Provider<GeoServiceManager> geoServiceProvider;

  public Geocoder_MembersInjector(Provider<GeoServiceManager> geoServiceProvider) {
    this.geoServiceProvider = geoServiceProvider;
  }

  public static MembersInjector<Geocoder> create(Provider<GeoServiceManager> geoServiceProvider) {
    return new Geocoder_MembersInjector(geoServiceProvider);
  }

  @Override
  public void injectMembers(Geocoder instance) {
    injectGeoService(instance, geoServiceProvider.get());
  }

  public static void injectGeoService(Geocoder instance, GeoServiceManager geoService) {
    instance.geoService = geoService;
  }
}
