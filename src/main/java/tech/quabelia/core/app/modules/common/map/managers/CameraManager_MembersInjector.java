/*
 * Sets CameraManager's mapboxUtils field from a Dagger provider. injectMembers asks the provider
 * for a value on each call and passes it to the static setter. That setter writes the field
 * directly, so the field must stay visible within this package.
 */
package tech.quabelia.core.app.modules.common.map.managers;

import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraManager_MembersInjector implements MembersInjector<CameraManager> {
  private final Provider<MapboxUtils> mapboxUtilsProvider;

  public CameraManager_MembersInjector(Provider<MapboxUtils> mapboxUtilsProvider) {
    this.mapboxUtilsProvider = mapboxUtilsProvider;
  }

  public static MembersInjector<CameraManager> create(Provider<MapboxUtils> mapboxUtilsProvider) {
    return new CameraManager_MembersInjector(mapboxUtilsProvider);
  }

  @Override
  public void injectMembers(CameraManager instance) {
    injectMapboxUtils(instance, mapboxUtilsProvider.get());
  }

  public static void injectMapboxUtils(CameraManager instance, MapboxUtils mapboxUtils) {
    instance.mapboxUtils = mapboxUtils;
  }
}
