/*
 * Fills the injected fields of SelectCarClassPresenter. It holds one Provider for each dependency,
 * and injectMembers takes a value from each one and writes it straight into the presenter's public
 * field. create only wraps the constructor, and the static inject methods let a single field be
 * set without the others.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectCarClassPresenter_MembersInjector implements MembersInjector<SelectCarClassPresenter> {
  /**
   * One provider for each injected field of the presenter, kept for the life of this injector.
   */
  private final Provider<MetadataManager> metadataManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TripManager> tripManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<ReportingHelper> reportingHelperProvider;

  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  /**
   * Only stores the providers, and no value is requested until injectMembers runs.
   */
  public SelectCarClassPresenter_MembersInjector(
      Provider<MetadataManager> metadataManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TripManager> tripManagerProvider,
      Provider<WalletManager> walletManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<ReportingHelper> reportingHelperProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider) {
    this.metadataManagerProvider = metadataManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.tripManagerProvider = tripManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.reportingHelperProvider = reportingHelperProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
  }

  public static MembersInjector<SelectCarClassPresenter> create(
      Provider<MetadataManager> metadataManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TripManager> tripManagerProvider,
      Provider<WalletManager> walletManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<ReportingHelper> reportingHelperProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider) {
    return new SelectCarClassPresenter_MembersInjector(metadataManagerProvider, userManagerProvider, tripManagerProvider, walletManagerProvider, webSocketServiceProvider, reportingHelperProvider, cleverTapHelperProvider);
  }

  /**
   * Calls get() on every provider each time a presenter is injected, so whether presenters share
   * instances depends on how each provider is scoped. The fields are set in declaration order, and
   * any provider failure leaves the later fields unset.
   */
  @Override
  public void injectMembers(SelectCarClassPresenter instance) {
    injectMetadataManager(instance, metadataManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTripManager(instance, tripManagerProvider.get());
    injectWalletManager(instance, walletManagerProvider.get());
    injectWebSocketService(instance, webSocketServiceProvider.get());
    injectReportingHelper(instance, reportingHelperProvider.get());
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
  }

  /**
   * Assigns the field directly, which is why the presenter's injected fields cannot be private.
   */
  public static void injectMetadataManager(SelectCarClassPresenter instance,
      MetadataManager metadataManager) {
    instance.metadataManager = metadataManager;
  }

  public static void injectUserManager(SelectCarClassPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectTripManager(SelectCarClassPresenter instance, TripManager tripManager) {
    instance.tripManager = tripManager;
  }

  public static void injectWalletManager(SelectCarClassPresenter instance,
      WalletManager walletManager) {
    instance.walletManager = walletManager;
  }

  public static void injectWebSocketService(SelectCarClassPresenter instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  public static void injectReportingHelper(SelectCarClassPresenter instance,
      ReportingHelper reportingHelper) {
    instance.reportingHelper = reportingHelper;
  }

  /**
   * Writes the analytics helper that createOrder and sendCarClassChanged push events through.
   */
  public static void injectCleverTapHelper(SelectCarClassPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }
}
