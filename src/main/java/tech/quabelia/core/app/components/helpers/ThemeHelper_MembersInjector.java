/*
 * Fills ThemeHelper's applicationContext field from a Provider of Context through dagger's
 * MembersInjector interface. injectMembers takes one Context per call and passes it to the static
 * injectApplicationContext, which writes the public field directly without the null check in
 * ThemeHelper's setter.
 */
package tech.quabelia.core.app.components.helpers;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThemeHelper_MembersInjector implements MembersInjector<ThemeHelper> {
  private final Provider<Context> applicationContextProvider;

  public ThemeHelper_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<ThemeHelper> create(Provider<Context> applicationContextProvider) {
    return new ThemeHelper_MembersInjector(applicationContextProvider);
  }

  @Override
  public void injectMembers(ThemeHelper instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectApplicationContext(ThemeHelper instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
