/*
 * Supplies the objects for the core graph. It keeps the Context passed to its constructor and
 * builds each other type, such as network service managers, storage, helpers, preferences and the
 * driver popup and audio managers, with a plain no-argument constructor. Every provider except
 * provideApplicationContext returns a new object on each call, so a single shared instance has to
 * come from caching outside this class. Generated factories such as
 * CoreModule_ProvideAddressManagerFactory hold a CoreModule, call these methods and reject a null
 * result.
 */
package tech.quabelia.core.dagger;

import android.content.Context;

import tech.quabelia.core.app.components.helpers.BranchHelper;
import tech.quabelia.core.app.components.helpers.CrashlyticsHelper;
import tech.quabelia.core.app.components.helpers.FreshchatHelper;
import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.components.util.AudioPlayer;
import tech.quabelia.core.app.components.util.BackgroundDetector;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.app.modules.client.main.SnapLocationManager;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPreferences;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackPreferences;
import tech.quabelia.core.app.modules.common.map.mapbox.IconsSet;
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPreferences;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.Tutorial;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.db.address.AddressStorage;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.update.UpdateManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.addressService.AddressServiceManager;
import tech.quabelia.core.network.appService.AppServiceManager;
import tech.quabelia.core.network.authService.AuthServiceManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;
import tech.quabelia.core.network.geoService.GeoServiceManager;
import tech.quabelia.core.network.historyService.HistoryServiceManager;
import tech.quabelia.core.network.neuroService.NeuroServiceManager;
import tech.quabelia.core.network.paymentService.PaymentServiceManager;
import tech.quabelia.core.network.promoService.PromoServiceManager;
import tech.quabelia.core.network.ratingService.RatingServiceManager;
import tech.quabelia.core.network.routingService.RoutingServiceManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import com.instacart.truetime.time.TrueTimeImpl;

/**
 * The context field is the only state in this final class, so its output depends on nothing but
 * what the constructor receives.
 */
public final class CoreModule {
    private final Context context;

    /**
     * The given Context is kept as long as the module lives and is handed to every consumer, so a
     * short-lived Context would stay reachable for that long. There is no null check, so a null
     * passes through provideApplicationContext unchanged.
     */
    public CoreModule(Context context) {
        this.context = context;
    }

    /**
     * Creates a new TrueTimeImpl on each call and keeps no reference to it.
     */
    public TrueTimeImpl provideTrueTime() {
        return new TrueTimeImpl();
    }

    public RegisterPreferences provideRegisterPreferences() {
        return new RegisterPreferences();
    }

    /**
     * Despite its name, it returns a TutorialPreferences built with no arguments, and the stored
     * Context is not passed to it from here.
     */
    public TutorialPreferences provideTutorialSharedPreferences() {
        return new TutorialPreferences();
    }

    public Tutorial provideTutorial() {
        return new Tutorial();
    }

    public BackgroundDetector provideBackgroundDetector() {
        return new BackgroundDetector();
    }

    /**
     * Returns the stored field instead of a new object, unlike every other provider in the module.
     */
    public Context provideApplicationContext() {
        return context;
    }

    public Logger provideLogger() {
        return new Logger();
    }

    /**
     * The network service managers from here through provideRatingService take no arguments, so
     * whatever they need beyond their own defaults must come from elsewhere. For
     * NeuroServiceManager, that can be CoreComponent's inject overload.
     */
    public AuthServiceManager provideAuthService() {
        return new AuthServiceManager();
    }

    public WebSocketService provideWebSocketService() {
        return new WebSocketService();
    }

    public NeuroServiceManager provideNeuroService() {
        return new NeuroServiceManager();
    }

    public WalletManager provideWalletManager() {
        return new WalletManager();
    }

    public PromoServiceManager providePromoService() {
        return new PromoServiceManager();
    }

    public AddressServiceManager provideAddressService() {
        return new AddressServiceManager();
    }

    public AppServiceManager provideAppService() {
        return new AppServiceManager();
    }

    public RoutingServiceManager provideRoutingService() {
        return new RoutingServiceManager();
    }

    public PaymentServiceManager providePaymentService() {
        return new PaymentServiceManager();
    }

    public GeoServiceManager provideGeoService() {
        return new GeoServiceManager();
    }

    public HistoryServiceManager provideHistoryService() {
        return new HistoryServiceManager();
    }

    /**
     * The method name says service, but the returned type is LocationManager from the managers
     * package, built fresh on each call.
     */
    public LocationManager provideLocationService() {
        return new LocationManager();
    }

    public RatingServiceManager provideRatingService() {
        return new RatingServiceManager();
    }

    public CrashlyticsHelper provideCrashlyticsHelper() {
        return new CrashlyticsHelper();
    }

    /**
     * CoreComponent also exposes UserManager through a getter. This method alone creates a new one
     * per call.
     */
    public UserManager provideUserManager() {
        return new UserManager();
    }

    public MetadataManager provideMetadataManager() {
        return new MetadataManager();
    }

    /**
     * Like provideUserManager, this returns a fresh SessionManager, so sharing one depends on
     * caching outside this class.
     */
    public SessionManager provideSessionManager() {
        return new SessionManager();
    }

    public MapboxUtils provideMapUtils() {
        return new MapboxUtils();
    }

    public IconsSet provideIconsSet() {
        return new IconsSet();
    }

    /**
     * CoreComponent declares no inject overload for TripManager, so an instance from here has only
     * what its constructor sets up.
     */
    public TripManager provideTripManager() {
        return new TripManager();
    }

    public AddressStorage provideAddressStorage() {
        return new AddressStorage();
    }

    public SnapLocationManager provideSnapLocationManager() {
        return new SnapLocationManager();
    }

    public Geocoder provideGeocoder() {
        return new Geocoder();
    }

    public BranchHelper provideBranchHelper() {
        return new BranchHelper();
    }

    public DateFormatter provideDateFormatter() {
        return new DateFormatter();
    }

    public UpdateManager provideUpdateManager() {
        return new UpdateManager();
    }

    public AudioPlayer provideAudioPlayer() {
        return new AudioPlayer();
    }

    public AddressManager provideAddressManager() {
        return new AddressManager();
    }

    public CleverTapHelper provideCleverTapHelper() {
        return new CleverTapHelper();
    }

    public ReportingHelper provideReportingHelper() {
        return new ReportingHelper();
    }

    public FreshchatHelper provideFreshchatHelper() {
        return new FreshchatHelper();
    }

    public AppFeedbackManager provideAppFeedbackManager() {
        return new AppFeedbackManager();
    }

    public AppFeedbackPreferences provideAppFeedbackPreferences() {
        return new AppFeedbackPreferences();
    }

    public ConsentModeHelper provideConsentModeHelper() {
        return new ConsentModeHelper();
    }

    /**
     * The method name says connectivity, but the type is ConnectionMonitor, and each call creates
     * a separate monitor object.
     */
    public ConnectionMonitor provideConnectivityMonitor() {
        return new ConnectionMonitor();
    }

    /**
     * The last three methods use the provides prefix instead of provide. Apart from the name, they
     * work like the others and return a new object each time.
     */
    public NotificationsDriverHelper providesNotificationsDriverHelper() {
        return new NotificationsDriverHelper();
    }

    public PopupManager providesPopupManager() {
        return new PopupManager();
    }

    public AudioQueueManager providesAudioQueueManager() {
        return new AudioQueueManager();
    }
}
