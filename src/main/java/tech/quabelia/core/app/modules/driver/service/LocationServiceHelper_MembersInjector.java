/*
 * Sets the locationManager and dateFormatter fields of a LocationServiceHelper from two Providers.
 * It asks each Provider for a value on every injectMembers call and writes the fields directly
 * through the static inject methods.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.location.LocationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationServiceHelper_MembersInjector implements MembersInjector {
  private final Provider locationManagerProvider;

  private final Provider dateFormatterProvider;

  public LocationServiceHelper_MembersInjector(Provider locationManagerProvider,
      Provider dateFormatterProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector create(
      Provider locationManagerProvider,
      Provider dateFormatterProvider) {
    return new LocationServiceHelper_MembersInjector(locationManagerProvider, dateFormatterProvider);
  }

  /**
   * Casts the raw instance; anything other than a LocationServiceHelper throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((LocationServiceHelper) instance);
  }

  /**
   * Order is location manager, then date formatter; both must be set before the helper's getters
   * are used, since those getters throw while a field is null.
   */
  public void injectMembers(LocationServiceHelper instance) {
    injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
    injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
  }

  public static void injectLocationManager(LocationServiceHelper instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectDateFormatter(LocationServiceHelper instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
