/*
 * Adapts NetworkModule's address-service method to the Factory interface: the constructor and
 * create each bind one module, and get delegates to the static provideAddressService.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.addressService.AddressServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvideAddressServiceFactory implements Factory<AddressServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideAddressServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideAddressServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAddressServiceFactory(module);
  }

  public static AddressServiceManager provideAddressService(NetworkModule module) {
    // Never returns null: a null from the module throws NullPointerException with this message,
    // and each call yields a new manager.
    return Objects.requireNonNull(module.provideAddressService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressServiceManager get() {
    return provideAddressService(module);
  }
}
