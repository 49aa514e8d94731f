/*
 * Sets the connectionMonitor field of a CancelOrderDialog from a Dagger Provider. The constructor
 * or create keeps the provider, and injectMembers asks it for a ConnectionMonitor and passes that
 * to the static injectConnectionMonitor, which assigns the field directly.
 */
package tech.quabelia.core.app.components.ui.cancelRide;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;

public final class CancelOrderDialog_MembersInjector implements MembersInjector<CancelOrderDialog> {
  private final Provider<ConnectionMonitor> connectionMonitorProvider;

  public CancelOrderDialog_MembersInjector(Provider<ConnectionMonitor> connectionMonitorProvider) {
    this.connectionMonitorProvider = connectionMonitorProvider;
  }

  public static MembersInjector<CancelOrderDialog> create(
      Provider<ConnectionMonitor> connectionMonitorProvider) {
    return new CancelOrderDialog_MembersInjector(connectionMonitorProvider);
  }

  @Override
  public void injectMembers(CancelOrderDialog instance) {
    // get() runs again on every injection, so the provider's binding decides whether dialogs share
    // one monitor.
    injectConnectionMonitor(instance, connectionMonitorProvider.get());
  }

  public static void injectConnectionMonitor(CancelOrderDialog instance,
      ConnectionMonitor connectionMonitor) {
    instance.connectionMonitor = connectionMonitor;
  }
}
