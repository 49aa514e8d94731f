/*
 * Dagger members injector for AuthServiceHelper. It holds a provider for WebSocketService, and
 * injectMembers takes one instance from it and writes it straight into the helper's public field.
 */
package tech.quabelia.core.app.modules.client.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class AuthServiceHelper_MembersInjector implements MembersInjector<AuthServiceHelper> {
  private final Provider<WebSocketService> webSocketServiceProvider;

  public AuthServiceHelper_MembersInjector(Provider<WebSocketService> webSocketServiceProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  public static MembersInjector<AuthServiceHelper> create(
      Provider<WebSocketService> webSocketServiceProvider) {
    return new AuthServiceHelper_MembersInjector(webSocketServiceProvider);
  }

  @Override
  public void injectMembers(AuthServiceHelper instance) {
    // get() is called on every injection, so whether helpers share one WebSocketService depends on
    // how that provider is scoped.
    injectWebSocketService(instance, webSocketServiceProvider.get());
  }

  public static void injectWebSocketService(AuthServiceHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }
}
