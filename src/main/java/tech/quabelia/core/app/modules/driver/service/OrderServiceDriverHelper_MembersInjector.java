/*
 * Injects the six dependencies of an OrderServiceDriverHelper: routing service, web socket
 * service, audio queue manager, popup manager, notifications helper and date formatter. One
 * Provider per dependency is kept from construction. injectMembers pulls a value from each
 * Provider and assigns it directly to the matching field through a static setter, and those
 * setters can also be called alone to set a single field.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.network.routingService.RoutingServiceManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderServiceDriverHelper_MembersInjector implements MembersInjector {
  private final Provider routingServiceProvider;

  private final Provider webSocketServiceProvider;

  private final Provider audioQueueManagerProvider;

  private final Provider popupManagerProvider;

  private final Provider notificationsHelperProvider;

  private final Provider dateFormatterProvider;

  /**
   * Providers are stored as given and are not asked for values until injectMembers runs, so
   * construction creates no dependency.
   */
  public OrderServiceDriverHelper_MembersInjector(
      Provider routingServiceProvider,
      Provider webSocketServiceProvider,
      Provider audioQueueManagerProvider,
      Provider popupManagerProvider,
      Provider notificationsHelperProvider,
      Provider dateFormatterProvider) {
    this.routingServiceProvider = routingServiceProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.audioQueueManagerProvider = audioQueueManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Static factory returning the same object the constructor would, typed as the raw
   * MembersInjector.
   */
  public static MembersInjector create(
      Provider routingServiceProvider,
      Provider webSocketServiceProvider,
      Provider audioQueueManagerProvider,
      Provider popupManagerProvider,
      Provider notificationsHelperProvider,
      Provider dateFormatterProvider) {
    return new OrderServiceDriverHelper_MembersInjector(routingServiceProvider, webSocketServiceProvider, audioQueueManagerProvider, popupManagerProvider, notificationsHelperProvider, dateFormatterProvider);
  }

  /**
   * Raw-interface entry point; an argument that is not an OrderServiceDriverHelper fails the cast
   * with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((OrderServiceDriverHelper) instance);
  }

  /**
   * Calls get on each of the six Providers once per call, in declaration order; a second call on
   * the same helper asks the Providers again and overwrites every field.
   */
  public void injectMembers(OrderServiceDriverHelper instance) {
    injectRoutingService(instance, (RoutingServiceManager) routingServiceProvider.get());
    injectWebSocketService(instance, (WebSocketService) webSocketServiceProvider.get());
    injectAudioQueueManager(instance, (AudioQueueManager) audioQueueManagerProvider.get());
    injectPopupManager(instance, (PopupManager) popupManagerProvider.get());
    injectNotificationsHelper(instance, (NotificationsDriverHelper) notificationsHelperProvider.get());
    injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package; no null check is made, so
   * a null value is stored as is.
   */
  public static void injectRoutingService(OrderServiceDriverHelper instance,
      RoutingServiceManager routingService) {
    instance.routingService = routingService;
  }

  public static void injectWebSocketService(OrderServiceDriverHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  public static void injectAudioQueueManager(OrderServiceDriverHelper instance,
      AudioQueueManager audioQueueManager) {
    instance.audioQueueManager = audioQueueManager;
  }

  public static void injectPopupManager(OrderServiceDriverHelper instance,
      PopupManager popupManager) {
    instance.popupManager = popupManager;
  }

  public static void injectNotificationsHelper(OrderServiceDriverHelper instance,
      NotificationsDriverHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectDateFormatter(OrderServiceDriverHelper instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
