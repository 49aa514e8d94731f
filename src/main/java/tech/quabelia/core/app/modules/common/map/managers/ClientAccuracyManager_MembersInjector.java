/*
 * Sets ClientAccuracyManager's iconsSet field from a Dagger provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter. That setter writes the
 * field directly, so the field must stay visible within this package.
 */
package tech.quabelia.core.app.modules.common.map.managers;

import tech.quabelia.core.app.modules.common.map.mapbox.IconsSet;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClientAccuracyManager_MembersInjector implements MembersInjector<ClientAccuracyManager> {
  private final Provider<IconsSet> iconsSetProvider;

  public ClientAccuracyManager_MembersInjector(Provider<IconsSet> iconsSetProvider) {
    this.iconsSetProvider = iconsSetProvider;
  }

  public static MembersInjector<ClientAccuracyManager> create(Provider<IconsSet> iconsSetProvider) {
    return new ClientAccuracyManager_MembersInjector(iconsSetProvider);
  }

  @Override
  public void injectMembers(ClientAccuracyManager instance) {
    injectIconsSet(instance, iconsSetProvider.get());
  }

  public static void injectIconsSet(ClientAccuracyManager instance, IconsSet iconsSet) {
    instance.iconsSet = iconsSet;
  }
}
