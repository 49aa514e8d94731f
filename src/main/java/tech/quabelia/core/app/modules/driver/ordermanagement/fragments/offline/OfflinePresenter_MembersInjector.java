/*
 * Sets OfflinePresenter's userManager, dateFormatter and connectionMonitor fields from three
 * providers. injectMembers calls get() on each provider once per call and assigns the results in
 * that order. The static inject methods can also be used alone to set a single field from a value
 * the caller already holds, with no provider involved. The constructor and create take the
 * providers in the same order as the fields are assigned, and create simply wraps the constructor.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflinePresenter_MembersInjector implements MembersInjector<OfflinePresenter> {
    private final Provider<UserManager> userManagerProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<ConnectionMonitor> connectionMonitorProvider;

    public OfflinePresenter_MembersInjector(Provider<UserManager> userManagerProvider,
                                            Provider<DateFormatter> dateFormatterProvider, Provider<ConnectionMonitor> connectionMonitorProvider) {
        this.userManagerProvider = userManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.connectionMonitorProvider = connectionMonitorProvider;
    }

    public static MembersInjector<OfflinePresenter> create(Provider<UserManager> userManagerProvider,
                                                           Provider<DateFormatter> dateFormatterProvider,
                                                           Provider<ConnectionMonitor> connectionMonitorProvider) {
        return new OfflinePresenter_MembersInjector(userManagerProvider, dateFormatterProvider,
                connectionMonitorProvider);
    }

    /**
     * Writes the field directly, so OfflinePresenter must keep userManager visible to this
     * package.
     */
    public static void injectUserManager(OfflinePresenter instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectDateFormatter(OfflinePresenter instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    /**
     * Same direct assignment as the other setters. The value is not checked, so passing null
     * leaves the presenter without a monitor.
     */
    public static void injectConnectionMonitor(OfflinePresenter instance,
                                               ConnectionMonitor connectionMonitor) {
        instance.connectionMonitor = connectionMonitor;
    }

    @Override
    public void injectMembers(OfflinePresenter instance) {
        // Each call asks every provider again, so whether presenters share a UserManager,
        // DateFormatter or ConnectionMonitor depends on how each provider is scoped.
        injectUserManager(instance, userManagerProvider.get());
        injectDateFormatter(instance, dateFormatterProvider.get());
        injectConnectionMonitor(instance, connectionMonitorProvider.get());
    }
}
