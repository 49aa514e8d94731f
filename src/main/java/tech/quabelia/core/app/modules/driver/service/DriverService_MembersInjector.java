/*
 * Fills the four dependency fields of a DriverService from javax.inject Providers. The
 * constructor, or the equivalent static create, stores one Provider per dependency. injectMembers
 * then asks each Provider for a value and writes it straight into the matching DriverService field
 * through the static inject methods, which can also be called alone to set one field. Fields are
 * written in a fixed order: session manager, web socket service, logger, notifications helper.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DriverService_MembersInjector implements MembersInjector {
  private final Provider sessionManagerProvider;

  private final Provider webSocketServiceProvider;

  private final Provider loggerProvider;

  private final Provider notificationsHelperProvider;

  public DriverService_MembersInjector(Provider sessionManagerProvider,
      Provider webSocketServiceProvider, Provider loggerProvider,
      Provider notificationsHelperProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.loggerProvider = loggerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  public static MembersInjector create(
      Provider sessionManagerProvider,
      Provider webSocketServiceProvider, Provider loggerProvider,
      Provider notificationsHelperProvider) {
    return new DriverService_MembersInjector(sessionManagerProvider, webSocketServiceProvider, loggerProvider, notificationsHelperProvider);
  }

  /**
   * Entry point through the raw MembersInjector interface; any instance that is not a
   * DriverService fails the cast with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DriverService) instance);
  }

  /**
   * Calls get on every Provider once per call, so injecting the same DriverService twice asks each
   * Provider again and overwrites the earlier values.
   */
  public void injectMembers(DriverService instance) {
    injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    injectWebSocketService(instance, (WebSocketService) webSocketServiceProvider.get());
    injectLogger(instance, (Logger) loggerProvider.get());
    injectNotificationsHelper(instance, (NotificationsDriverHelper) notificationsHelperProvider.get());
  }

  public static void injectSessionManager(DriverService instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectWebSocketService(DriverService instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  public static void injectLogger(DriverService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNotificationsHelper(DriverService instance,
      NotificationsDriverHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
