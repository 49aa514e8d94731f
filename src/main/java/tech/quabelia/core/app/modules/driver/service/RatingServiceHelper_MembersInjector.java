/*
 * Sets the single webSocketService field of a RatingServiceHelper from a Provider, calling get
 * once per injectMembers call and assigning the field directly.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RatingServiceHelper_MembersInjector implements MembersInjector {
  private final Provider webSocketServiceProvider;

  public RatingServiceHelper_MembersInjector(Provider webSocketServiceProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  public static MembersInjector create(
      Provider webSocketServiceProvider) {
    return new RatingServiceHelper_MembersInjector(webSocketServiceProvider);
  }

  /**
   * Casts the raw instance; passing any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RatingServiceHelper) instance);
  }

  public void injectMembers(RatingServiceHelper instance) {
    injectWebSocketService(instance, (WebSocketService) webSocketServiceProvider.get());
  }

  /**
   * Static so one field can be set without building an injector; a null value is stored unchanged.
   */
  public static void injectWebSocketService(RatingServiceHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }
}
