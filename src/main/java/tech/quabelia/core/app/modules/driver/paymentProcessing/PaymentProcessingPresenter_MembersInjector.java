package tech.quabelia.core.app.modules.driver.paymentProcessing;

import tech.quabelia.core.managers.metadata.MetadataManager;

import unnamed.gb4;
import unnamed.td5;

/**
 * Fills the presenter's metadata manager from a provider.
 */
public final class PaymentProcessingPresenter_MembersInjector implements gb4 {
    private final td5 metadataManagerProvider;

    public PaymentProcessingPresenter_MembersInjector(td5 provider) {
        this.metadataManagerProvider = provider;
    }

    public static gb4 create(td5 provider) {
        return new PaymentProcessingPresenter_MembersInjector(provider);
    }

    public void injectMembers(Object instance) {
        injectMembers((PaymentProcessingPresenter) instance);
    }

    /**
     * Takes a fresh value from the provider on every call and overwrites any earlier one.
     */
    public void injectMembers(PaymentProcessingPresenter paymentProcessingPresenter) {
        injectMetadataManager(paymentProcessingPresenter, (MetadataManager) this.metadataManagerProvider.get());
    }

    /**
     * Writes the public field directly, bypassing the setter, so the field must stay non-private.
     */
    public static void injectMetadataManager(PaymentProcessingPresenter paymentProcessingPresenter, MetadataManager metadataManager) {
        paymentProcessingPresenter.metadataManager = metadataManager;
    }
}
