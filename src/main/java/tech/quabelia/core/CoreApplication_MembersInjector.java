/*
 * Fills CoreApplication's six injected lateinit fields. Each field has its own Provider, stored
 * when the injector is built. injectMembers then calls each provider's get() once and hands the
 * result to a static per-field method that assigns the field directly. The static methods can also
 * be called on their own with a ready object, which sets one field without any provider.
 */
package tech.quabelia.core;

import javax.inject.Provider;

import tech.quabelia.core.app.components.helpers.FreshchatHelper;
import tech.quabelia.core.app.components.util.BackgroundDetector;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;

/**
 * Sets the six services of CoreApplication, each from its own provider. The target fields must
 * not be private.
 */
public final class CoreApplication_MembersInjector implements MembersInjector<CoreApplication> {
  /**
   * The providers are kept, not their values, so every injectMembers call asks them again. Whether
   * that yields a shared or a new object is up to the provider.
   */
  private final Provider<ConnectionMonitor> connectionMonitorProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<FreshchatHelper> freshchatHelperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<BackgroundDetector> backgroundDetectorProvider;

  public CoreApplication_MembersInjector(Provider<ConnectionMonitor> connectionMonitorProvider, Provider<WebSocketService> webSocketServiceProvider, Provider<FreshchatHelper> freshchatHelperProvider, Provider<Logger> loggerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<BackgroundDetector> backgroundDetectorProvider) {
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.freshchatHelperProvider = freshchatHelperProvider;
    this.loggerProvider = loggerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.backgroundDetectorProvider = backgroundDetectorProvider;
  }

  public static MembersInjector<CoreApplication> create(Provider<ConnectionMonitor> connectionMonitorProvider, Provider<WebSocketService> webSocketServiceProvider, Provider<FreshchatHelper> freshchatHelperProvider, Provider<Logger> loggerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<BackgroundDetector> backgroundDetectorProvider) {
    return new CoreApplication_MembersInjector(connectionMonitorProvider, webSocketServiceProvider, freshchatHelperProvider, loggerProvider, dateFormatterProvider, backgroundDetectorProvider);
  }

  /**
   * A Kotlin lateinit var exposes its backing field with the setter's visibility, which is what
   * lets the static methods below assign it from Java. A null from a provider is stored as is;
   * Kotlin then treats that field as unset and throws UninitializedPropertyAccessException on its
   * first read.
   */
  @Override
  public void injectMembers(CoreApplication instance) {
    // The six assignments run in declaration order, and none of them reads another field, so their
    // order carries no meaning here. CoreApplication.onCreate reads these fields only after
    // component.inject(this).
    injectConnectionMonitor(instance, connectionMonitorProvider.get());
    injectWebSocketService(instance, webSocketServiceProvider.get());
    injectFreshchatHelper(instance, freshchatHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectBackgroundDetector(instance, backgroundDetectorProvider.get());
  }

  public static void injectConnectionMonitor(CoreApplication instance, ConnectionMonitor connectionMonitor) {
    instance.connectionMonitor = connectionMonitor;
  }

  public static void injectWebSocketService(CoreApplication instance, WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  public static void injectFreshchatHelper(CoreApplication instance, FreshchatHelper freshchatHelper) {
    instance.freshchatHelper = freshchatHelper;
  }

  public static void injectLogger(CoreApplication instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDateFormatter(CoreApplication instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectBackgroundDetector(CoreApplication instance, BackgroundDetector backgroundDetector) {
    instance.backgroundDetector = backgroundDetector;
  }
}
