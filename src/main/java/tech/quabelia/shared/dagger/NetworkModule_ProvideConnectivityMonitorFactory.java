/*
 * Wraps NetworkModule.provideConnectivityMonitor in a Factory: the constructor or create binds one
 * module, and get calls the static method with it.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.connectionMonitor.ConnectionMonitor;

import unnamed.Factory;

public final class NetworkModule_ProvideConnectivityMonitorFactory implements Factory<ConnectionMonitor> {
  private final NetworkModule module;

  public NetworkModule_ProvideConnectivityMonitorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideConnectivityMonitorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideConnectivityMonitorFactory(module);
  }

  public static ConnectionMonitor provideConnectivityMonitor(NetworkModule module) {
    // The module builds a new ConnectionMonitor on every call, so repeated get calls return
    // distinct monitors; a null result throws NullPointerException with this message.
    return Objects.requireNonNull(module.provideConnectivityMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConnectionMonitor get() {
    return provideConnectivityMonitor(module);
  }
}
