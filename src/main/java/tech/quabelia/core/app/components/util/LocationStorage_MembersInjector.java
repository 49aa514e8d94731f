/*
 * Fills the sessionManager, webSocketService and dateFormatter fields of a LocationStorage from
 * three Dagger Providers. injectMembers gets one value from each provider in that order and hands
 * it to a static inject method that writes the public field directly. The static methods also let
 * a single field be set alone. LocationStorage's getters throw until these fields are set.
 */
package tech.quabelia.core.app.components.util;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class LocationStorage_MembersInjector implements MembersInjector<LocationStorage> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public LocationStorage_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<LocationStorage> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new LocationStorage_MembersInjector(sessionManagerProvider, webSocketServiceProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(LocationStorage instance) {
    // get() runs on every call, so the providers' bindings decide whether two LocationStorage
    // objects share services. If one get() throws, the fields after it stay unset.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectWebSocketService(instance, webSocketServiceProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  public static void injectSessionManager(LocationStorage instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectWebSocketService(LocationStorage instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  public static void injectDateFormatter(LocationStorage instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
