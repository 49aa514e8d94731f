/*
 * Dagger members injector for SettingsClientPresenter that fills its userManager, cleverTapHelper
 * and consentModeHelper fields. It holds one Provider per field. injectMembers pulls a value from
 * each provider on every call and assigns the public fields directly. The static inject methods
 * set one field each.
 */
package tech.quabelia.core.app.modules.client.settings.settings;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SettingsClientPresenter_MembersInjector implements MembersInjector {
  /**
   * The providers are untyped, so each value is cast to the field type when injected.
   */
  private final Provider userManagerProvider;

  private final Provider cleverTapHelperProvider;

  private final Provider consentModeHelperProvider;

  public SettingsClientPresenter_MembersInjector(Provider userManagerProvider,
      Provider cleverTapHelperProvider, Provider consentModeHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
    this.consentModeHelperProvider = consentModeHelperProvider;
  }

  /**
   * Builds a new injector on each call; it caches no instance.
   */
  public static MembersInjector create(Provider userManagerProvider,
      Provider cleverTapHelperProvider, Provider consentModeHelperProvider) {
    return new SettingsClientPresenter_MembersInjector(userManagerProvider, cleverTapHelperProvider, consentModeHelperProvider);
  }

  public static void injectCleverTapHelper(SettingsClientPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }

  public static void injectConsentModeHelper(SettingsClientPresenter instance,
      ConsentModeHelper consentModeHelper) {
    instance.consentModeHelper = consentModeHelper;
  }

  public static void injectUserManager(SettingsClientPresenter instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Bridges the raw MembersInjector interface to the typed overload; any other type fails the cast
   * with ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((SettingsClientPresenter) instance);
  }

  /**
   * Calls get() on every provider each time, so whether presenters share helper instances depends
   * on the providers' scope.
   */
  public void injectMembers(SettingsClientPresenter instance) {
    injectUserManager(instance, (UserManager) userManagerProvider.get());
    injectCleverTapHelper(instance, (CleverTapHelper) cleverTapHelperProvider.get());
    injectConsentModeHelper(instance, (ConsentModeHelper) consentModeHelperProvider.get());
  }
}
