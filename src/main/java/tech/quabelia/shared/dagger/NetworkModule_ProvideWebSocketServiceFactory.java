/*
 * Adapts NetworkModule.provideWebSocketService to the Factory interface: the constructor or create
 * binds one module, and get forwards to the static method.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.webSocketService.WebSocketService;

import unnamed.Factory;

public final class NetworkModule_ProvideWebSocketServiceFactory implements Factory<WebSocketService> {
  private final NetworkModule module;

  public NetworkModule_ProvideWebSocketServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideWebSocketServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideWebSocketServiceFactory(module);
  }

  public static WebSocketService provideWebSocketService(NetworkModule module) {
    // Each call returns a new WebSocketService from the module, and a null from the module throws
    // NullPointerException with this message.
    return Objects.requireNonNull(module.provideWebSocketService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WebSocketService get() {
    return provideWebSocketService(module);
  }
}
