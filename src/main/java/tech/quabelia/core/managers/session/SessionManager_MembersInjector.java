/*
 * Sets SessionManager.applicationContext from a stored provider; SessionManager's constructor
 * relies on this having run before it opens its preferences.
 */
package tech.quabelia.core.managers.session;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<Context> applicationContextProvider;

  public SessionManager_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<SessionManager> create(Provider<Context> applicationContextProvider) {
    return new SessionManager_MembersInjector(applicationContextProvider);
  }

  public static void injectApplicationContext(SessionManager instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  /**
   * Each call asks the provider again, so the injected context is whatever the provider returns at
   * that call.
   */
  @Override
  public void injectMembers(SessionManager instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
  }
}
