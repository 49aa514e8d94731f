/*
 * Wraps NetworkModule.provideHistoryService as a Factory: the constructor or create stores one
 * module, and get forwards to the static provideHistoryService.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.historyService.HistoryServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvideHistoryServiceFactory implements Factory<HistoryServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideHistoryServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideHistoryServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHistoryServiceFactory(module);
  }

  public static HistoryServiceManager provideHistoryService(NetworkModule module) {
    // A null from the module throws NullPointerException with this message; otherwise every call
    // returns a newly built HistoryServiceManager.
    return Objects.requireNonNull(module.provideHistoryService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HistoryServiceManager get() {
    return provideHistoryService(module);
  }
}
