package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.network.webSocketService.WebSocketService;

import unnamed.gb4;
import unnamed.td5;

/**
 * Sets the single webSocketService field. The provider is read once per call, and an instance that
 * is not a RatingServiceHelper fails at the cast.
 */
public final class RatingServiceHelper_MembersInjector implements gb4 {
  private final td5 webSocketServiceProvider;

  public RatingServiceHelper_MembersInjector(td5 webSocketServiceProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  public static gb4 create(
      td5 webSocketServiceProvider) {
    return new RatingServiceHelper_MembersInjector(webSocketServiceProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((RatingServiceHelper) instance);
  }

  public void injectMembers(RatingServiceHelper instance) {
    injectWebSocketService(instance, (WebSocketService) webSocketServiceProvider.get());
  }

  public static void injectWebSocketService(RatingServiceHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }
}
