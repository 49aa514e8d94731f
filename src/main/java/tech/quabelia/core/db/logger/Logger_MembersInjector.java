/*
 * Fills the four dependency fields of an existing Logger from Dagger providers. A component builds
 * the injector through create or the constructor, passing one provider per dependency. It then
 * calls injectMembers on a Logger it did not construct itself, and each call asks every provider
 * for one value and writes it straight into the matching Logger field. The static inject methods
 * assign one field each, so they work without an injector instance. Because they assign directly,
 * those Logger fields must be visible to this package.
 */
package tech.quabelia.core.db.logger;

import android.content.Context;

import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.appService.AppServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Logger_MembersInjector implements MembersInjector<Logger> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppServiceManager> appServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public Logger_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<AppServiceManager> appServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appServiceProvider = appServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<Logger> create(
      Provider<Context> applicationContextProvider,
      Provider<AppServiceManager> appServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new Logger_MembersInjector(applicationContextProvider, appServiceProvider, sessionManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(Logger instance) {
    // Providers are queried in field order on every call, so injecting two Loggers calls get twice
    // per provider. Whether that yields shared instances depends on how each binding is scoped.
    injectApplicationContext(instance, applicationContextProvider.get());
    injectAppService(instance, appServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectApplicationContext(Logger instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectAppService(Logger instance, AppServiceManager appService) {
    instance.appService = appService;
  }

  public static void injectSessionManager(Logger instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectUserManager(Logger instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
