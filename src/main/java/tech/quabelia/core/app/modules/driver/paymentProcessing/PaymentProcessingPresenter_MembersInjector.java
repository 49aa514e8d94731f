/*
 * Fills the metadataManager field of a PaymentProcessingPresenter from a Dagger Provider.
 * injectMembers calls provider.get on each call and hands the value to the static
 * injectMetadataManager, which assigns the field directly.
 */
package tech.quabelia.core.app.modules.driver.paymentProcessing;

import tech.quabelia.core.managers.metadata.MetadataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentProcessingPresenter_MembersInjector implements MembersInjector {
    private final Provider metadataManagerProvider;

    public PaymentProcessingPresenter_MembersInjector(Provider provider) {
        this.metadataManagerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new PaymentProcessingPresenter_MembersInjector(provider);
    }

    public void injectMembers(Object instance) {
        // The cast means any argument other than a PaymentProcessingPresenter throws
        // ClassCastException.
        injectMembers((PaymentProcessingPresenter) instance);
    }

    public void injectMembers(PaymentProcessingPresenter paymentProcessingPresenter) {
        // The provider is asked again on each call, so whether instances share one manager depends
        // on the provider's scope.
        injectMetadataManager(paymentProcessingPresenter, (MetadataManager) this.metadataManagerProvider.get());
    }

    public static void injectMetadataManager(PaymentProcessingPresenter paymentProcessingPresenter, MetadataManager metadataManager) {
        paymentProcessingPresenter.metadataManager = metadataManager;
    }
}
