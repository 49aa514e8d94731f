/*
 * Adapts NetworkModule.providePaymentService to the Factory interface: the constructor or create
 * binds one module, and get delegates to the static method.
 */
package tech.quabelia.shared.dagger;

import java.util.Objects;

import tech.quabelia.shared.paymentService.PaymentServiceManager;

import unnamed.Factory;

public final class NetworkModule_ProvidePaymentServiceFactory implements Factory<PaymentServiceManager> {
  private final NetworkModule module;

  public NetworkModule_ProvidePaymentServiceFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidePaymentServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePaymentServiceFactory(module);
  }

  public static PaymentServiceManager providePaymentService(NetworkModule module) {
    // Each call builds a new PaymentServiceManager through the module, and a null result throws
    // NullPointerException with this message.
    return Objects.requireNonNull(module.providePaymentService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentServiceManager get() {
    return providePaymentService(module);
  }
}
