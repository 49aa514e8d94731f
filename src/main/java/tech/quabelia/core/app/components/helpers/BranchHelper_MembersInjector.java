/*
 * Fills the userManager field of a BranchHelper from a Provider through dagger's MembersInjector
 * interface. injectMembers takes one UserManager from the provider on each call and passes it to
 * the static injectUserManager. Callers can also use injectUserManager directly to write the
 * field.
 */
package tech.quabelia.core.app.components.helpers;

import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BranchHelper_MembersInjector implements MembersInjector<BranchHelper> {
  private final Provider<UserManager> userManagerProvider;

  public BranchHelper_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<BranchHelper> create(Provider<UserManager> userManagerProvider) {
    return new BranchHelper_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(BranchHelper instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(BranchHelper instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
