/*
 * Exposes NetworkModule.provideAuthService as a Factory whose get forwards to the static method
 * using the module bound at construction or by create.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.authService.AuthServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvideAuthServiceFactory implements Factory<AuthServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideAuthServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthServiceFactory(module);
  }

  public static AuthServiceManager provideAuthService(NetworkModule module) {
    // Each call returns a new AuthServiceManager; a null from the module throws
    // NullPointerException with this message.
    return Objects.requireNonNull(module.provideAuthService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthServiceManager get() {
    return provideAuthService(module);
  }
}
