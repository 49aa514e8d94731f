/*
 * Populates a MainClientPresenter's sixteen collaborator fields from sixteen providers. The
 * constructor and the static create factory only store the providers; nothing is fetched until
 * injectMembers runs. injectMembers calls get once on each provider, in constructor-parameter
 * order, and hands each value to the matching static inject method. Every inject method is a plain
 * field assignment with no null check, so a provider that returns null leaves that field null. The
 * static methods can also set a single field directly without touching the providers.
 */
package tech.quabelia.core.app.modules.client.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import tech.quabelia.core.app.components.helpers.BranchHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class MainClientPresenter_MembersInjector implements MembersInjector<MainClientPresenter> {
    /**
     * Providers are kept rather than their values, so each injectMembers call asks them again, and
     * a second call may overwrite the fields with new instances.
     */
    private final Provider<LocationManager> locationServiceProvider;
    private final Provider<TripManager> tripManagerProvider;
    private final Provider<MetadataManager> metadataManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<WalletManager> walletManagerProvider;
    private final Provider<AddressManager> addressManagerProvider;
    private final Provider<WebSocketService> webSocketServiceProvider;
    private final Provider<ConnectionMonitor> connectionMonitorProvider;
    private final Provider<ReportingHelper> reportingHelperProvider;
    /**
     * SnapLocationManager is a type from this same package, which is why it has no import.
     */
    private final Provider<SnapLocationManager> snapLocationManagerProvider;
    private final Provider<AppFeedbackManager> appFeedbackManagerProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<CleverTapHelper> cleverTapHelperProvider;
    private final Provider<BranchHelper> branchHelperProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ConsentModeHelper> consentModeHelperProvider;

    /**
     * Arguments are matched by position; each parameter has a distinct type argument, so passing
     * providers in the wrong order is rejected at compile time.
     */
    public MainClientPresenter_MembersInjector(Provider<LocationManager> locationServiceProvider, Provider<TripManager> tripManagerProvider, Provider<MetadataManager> metadataManagerProvider, Provider<UserManager> userManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<AddressManager> addressManagerProvider, Provider<WebSocketService> webSocketServiceProvider, Provider<ConnectionMonitor> connectionMonitorProvider, Provider<ReportingHelper> reportingHelperProvider, Provider<SnapLocationManager> snapLocationManagerProvider, Provider<AppFeedbackManager> appFeedbackManagerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<CleverTapHelper> cleverTapHelperProvider, Provider<BranchHelper> branchHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<ConsentModeHelper> consentModeHelperProvider) {
        // The providers are stored without null checks, so a null provider only fails later, with
        // a NullPointerException at its get in injectMembers.
        this.locationServiceProvider = locationServiceProvider;
        this.tripManagerProvider = tripManagerProvider;
        this.metadataManagerProvider = metadataManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.addressManagerProvider = addressManagerProvider;
        this.webSocketServiceProvider = webSocketServiceProvider;
        this.connectionMonitorProvider = connectionMonitorProvider;
        this.reportingHelperProvider = reportingHelperProvider;
        this.snapLocationManagerProvider = snapLocationManagerProvider;
        this.appFeedbackManagerProvider = appFeedbackManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
        this.branchHelperProvider = branchHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.consentModeHelperProvider = consentModeHelperProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<MainClientPresenter> create(Provider<LocationManager> locationServiceProvider, Provider<TripManager> tripManagerProvider, Provider<MetadataManager> metadataManagerProvider, Provider<UserManager> userManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<AddressManager> addressManagerProvider, Provider<WebSocketService> webSocketServiceProvider, Provider<ConnectionMonitor> connectionMonitorProvider, Provider<ReportingHelper> reportingHelperProvider, Provider<SnapLocationManager> snapLocationManagerProvider, Provider<AppFeedbackManager> appFeedbackManagerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<CleverTapHelper> cleverTapHelperProvider, Provider<BranchHelper> branchHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<ConsentModeHelper> consentModeHelperProvider) {
        return new MainClientPresenter_MembersInjector(locationServiceProvider, tripManagerProvider, metadataManagerProvider, userManagerProvider, walletManagerProvider, addressManagerProvider, webSocketServiceProvider, connectionMonitorProvider, reportingHelperProvider, snapLocationManagerProvider, appFeedbackManagerProvider, dateFormatterProvider, cleverTapHelperProvider, branchHelperProvider, sessionManagerProvider, consentModeHelperProvider);
    }

    /**
     * Writes the field directly, so MainClientPresenter must expose locationService with at least
     * package access; the same holds for every inject method below.
     */
    public static void injectLocationService(MainClientPresenter instance, LocationManager locationService) {
        // The field and parameter are named locationService, but the value is a LocationManager; a
        // null instance fails here with NullPointerException.
        instance.locationService = locationService;
    }

    /**
     * Each value is assigned as given; this injector never reads the fields back or validates
     * them.
     */
    public static void injectTripManager(MainClientPresenter instance, TripManager tripManager) {
        instance.tripManager = tripManager;
    }

    public static void injectMetadataManager(MainClientPresenter instance, MetadataManager metadataManager) {
        instance.metadataManager = metadataManager;
    }

    public static void injectUserManager(MainClientPresenter instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectWalletManager(MainClientPresenter instance, WalletManager walletManager) {
        instance.walletManager = walletManager;
    }

    public static void injectAddressManager(MainClientPresenter instance, AddressManager addressManager) {
        instance.addressManager = addressManager;
    }

    public static void injectWebSocketService(MainClientPresenter instance, WebSocketService webSocketService) {
        instance.webSocketService = webSocketService;
    }

    public static void injectConnectionMonitor(MainClientPresenter instance, ConnectionMonitor connectionMonitor) {
        instance.connectionMonitor = connectionMonitor;
    }

    public static void injectReportingHelper(MainClientPresenter instance, ReportingHelper reportingHelper) {
        instance.reportingHelper = reportingHelper;
    }

    /**
     * Stores whatever its provider returned; this class does not itself call
     * SnapLocationManager_MembersInjector, so how the snap manager's own fields are filled is
     * settled elsewhere.
     */
    public static void injectSnapLocationManager(MainClientPresenter instance, SnapLocationManager snapLocationManager) {
        instance.snapLocationManager = snapLocationManager;
    }

    public static void injectAppFeedbackManager(MainClientPresenter instance, AppFeedbackManager appFeedbackManager) {
        instance.appFeedbackManager = appFeedbackManager;
    }

    public static void injectDateFormatter(MainClientPresenter instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    public static void injectCleverTapHelper(MainClientPresenter instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }

    public static void injectBranchHelper(MainClientPresenter instance, BranchHelper branchHelper) {
        instance.branchHelper = branchHelper;
    }

    /**
     * SnapLocationManager also receives a SessionManager through its own injector; whether the two
     * hold one instance depends on how the provider is scoped.
     */
    public static void injectSessionManager(MainClientPresenter instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectConsentModeHelper(MainClientPresenter instance, ConsentModeHelper consentModeHelper) {
        instance.consentModeHelper = consentModeHelper;
    }

    @Override
    public void injectMembers(MainClientPresenter instance) {
        // Fetches and assigns one provider at a time; if any get throws, the fields before it are
        // already set and the remaining ones keep their previous values.
        injectLocationService(instance, locationServiceProvider.get());
        injectTripManager(instance, tripManagerProvider.get());
        injectMetadataManager(instance, metadataManagerProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectWalletManager(instance, walletManagerProvider.get());
        injectAddressManager(instance, addressManagerProvider.get());
        injectWebSocketService(instance, webSocketServiceProvider.get());
        injectConnectionMonitor(instance, connectionMonitorProvider.get());
        injectReportingHelper(instance, reportingHelperProvider.get());
        injectSnapLocationManager(instance, snapLocationManagerProvider.get());
        injectAppFeedbackManager(instance, appFeedbackManagerProvider.get());
        injectDateFormatter(instance, dateFormatterProvider.get());
        injectCleverTapHelper(instance, cleverTapHelperProvider.get());
        injectBranchHelper(instance, branchHelperProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        // After this line every field has been assigned exactly once for this call, in the same
        // order as the constructor parameters.
        injectConsentModeHelper(instance, consentModeHelperProvider.get());
    }
}
