/*
 * A Dagger members injector for RegisterPresenter that sets its userManager, cleverTapHelper and
 * registerPreferences fields from three providers. injectMembers pulls one instance from each
 * provider and passes it to a matching static helper that writes the field directly, so those
 * fields must be visible from this package. Each static helper can also be called on its own to
 * set a single field.
 */
package tech.quabelia.core.app.modules.common.auth.register;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  private final Provider<RegisterPreferences> registerPreferencesProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public RegisterPresenter_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<RegisterPreferences> registerPreferencesProvider) {
    this.userManagerProvider = userManagerProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
    this.registerPreferencesProvider = registerPreferencesProvider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<UserManager> userManagerProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<RegisterPreferences> registerPreferencesProvider) {
    return new RegisterPresenter_MembersInjector(userManagerProvider, cleverTapHelperProvider,
        registerPreferencesProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // Fields are set in a fixed order: user manager, then CleverTap helper, then register
    // preferences. A provider that throws leaves the later fields unset.
    injectUserManager(instance, userManagerProvider.get());
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
    injectRegisterPreferences(instance, registerPreferencesProvider.get());
  }

  public static void injectUserManager(RegisterPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCleverTapHelper(RegisterPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }

  public static void injectRegisterPreferences(RegisterPresenter instance,
      RegisterPreferences registerPreferences) {
    instance.registerPreferences = registerPreferences;
  }
}
