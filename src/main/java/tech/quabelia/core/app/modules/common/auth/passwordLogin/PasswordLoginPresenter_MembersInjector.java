/*
 * Injects PasswordLoginPresenter's two public manager fields. The providers are held from the
 * constructor or create. Each injectMembers call reads the authServiceManager provider first and
 * the userManager provider second, assigning each result straight into the presenter. If the first
 * get throws, userManager stays unset. The static inject helpers each set one field from a
 * supplied value.
 */
package tech.quabelia.core.app.modules.common.auth.passwordLogin;

import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.authService.AuthServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PasswordLoginPresenter_MembersInjector implements MembersInjector<PasswordLoginPresenter> {
  private final Provider<AuthServiceManager> authServiceManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public PasswordLoginPresenter_MembersInjector(
      Provider<AuthServiceManager> authServiceManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.authServiceManagerProvider = authServiceManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PasswordLoginPresenter> create(
      Provider<AuthServiceManager> authServiceManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new PasswordLoginPresenter_MembersInjector(authServiceManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(PasswordLoginPresenter instance) {
    injectAuthServiceManager(instance, authServiceManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectAuthServiceManager(PasswordLoginPresenter instance,
      AuthServiceManager authServiceManager) {
    instance.authServiceManager = authServiceManager;
  }

  public static void injectUserManager(PasswordLoginPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
