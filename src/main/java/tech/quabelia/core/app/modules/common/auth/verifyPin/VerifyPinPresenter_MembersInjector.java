/*
 * Fills the three public manager fields of a VerifyPinPresenter from providers. create and the
 * constructor only store the providers. Each injectMembers call asks every provider once, then
 * assigns through the static inject methods, which each set one field and can also be called
 * alone.
 */
package tech.quabelia.core.app.modules.common.auth.verifyPin;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.authService.AuthServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerifyPinPresenter_MembersInjector implements MembersInjector {
  private final Provider authServiceManagerProvider;

  private final Provider userManagerProvider;

  private final Provider cleverTapHelperProvider;

  public VerifyPinPresenter_MembersInjector(Provider authServiceManagerProvider,
      Provider userManagerProvider,
      Provider cleverTapHelperProvider) {
    this.authServiceManagerProvider = authServiceManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
  }

  public static MembersInjector create(
      Provider authServiceManagerProvider, Provider userManagerProvider,
      Provider cleverTapHelperProvider) {
    return new VerifyPinPresenter_MembersInjector(authServiceManagerProvider, userManagerProvider, cleverTapHelperProvider);
  }

  public void injectMembers(Object instance) {
    // This untyped entry point casts to VerifyPinPresenter, so any other argument throws
    // ClassCastException before any field is set.
    injectMembers((VerifyPinPresenter) instance);
  }

  public void injectMembers(VerifyPinPresenter instance) {
    // Fields are set in a fixed order: auth service, user manager, then analytics helper. Each
    // provider is asked again on every call, so whether instances are shared depends on the
    // providers.
    injectAuthServiceManager(instance, (AuthServiceManager) authServiceManagerProvider.get());
    injectUserManager(instance, (UserManager) userManagerProvider.get());
    injectCleverTapHelper(instance, (CleverTapHelper) cleverTapHelperProvider.get());
  }

  public static void injectAuthServiceManager(VerifyPinPresenter instance,
      AuthServiceManager authServiceManager) {
    instance.authServiceManager = authServiceManager;
  }

  public static void injectUserManager(VerifyPinPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCleverTapHelper(VerifyPinPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }
}
