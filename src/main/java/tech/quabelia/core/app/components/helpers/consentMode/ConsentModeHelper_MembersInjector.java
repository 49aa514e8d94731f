/*
 * Sets the applicationContext that ConsentModeHelper asks for in its init block. Each
 * injectMembers call takes a fresh get() from the provider, and the static method can set the
 * field without one.
 */
package tech.quabelia.core.app.components.helpers.consentMode;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the application context on a ConsentModeHelper.
 */
public final class ConsentModeHelper_MembersInjector implements MembersInjector<ConsentModeHelper> {
  private final Provider<Context> applicationContextProvider;

  public ConsentModeHelper_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<ConsentModeHelper> create(Provider<Context> applicationContextProvider) {
    return new ConsentModeHelper_MembersInjector(applicationContextProvider);
  }

  @Override
  public void injectMembers(ConsentModeHelper instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  /**
   * The helper's preference reads and its analytics switch both go through this context, so it
   * must be set before isEnabled is used.
   */
  public static void injectApplicationContext(ConsentModeHelper instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
