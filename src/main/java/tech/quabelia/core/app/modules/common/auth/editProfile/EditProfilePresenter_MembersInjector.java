/*
 * Fills the injectable fields of an EditProfilePresenter after it has been constructed. The three
 * providers are captured once. Each injectMembers call then calls get() on every provider and
 * writes the result straight into the presenter's userManager, connectionMonitor and
 * cleverTapHelper fields through the static inject helpers. Because those helpers assign the
 * fields directly, the fields cannot be private in the presenter. The helpers can also be called
 * on their own to set a single field from a supplied value.
 */
package tech.quabelia.core.app.modules.common.auth.editProfile;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditProfilePresenter_MembersInjector implements MembersInjector<EditProfilePresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ConnectionMonitor> connectionMonitorProvider;

  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  public EditProfilePresenter_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
  }

  /**
   * Equivalent to the constructor; the returned injector only stores the providers and calls none
   * of them until injectMembers runs.
   */
  public static MembersInjector<EditProfilePresenter> create(
      Provider<UserManager> userManagerProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider) {
    return new EditProfilePresenter_MembersInjector(userManagerProvider, connectionMonitorProvider, cleverTapHelperProvider);
  }

  @Override
  public void injectMembers(EditProfilePresenter instance) {
    // Fields are set in the order userManager, connectionMonitor, cleverTapHelper; if a provider's
    // get throws, the fields after it stay unset.
    injectUserManager(instance, userManagerProvider.get());
    injectConnectionMonitor(instance, connectionMonitorProvider.get());
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
  }

  public static void injectUserManager(EditProfilePresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectConnectionMonitor(EditProfilePresenter instance,
      ConnectionMonitor connectionMonitor) {
    instance.connectionMonitor = connectionMonitor;
  }

  public static void injectCleverTapHelper(EditProfilePresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }
}
