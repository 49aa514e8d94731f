/*
 * Sets PinsManager's mapboxUtils and iconsSet fields from Dagger providers. injectMembers asks
 * each provider for a value per call and assigns mapboxUtils first. The static setters write one
 * field each directly, so both fields must stay visible within this package.
 */
package tech.quabelia.core.app.modules.common.map.managers;

import tech.quabelia.core.app.modules.common.map.mapbox.IconsSet;
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinsManager_MembersInjector implements MembersInjector<PinsManager> {
  private final Provider<MapboxUtils> mapboxUtilsProvider;

  private final Provider<IconsSet> iconsSetProvider;

  public PinsManager_MembersInjector(Provider<MapboxUtils> mapboxUtilsProvider,
      Provider<IconsSet> iconsSetProvider) {
    this.mapboxUtilsProvider = mapboxUtilsProvider;
    this.iconsSetProvider = iconsSetProvider;
  }

  public static MembersInjector<PinsManager> create(Provider<MapboxUtils> mapboxUtilsProvider,
      Provider<IconsSet> iconsSetProvider) {
    return new PinsManager_MembersInjector(mapboxUtilsProvider, iconsSetProvider);
  }

  @Override
  public void injectMembers(PinsManager instance) {
    // If the first provider throws, iconsSet is left unset.
    injectMapboxUtils(instance, mapboxUtilsProvider.get());
    injectIconsSet(instance, iconsSetProvider.get());
  }

  public static void injectMapboxUtils(PinsManager instance, MapboxUtils mapboxUtils) {
    instance.mapboxUtils = mapboxUtils;
  }

  public static void injectIconsSet(PinsManager instance, IconsSet iconsSet) {
    instance.iconsSet = iconsSet;
  }
}
