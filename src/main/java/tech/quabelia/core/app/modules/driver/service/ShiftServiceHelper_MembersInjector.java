package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.network.webSocketService.WebSocketService;

import unnamed.gb4;
import unnamed.td5;

/**
 * Fills the webSocketService field of a ShiftServiceHelper that already exists. It never
 * constructs the helper.
 */
public final class ShiftServiceHelper_MembersInjector implements gb4<ShiftServiceHelper> {
  private final td5<WebSocketService> webSocketServiceProvider;

  public ShiftServiceHelper_MembersInjector(td5<WebSocketService> webSocketServiceProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  public static gb4<ShiftServiceHelper> create(
      td5<WebSocketService> webSocketServiceProvider) {
    return new ShiftServiceHelper_MembersInjector(webSocketServiceProvider);
  }

  @Override
  public void injectMembers(ShiftServiceHelper instance) {
    // The provider is read once on each call, and its result is assigned without being stored
    // here.
    injectWebSocketService(instance, webSocketServiceProvider.get());
  }

  public static void injectWebSocketService(ShiftServiceHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }
}
