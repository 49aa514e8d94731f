/*
 * Wraps NetworkModule.provideRoutingService in a Factory: the constructor or create stores one
 * module, and get delegates to the static provideRoutingService.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.routingService.RoutingServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvideRoutingServiceFactory implements Factory<RoutingServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideRoutingServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideRoutingServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRoutingServiceFactory(module);
  }

  public static RoutingServiceManager provideRoutingService(NetworkModule module) {
    // Every call goes back to the module, which builds a new RoutingServiceManager; a null result
    // throws NullPointerException with this message.
    return Objects.requireNonNull(module.provideRoutingService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RoutingServiceManager get() {
    return provideRoutingService(module);
  }
}
