/*
 * Dagger members injector that fills six fields of AddCardPresenter: the metadata, payment
 * service, session, reporting, wallet and one further helper dependency. It holds one Provider per
 * field. injectMembers asks each provider for an instance and hands it to a matching static inject
 * method, which assigns the field directly. create and the constructor only store providers, so no
 * dependency is resolved until injection runs.
 */
package tech.quabelia.core.app.modules.client.wallet.addCard;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.paymentService.PaymentServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddCardPresenter_MembersInjector implements MembersInjector<AddCardPresenter> {
  /**
   * Each provider here backs exactly one presenter field, and get() is called on it once per
   * injectMembers call.
   */
  private final Provider<MetadataManager> metadataManagerProvider;

  private final Provider<PaymentServiceManager> paymentServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ReportingHelper> reportingHelperProvider;

  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  private final Provider<WalletManager> walletManagerProvider;

  /**
   * Stores the six providers unchanged. None of them is invoked here, so construction cannot fail
   * on a dependency.
   */
  public AddCardPresenter_MembersInjector(Provider<MetadataManager> metadataManagerProvider,
      Provider<PaymentServiceManager> paymentServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ReportingHelper> reportingHelperProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<WalletManager> walletManagerProvider) {
    this.metadataManagerProvider = metadataManagerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.reportingHelperProvider = reportingHelperProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
    this.walletManagerProvider = walletManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor. The providers must be passed in the same
   * order, because all six have different types and any mismatch fails to compile.
   */
  public static MembersInjector<AddCardPresenter> create(
      Provider<MetadataManager> metadataManagerProvider,
      Provider<PaymentServiceManager> paymentServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ReportingHelper> reportingHelperProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider,
      Provider<WalletManager> walletManagerProvider) {
    return new AddCardPresenter_MembersInjector(metadataManagerProvider, paymentServiceProvider, sessionManagerProvider, reportingHelperProvider, cleverTapHelperProvider, walletManagerProvider);
  }

  @Override
  public void injectMembers(AddCardPresenter instance) {
    // Resolving and assigning in one step means each dependency is fetched only when its field is
    // written.
    injectMetadataManager(instance, metadataManagerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectReportingHelper(instance, reportingHelperProvider.get());
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
    injectWalletManager(instance, walletManagerProvider.get());
  }

  /**
   * The static inject methods each write a single field, so one dependency can be set or replaced
   * without touching the others. They rely on these presenter fields being accessible from this
   * package.
   */
  public static void injectMetadataManager(AddCardPresenter instance,
      MetadataManager metadataManager) {
    instance.metadataManager = metadataManager;
  }

  /**
   * The parameter name paymentService matches the field name rather than the PaymentServiceManager
   * type.
   */
  public static void injectPaymentService(AddCardPresenter instance,
      PaymentServiceManager paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectSessionManager(AddCardPresenter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectReportingHelper(AddCardPresenter instance,
      ReportingHelper reportingHelper) {
    instance.reportingHelper = reportingHelper;
  }

  public static void injectCleverTapHelper(AddCardPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }

  /**
   * Last in the injection order, so the wallet manager is assigned only after the other five
   * fields have been written.
   */
  public static void injectWalletManager(AddCardPresenter instance, WalletManager walletManager) {
    instance.walletManager = walletManager;
  }
}
