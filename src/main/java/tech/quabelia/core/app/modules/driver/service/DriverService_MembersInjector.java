package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import unnamed.gb4;
import unnamed.td5;

/**
 * Sets the four injected fields of a DriverService from its providers. Each provider is read once
 * per injectMembers call.
 */
public final class DriverService_MembersInjector implements gb4 {
  private final td5 sessionManagerProvider;

  private final td5 webSocketServiceProvider;

  private final td5 loggerProvider;

  private final td5 notificationsHelperProvider;

  public DriverService_MembersInjector(td5 sessionManagerProvider,
      td5 webSocketServiceProvider, td5 loggerProvider,
      td5 notificationsHelperProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.loggerProvider = loggerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  public static gb4 create(
      td5 sessionManagerProvider,
      td5 webSocketServiceProvider, td5 loggerProvider,
      td5 notificationsHelperProvider) {
    return new DriverService_MembersInjector(sessionManagerProvider, webSocketServiceProvider, loggerProvider, notificationsHelperProvider);
  }

  /**
   * Untyped entry point. An instance that is not a DriverService fails with ClassCastException
   * before any field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((DriverService) instance);
  }

  /**
   * Fields are assigned in a fixed order: session manager, web socket service, logger,
   * notifications helper. If a provider throws, the later fields stay unset.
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
