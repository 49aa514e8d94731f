/*
 * Fills an already-built QuabeliaMapboxMap with a location manager, a user manager and an icon
 * set, each taken from its own Provider. The constructor or create stores the three providers.
 * injectMembers then fetches one value from each and passes it to the matching static setter.
 */
package tech.quabelia.core.app.modules.common.map.mapbox;

import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes QuabeliaMapboxMap fields directly rather than through a constructor, so locationManager,
 * userManager and iconsSet must stay visible to this package and keep these names and types.
 */
public final class QuabeliaMapboxMap_MembersInjector implements MembersInjector<QuabeliaMapboxMap> {
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IconsSet> iconsSetProvider;

  public QuabeliaMapboxMap_MembersInjector(Provider<LocationManager> locationManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<IconsSet> iconsSetProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.iconsSetProvider = iconsSetProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<QuabeliaMapboxMap> create(
      Provider<LocationManager> locationManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<IconsSet> iconsSetProvider) {
    return new QuabeliaMapboxMap_MembersInjector(locationManagerProvider, userManagerProvider, iconsSetProvider);
  }

  @Override
  public void injectMembers(QuabeliaMapboxMap instance) {
    // get() runs again on each injectMembers call, so whether the map instances share these
    // objects depends on how each provider scopes its values.
    injectLocationManager(instance, locationManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectIconsSet(instance, iconsSetProvider.get());
  }

  public static void injectLocationManager(QuabeliaMapboxMap instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectUserManager(QuabeliaMapboxMap instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Public and static, so a caller can set iconsSet alone, without the other two providers.
   */
  public static void injectIconsSet(QuabeliaMapboxMap instance, IconsSet iconsSet) {
    instance.iconsSet = iconsSet;
  }
}
