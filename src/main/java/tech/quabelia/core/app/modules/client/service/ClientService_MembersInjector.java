/*
 * Dagger members injector for ClientService. It keeps one provider each for SessionManager,
 * WebSocketService and Logger, and injectMembers takes a value from each and writes it into the
 * service's public fields. The static inject methods each set a single field and can be called on
 * their own.
 */
package tech.quabelia.core.app.modules.client.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class ClientService_MembersInjector implements MembersInjector<ClientService> {
  /**
   * Providers are stored rather than values, so each injection asks the provider again.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<Logger> loggerProvider;

  public ClientService_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider, Provider<Logger> loggerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ClientService> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider, Provider<Logger> loggerProvider) {
    return new ClientService_MembersInjector(sessionManagerProvider, webSocketServiceProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ClientService instance) {
    // Fields are set in the order session manager, socket service, logger. ClientService's
    // constructor reads them only after this returns, when it registers its logger with the socket
    // service.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectWebSocketService(instance, webSocketServiceProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(ClientService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectSessionManager(ClientService instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectWebSocketService(ClientService instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }
}
