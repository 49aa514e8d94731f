/*
 * Sets the public applicationContext field of an AppFeedbackPreferences from a Dagger provider.
 * injectMembers asks the provider for a value on each call and hands it to the static setter. That
 * setter writes the field directly, so the field must stay visible within this package.
 */
package tech.quabelia.core.app.modules.common.feedback.manager;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppFeedbackPreferences_MembersInjector implements MembersInjector<AppFeedbackPreferences> {
  private final Provider<Context> applicationContextProvider;

  public AppFeedbackPreferences_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<AppFeedbackPreferences> create(
      Provider<Context> applicationContextProvider) {
    return new AppFeedbackPreferences_MembersInjector(applicationContextProvider);
  }

  @Override
  public void injectMembers(AppFeedbackPreferences instance) {
    // The provider's value is stored unchecked; a null here makes a later getApplicationContext
    // throw.
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectApplicationContext(AppFeedbackPreferences instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
