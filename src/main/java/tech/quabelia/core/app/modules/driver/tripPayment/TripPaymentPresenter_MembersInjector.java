/*
 * Dagger members injector that fills TripPaymentPresenter's three public service fields from
 * providers. Each injectMembers call takes one value from each provider in this order: connection
 * monitor, metadata manager, CleverTap helper. It assigns each value directly to its field.
 */
package tech.quabelia.core.app.modules.driver.tripPayment;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripPaymentPresenter_MembersInjector implements MembersInjector {
    private final Provider cleverTapHelperProvider;
    private final Provider connectionMonitorProvider;
    private final Provider metadataManagerProvider;

    /**
     * Argument order matters: the first provider feeds connectionMonitor, the second
     * metadataManager, and the third cleverTapHelper, which differs from the field declaration
     * order. create passes them through in the same order.
     */
    public TripPaymentPresenter_MembersInjector(Provider provider, Provider provider2, Provider provider3) {
        this.connectionMonitorProvider = provider;
        this.metadataManagerProvider = provider2;
        this.cleverTapHelperProvider = provider3;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3) {
        return new TripPaymentPresenter_MembersInjector(provider, provider2, provider3);
    }

    /**
     * The static setters write the fields directly, without going through the presenter's
     * null-checking setters.
     */
    public static void injectCleverTapHelper(TripPaymentPresenter tripPaymentPresenter, CleverTapHelper cleverTapHelper) {
        tripPaymentPresenter.cleverTapHelper = cleverTapHelper;
    }

    public static void injectConnectionMonitor(TripPaymentPresenter tripPaymentPresenter, ConnectionMonitor connectionMonitor) {
        tripPaymentPresenter.connectionMonitor = connectionMonitor;
    }

    public static void injectMetadataManager(TripPaymentPresenter tripPaymentPresenter, MetadataManager metadataManager) {
        tripPaymentPresenter.metadataManager = metadataManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // An argument that is not a TripPaymentPresenter fails this cast with ClassCastException.
        injectMembers((TripPaymentPresenter) instance);
    }

    public void injectMembers(TripPaymentPresenter tripPaymentPresenter) {
        injectConnectionMonitor(tripPaymentPresenter, (ConnectionMonitor) this.connectionMonitorProvider.get());
        injectMetadataManager(tripPaymentPresenter, (MetadataManager) this.metadataManagerProvider.get());
        injectCleverTapHelper(tripPaymentPresenter, (CleverTapHelper) this.cleverTapHelperProvider.get());
    }
}
