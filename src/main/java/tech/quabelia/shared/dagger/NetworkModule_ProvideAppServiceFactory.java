/*
 * Exposes NetworkModule.provideAppService as a Factory; get forwards to the static method with the
 * module bound at construction or by create.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.appService.AppServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvideAppServiceFactory implements Factory<AppServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideAppServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideAppServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAppServiceFactory(module);
  }

  public static AppServiceManager provideAppService(NetworkModule module) {
    // A null result throws NullPointerException with this message; otherwise each call returns a
    // fresh AppServiceManager.
    return Objects.requireNonNull(module.provideAppService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppServiceManager get() {
    return provideAppService(module);
  }
}
