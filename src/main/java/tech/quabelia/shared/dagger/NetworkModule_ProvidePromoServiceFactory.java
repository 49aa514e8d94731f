/*
 * Exposes NetworkModule.providePromoService as a Factory; get forwards to the static method using
 * the module stored by the constructor or by create.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.promoService.PromoServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvidePromoServiceFactory implements Factory<PromoServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvidePromoServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidePromoServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePromoServiceFactory(module);
  }

  public static PromoServiceManager providePromoService(NetworkModule module) {
    // A null from the module throws NullPointerException with this message; otherwise each call
    // yields a new PromoServiceManager instance.
    return Objects.requireNonNull(module.providePromoService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PromoServiceManager get() {
    return providePromoService(module);
  }
}
