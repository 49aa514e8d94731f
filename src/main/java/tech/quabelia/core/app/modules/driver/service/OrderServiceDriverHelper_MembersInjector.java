package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.network.routingService.RoutingServiceManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import unnamed.gb4;
import unnamed.td5;

/**
 * Populates six fields of OrderServiceDriverHelper. Each provider is read once per injectMembers
 * call, so whether instances are shared across helpers depends on the provider, not on this class.
 */
public final class OrderServiceDriverHelper_MembersInjector implements gb4 {
  private final td5 routingServiceProvider;

  private final td5 webSocketServiceProvider;

  private final td5 audioQueueManagerProvider;

  private final td5 popupManagerProvider;

  private final td5 notificationsHelperProvider;

  private final td5 dateFormatterProvider;

  /**
   * All parameters have the same type, so swapping two of them still compiles. The wrong objects
   * are then injected and fail only at the casts in injectMembers.
   */
  public OrderServiceDriverHelper_MembersInjector(
      td5 routingServiceProvider,
      td5 webSocketServiceProvider,
      td5 audioQueueManagerProvider,
      td5 popupManagerProvider,
      td5 notificationsHelperProvider,
      td5 dateFormatterProvider) {
    this.routingServiceProvider = routingServiceProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.audioQueueManagerProvider = audioQueueManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static gb4 create(
      td5 routingServiceProvider,
      td5 webSocketServiceProvider,
      td5 audioQueueManagerProvider,
      td5 popupManagerProvider,
      td5 notificationsHelperProvider,
      td5 dateFormatterProvider) {
    return new OrderServiceDriverHelper_MembersInjector(routingServiceProvider, webSocketServiceProvider, audioQueueManagerProvider, popupManagerProvider, notificationsHelperProvider, dateFormatterProvider);
  }

  /**
   * Casts the untyped instance. A different type throws ClassCastException before any field is
   * set.
   */
  public void injectMembers(Object instance) {
    injectMembers((OrderServiceDriverHelper) instance);
  }

  /**
   * Fields are assigned in a fixed order: routing, web socket, audio queue, popups, notifications,
   * date formatter. If a provider throws, the later fields stay unset.
   */
  public void injectMembers(OrderServiceDriverHelper instance) {
    injectRoutingService(instance, (RoutingServiceManager) routingServiceProvider.get());
    injectWebSocketService(instance, (WebSocketService) webSocketServiceProvider.get());
    injectAudioQueueManager(instance, (AudioQueueManager) audioQueueManagerProvider.get());
    injectPopupManager(instance, (PopupManager) popupManagerProvider.get());
    injectNotificationsHelper(instance, (NotificationsDriverHelper) notificationsHelperProvider.get());
    injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
  }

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
