/*
 * Supplies the three injectable FreshchatHelper fields, sessionManager, appServiceManager and
 * applicationContext, from their own providers. injectMembers gets one value from each provider
 * per call and writes it through the matching static inject method. Those methods set the public
 * field directly and skip the null check that the helper's setters make.
 */
package tech.quabelia.core.app.components.helpers;

import android.content.Context;

import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.appService.AppServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshchatHelper_MembersInjector implements MembersInjector<FreshchatHelper> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppServiceManager> appServiceManagerProvider;

  private final Provider<Context> applicationContextProvider;

  public FreshchatHelper_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppServiceManager> appServiceManagerProvider,
      Provider<Context> applicationContextProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appServiceManagerProvider = appServiceManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<FreshchatHelper> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppServiceManager> appServiceManagerProvider,
      Provider<Context> applicationContextProvider) {
    return new FreshchatHelper_MembersInjector(sessionManagerProvider, appServiceManagerProvider, applicationContextProvider);
  }

  /**
   * Each call draws a new value from each provider, so whether instances are shared depends on how
   * the providers are scoped.
   */
  @Override
  public void injectMembers(FreshchatHelper instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppServiceManager(instance, appServiceManagerProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectAppServiceManager(FreshchatHelper instance,
      AppServiceManager appServiceManager) {
    // Writes the field directly, so a null passed here reaches the field and makes the helper's
    // getter throw later.
    instance.appServiceManager = appServiceManager;
  }

  public static void injectApplicationContext(FreshchatHelper instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectSessionManager(FreshchatHelper instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
