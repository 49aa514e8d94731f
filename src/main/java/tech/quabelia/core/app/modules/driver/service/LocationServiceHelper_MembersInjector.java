package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.location.LocationManager;

import unnamed.gb4;
import unnamed.td5;

/**
 * Fills the two fields whose getters throw while they are null.
 */
public final class LocationServiceHelper_MembersInjector implements gb4 {
  private final td5 locationManagerProvider;

  private final td5 dateFormatterProvider;

  public LocationServiceHelper_MembersInjector(td5 locationManagerProvider,
      td5 dateFormatterProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static gb4 create(
      td5 locationManagerProvider,
      td5 dateFormatterProvider) {
    return new LocationServiceHelper_MembersInjector(locationManagerProvider, dateFormatterProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((LocationServiceHelper) instance);
  }

  /**
   * The location manager is set before the date formatter. Each provider is read once per call.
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
