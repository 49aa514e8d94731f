/*
 * Fills the two injected fields of OrdersListAdapter from Dagger providers. injectMembers asks
 * each provider for a value at call time, audio queue manager first and date formatter second, and
 * writes each value straight to the adapter's public field. The static per-field methods do the
 * same assignment with values the caller supplies, and create builds the injector from the two
 * providers.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;

public final class OrdersListAdapter_MembersInjector implements MembersInjector<OrdersListAdapter> {
  private final Provider<AudioQueueManager> audioQueueManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public OrdersListAdapter_MembersInjector(Provider<AudioQueueManager> audioQueueManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.audioQueueManagerProvider = audioQueueManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<OrdersListAdapter> create(
      Provider<AudioQueueManager> audioQueueManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new OrdersListAdapter_MembersInjector(audioQueueManagerProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(OrdersListAdapter instance) {
    // Values come from the providers at injection time, not when the injector is built.
    injectAudioQueueManager(instance, audioQueueManagerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * The annotation records which adapter field this method writes.
   */
  @InjectedFieldSignature("tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListAdapter.audioQueueManager")
  public static void injectAudioQueueManager(OrdersListAdapter instance,
      AudioQueueManager audioQueueManager) {
    instance.audioQueueManager = audioQueueManager;
  }

  @InjectedFieldSignature("tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListAdapter.dateFormatter")
  public static void injectDateFormatter(OrdersListAdapter instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
