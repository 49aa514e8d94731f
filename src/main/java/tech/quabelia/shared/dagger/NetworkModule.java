/*
 * Builds the network service managers and a ConnectionMonitor, returning a new instance on every
 * call with no caching, so any sharing depends on how the factories below are used. The methods
 * are independent and can be called in any order. Most argument lists have the shape of
 * RxCallbackImpl's default-arguments constructor: arguments, then an int mask, then a trailing
 * null.
 */
package tech.quabelia.shared.dagger;

import tech.quabelia.shared.addressService.AddressServiceManager;
import tech.quabelia.shared.appService.AppServiceManager;
import tech.quabelia.shared.authService.AuthServiceManager;
import tech.quabelia.shared.connectionMonitor.ConnectionMonitor;
import tech.quabelia.shared.geoService.GeoServiceManager;
import tech.quabelia.shared.historyService.HistoryServiceManager;
import tech.quabelia.shared.paymentService.PaymentServiceManager;
import tech.quabelia.shared.promoService.PromoServiceManager;
import tech.quabelia.shared.routingService.RoutingServiceManager;
import tech.quabelia.shared.webSocketService.WebSocketService;

public final class NetworkModule {
  public final AuthServiceManager provideAuthService() {
    // Read that way, mask 1 marks only the first argument as defaulted, so the null passed for it
    // is not used.
    return new AuthServiceManager(null, 1, null);
  }

  public final AppServiceManager provideAppService() {
    // Mask 3 sets bits 1 and 2, marking the first two arguments (the null and the 0) as defaulted.
    return new AppServiceManager(null, 0, 3, null);
  }

  public final ConnectionMonitor provideConnectivityMonitor() {
    return new ConnectionMonitor();
  }

  public final RoutingServiceManager provideRoutingService() {
    return new RoutingServiceManager(null, 1, null);
  }

  public final AddressServiceManager provideAddressService() {
    return new AddressServiceManager(null, 0, 3, null);
  }

  public final GeoServiceManager provideGeoService() {
    return new GeoServiceManager(null, 0, 3, null);
  }

  public final PaymentServiceManager providePaymentService() {
    return new PaymentServiceManager(null, 0, 3, null);
  }

  public final WebSocketService provideWebSocketService() {
    return new WebSocketService(null, 1, null);
  }

  public final PromoServiceManager providePromoService() {
    return new PromoServiceManager(null, 0, 3, null);
  }

  public final HistoryServiceManager provideHistoryService() {
    return new HistoryServiceManager(null, 0, 3, null);
  }
}
