/*
 * Fills the two public fields of an AppFeedbackManager from Dagger providers. injectMembers asks
 * each provider for a value on every call and assigns the preferences first, then the user
 * manager. The static inject methods set one field each and can be used alone; because they write
 * the fields directly, those fields must stay visible within this package.
 */
package tech.quabelia.core.app.modules.common.feedback.manager;

import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppFeedbackManager_MembersInjector implements MembersInjector<AppFeedbackManager> {
  private final Provider<AppFeedbackPreferences> appFeedbackPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppFeedbackManager_MembersInjector(
      Provider<AppFeedbackPreferences> appFeedbackPreferencesProvider,
      Provider<UserManager> userManagerProvider) {
    this.appFeedbackPreferencesProvider = appFeedbackPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AppFeedbackManager> create(
      Provider<AppFeedbackPreferences> appFeedbackPreferencesProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppFeedbackManager_MembersInjector(appFeedbackPreferencesProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(AppFeedbackManager instance) {
    // Each call asks the provider again, so whether managers share one instance depends on how the
    // binding is scoped.
    injectAppFeedbackPreferences(instance, appFeedbackPreferencesProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectAppFeedbackPreferences(AppFeedbackManager instance,
      AppFeedbackPreferences appFeedbackPreferences) {
    instance.appFeedbackPreferences = appFeedbackPreferences;
  }

  public static void injectUserManager(AppFeedbackManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
