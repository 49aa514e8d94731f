/*
 * Sets PolylineManager's userManager field from a Dagger provider. injectMembers asks the provider
 * for a value on each call and passes it to the static setter. That setter writes the field
 * directly, so the field must stay visible within this package.
 */
package tech.quabelia.core.app.modules.common.map.managers;

import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PolylineManager_MembersInjector implements MembersInjector<PolylineManager> {
  private final Provider<UserManager> userManagerProvider;

  public PolylineManager_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PolylineManager> create(Provider<UserManager> userManagerProvider) {
    return new PolylineManager_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(PolylineManager instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(PolylineManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
