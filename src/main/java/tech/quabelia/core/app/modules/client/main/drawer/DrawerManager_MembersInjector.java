/*
 * Sets the cleverTapHelper field of a DrawerManager through Dagger's MembersInjector. The provider
 * given at construction is stored, and injectMembers asks it for a helper and assigns it to the
 * manager's field. The static injectCleverTapHelper lets a caller assign a helper it already
 * holds.
 */
package tech.quabelia.core.app.modules.client.main.drawer;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;

public final class DrawerManager_MembersInjector implements MembersInjector<DrawerManager> {
  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  public DrawerManager_MembersInjector(Provider<CleverTapHelper> cleverTapHelperProvider) {
    this.cleverTapHelperProvider = cleverTapHelperProvider;
  }

  public static MembersInjector<DrawerManager> create(
      Provider<CleverTapHelper> cleverTapHelperProvider) {
    return new DrawerManager_MembersInjector(cleverTapHelperProvider);
  }

  @Override
  public void injectMembers(DrawerManager instance) {
    // The provider is asked on every call, so injecting twice may give different helpers if the
    // binding is not shared.
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
  }

  public static void injectCleverTapHelper(DrawerManager instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }
}
