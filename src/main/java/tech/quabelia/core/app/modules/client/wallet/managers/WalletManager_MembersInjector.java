/*
 * Fills the four public service fields of a WalletManager from their providers. injectMembers asks
 * each provider for a value on every call, in the order payment service, user manager, session
 * manager and metadata manager. The static inject methods assign one field each, and create builds
 * an injector from the four providers.
 */
package tech.quabelia.core.app.modules.client.wallet.managers;

import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.paymentService.PaymentServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletManager_MembersInjector implements MembersInjector<WalletManager> {
    private final Provider<PaymentServiceManager> paymentServiceProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<MetadataManager> metadataManagerProvider;

    public WalletManager_MembersInjector(
            Provider<PaymentServiceManager> paymentServiceProvider,
            Provider<UserManager> userManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<MetadataManager> metadataManagerProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.metadataManagerProvider = metadataManagerProvider;
    }

    /**
     * Only wraps the constructor, passing the four providers in the same order.
     */
    public static MembersInjector<WalletManager> create(Provider<PaymentServiceManager> paymentService, Provider<UserManager> userManager, Provider<SessionManager> sessionManager, Provider<MetadataManager> metadataManager) {
        return new WalletManager_MembersInjector(paymentService, userManager, sessionManager, metadataManager);
    }

    public static void injectMetadataManager(WalletManager instance, MetadataManager metadataManager) {
        instance.metadataManager = metadataManager;
    }

    public static void injectPaymentService(WalletManager instance, PaymentServiceManager paymentService) {
        instance.paymentService = paymentService;
    }

    public static void injectSessionManager(WalletManager instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectUserManager(WalletManager instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * A provider may hand out a new object or a shared one on each get call, so each injection
     * takes whatever the provider returns at that moment.
     */
    public void injectMembers(WalletManager instance) {
        injectPaymentService(instance, paymentServiceProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectMetadataManager(instance, metadataManagerProvider.get());
    }
}
