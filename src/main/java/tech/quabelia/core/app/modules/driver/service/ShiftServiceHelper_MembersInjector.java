/*
 * Sets the web socket service field on a ShiftServiceHelper from a provider, either through
 * injectMembers or through the static setter that writes the field directly.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShiftServiceHelper_MembersInjector implements MembersInjector<ShiftServiceHelper> {
  private final Provider<WebSocketService> webSocketServiceProvider;

  public ShiftServiceHelper_MembersInjector(Provider<WebSocketService> webSocketServiceProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  public static MembersInjector<ShiftServiceHelper> create(
      Provider<WebSocketService> webSocketServiceProvider) {
    return new ShiftServiceHelper_MembersInjector(webSocketServiceProvider);
  }

  @Override
  public void injectMembers(ShiftServiceHelper instance) {
    // Asks the provider for a value on every call, so each helper gets whatever the provider hands
    // out at that moment.
    injectWebSocketService(instance, webSocketServiceProvider.get());
  }

  public static void injectWebSocketService(ShiftServiceHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }
}
