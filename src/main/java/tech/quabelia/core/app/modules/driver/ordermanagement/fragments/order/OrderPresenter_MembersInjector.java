/*
 * Fills the connectionMonitor field of an OrderPresenter from a Provider held since construction,
 * through Dagger's MembersInjector interface; each injectMembers call asks the provider for a
 * value.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order;

import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderPresenter_MembersInjector implements  MembersInjector {
    private final  Provider connectionMonitorProvider;

    public OrderPresenter_MembersInjector(Provider connectionMonitorProvider) {
        this.connectionMonitorProvider = connectionMonitorProvider;
    }

    public static  MembersInjector create(Provider connectionMonitorProvider) {
        return new OrderPresenter_MembersInjector(connectionMonitorProvider);
    }

    public void injectMembers(Object instance) {
        // The raw MembersInjector signature takes Object, so this cast throws ClassCastException
        // for anything but an OrderPresenter.
        injectMembers((OrderPresenter) instance);
    }

    public void injectMembers(OrderPresenter instance) {
        // The raw Provider returns Object, hence the cast.
        injectConnectionMonitor(instance, (ConnectionMonitor) connectionMonitorProvider.get());
    }

    /**
     * Static so callers can inject without an injector instance; it overwrites any earlier value.
     */
    public static void injectConnectionMonitor(OrderPresenter instance, ConnectionMonitor connectionMonitor) {
        instance.connectionMonitor = connectionMonitor;
    }
}
