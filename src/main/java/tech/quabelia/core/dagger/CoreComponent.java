/*
 * Declares the contract for an object graph that fills in dependencies for objects built outside
 * it. Most of the interface is inject overloads, and each one takes an object that already exists:
 * a client or driver presenter, a dialog, an adapter, a helper, storage or a manager. It also has
 * two getters that hand out the user and session managers directly. Since it extends
 * BaseComponent, whatever BaseComponent declares is part of the same contract. An object must call
 * its own overload before it reads any field it expects to be filled.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.CoreApplication;
import tech.quabelia.core.app.components.helpers.BranchHelper;
import tech.quabelia.core.app.components.helpers.FreshchatHelper;
import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.app.components.helpers.ThemeHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.components.ui.cancelRide.CancelOrderDialog;
import tech.quabelia.core.app.components.util.AudioPlayer;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.components.util.LocationStorage;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressList;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.app.modules.client.address.favorites.edit.EditFavoritePresenter;
import tech.quabelia.core.app.modules.client.address.favorites.list.FavoriteAddressesScreenPresenter;
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapPresenter;
import tech.quabelia.core.app.modules.client.main.MainClientPresenter;
import tech.quabelia.core.app.modules.client.main.SnapLocationManager;
import tech.quabelia.core.app.modules.client.main.alerts.MissingLocationDialog;
import tech.quabelia.core.app.modules.client.main.alerts.OutsideAreaDialog;
import tech.quabelia.core.app.modules.client.main.drawer.DrawerManager;
import tech.quabelia.core.app.modules.client.map.RoutePointsManager;
import tech.quabelia.core.app.modules.client.marketingView.MarketingViewPresenter;
import tech.quabelia.core.app.modules.client.referral.ReferralPresenter;
import tech.quabelia.core.app.modules.client.service.AuthServiceHelper;
import tech.quabelia.core.app.modules.client.service.ClientService;
import tech.quabelia.core.app.modules.client.service.CostServiceHelper;
import tech.quabelia.core.app.modules.client.service.OrderServiceHelper;
import tech.quabelia.core.app.modules.client.service.ReviewServiceHelper;
import tech.quabelia.core.app.modules.client.service.TrackingServiceHelper;
import tech.quabelia.core.app.modules.client.settings.settings.SettingsClientPresenter;
import tech.quabelia.core.app.modules.client.settings.wishes.WishesPresenter;
import tech.quabelia.core.app.modules.client.trip.alerts.SelectRegionAlert;
import tech.quabelia.core.app.modules.client.trip.fragments.activeTrip.ActiveTripPresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RidePresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.searchDriver.SearchDriverPresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassPresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.payment.PaymentMethodsDialog;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.NewPromoDialog;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.PromoDialog;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListPresenter;
import tech.quabelia.core.app.modules.client.trip.stops.search.StopSearchPresenter;
import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardPresenter;
import tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount.JoinBusinessAccountPresenter;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentPresenter;
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentTypesAdapter;
import tech.quabelia.core.app.modules.client.wallet.topup.TopUpDialog;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhonePresenter;
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfilePresenter;
import tech.quabelia.core.app.modules.common.auth.login.LoginPresenter;
import tech.quabelia.core.app.modules.common.auth.passwordLogin.PasswordLoginPresenter;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPreferences;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPresenter;
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfilePresenter;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinPresenter;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackPreferences;
import tech.quabelia.core.app.modules.common.map.managers.CameraManager;
import tech.quabelia.core.app.modules.common.map.managers.ClientAccuracyManager;
import tech.quabelia.core.app.modules.common.map.managers.DirectionsManager;
import tech.quabelia.core.app.modules.common.map.managers.PinsManager;
import tech.quabelia.core.app.modules.common.map.managers.PolylineManager;
import tech.quabelia.core.app.modules.common.map.mapbox.QuabeliaMapboxMap;
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletPresenter;
import tech.quabelia.core.app.modules.common.neuroWallet.adapter.TransactionListAdapter;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingDialog;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingPresenter;
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingPresenter;
import tech.quabelia.core.app.modules.common.splashScreen.SplashScreenPresenter;
import tech.quabelia.core.app.modules.common.tripHistory.tripDetails.TripDetailsPresenter;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.RideHistoryAdapter;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryPresenter;
import tech.quabelia.core.app.modules.common.tripHistory.views.TripHistoryPoints;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPreferences;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.Tutorial;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialFragment;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialPresenter;
import tech.quabelia.core.app.modules.driver.earnings.EarningsPresenter;
import tech.quabelia.core.app.modules.driver.independentDriverForm.IndependentDriverFormPresenter;
import tech.quabelia.core.app.modules.driver.main.MainDriverPresenter;
import tech.quabelia.core.app.modules.driver.main.drawer.DrawerDriverManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.ForcedOrderAlert;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.NewRequestAlert;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflinePresenter;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderPresenter;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderTimerManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListAdapter;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListPresenter;
import tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails.OrderDetailsWrapper;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;
import tech.quabelia.core.app.modules.driver.paymentProcessing.PaymentProcessingPresenter;
import tech.quabelia.core.app.modules.driver.service.AuthDriverServiceHelper;
import tech.quabelia.core.app.modules.driver.service.CostServiceDriverHelper;
import tech.quabelia.core.app.modules.driver.service.DriverService;
import tech.quabelia.core.app.modules.driver.service.LocationServiceHelper;
import tech.quabelia.core.app.modules.driver.service.OrderServiceDriverHelper;
import tech.quabelia.core.app.modules.driver.service.RatingServiceHelper;
import tech.quabelia.core.app.modules.driver.service.ShiftServiceHelper;
import tech.quabelia.core.app.modules.driver.settings.ordersPosition.OrdersPositionPresenter;
import tech.quabelia.core.app.modules.driver.settings.settings.SettingsDriverPresenter;
import tech.quabelia.core.app.modules.driver.settings.soundSettings.SoundSettingsPresenter;
import tech.quabelia.core.app.modules.driver.settings.volumeSettings.VolumeSettingsPresenter;
import tech.quabelia.core.app.modules.driver.transactions.TransactionsAdapter;
import tech.quabelia.core.app.modules.driver.transactions.TransactionsDayAdapter;
import tech.quabelia.core.app.modules.driver.tripPayment.TripPaymentPresenter;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.app.modules.driver.wallet.WalletPresenter;
import tech.quabelia.core.app.modules.driver.wallet.views.EarningsDay;
import tech.quabelia.core.db.address.AddressStorage;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.update.UpdateManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.neuroService.NeuroServiceManager;

/**
 * An implementation must satisfy every method that BaseComponent declares as well as the overloads
 * below.
 */
public interface CoreComponent extends BaseComponent {

    /**
     * The overload is picked by the argument's compile-time type. A subclass passed through a
     * variable of a listed type gets that type's overload, and Dagger-style members injection then
     * fills only the fields visible on that declared type. A subclass that adds its own injected
     * fields therefore needs its own line here.
     */
    void inject(CoreApplication application);

    /**
     * BranchHelper, Geocoder, AudioPlayer, DateFormatter and several other listed helpers are also
     * built by CoreModule providers with no-argument constructors. This overload is how such an
     * instance can receive its own dependencies after it has been created.
     */
    void inject(BranchHelper branchHelper);

    void inject(FreshchatHelper freshchatHelper);

    void inject(Geocoder geocoder);

    void inject(ThemeHelper themeHelper);

    void inject(CleverTapHelper cleverTapHelper);

    void inject(ConsentModeHelper consentModeHelper);

    void inject(ReportingHelper reportingHelper);

    /**
     * The interface offers dialogs no constructor route. Code that owns a dialog calls this
     * overload on the instance, and it fills fields of that one object only.
     */
    void inject(CancelOrderDialog cancelOrderDialog);

    void inject(AudioPlayer audioPlayer);

    void inject(DateFormatter dateFormatter);

    void inject(LocationStorage locationStorage);

    void inject(SearchAddressList searchAddressList);

    void inject(AddressManager addressManager);

    /**
     * Every presenter that expects injected fields needs its own overload. For a new presenter
     * with no line here, the call fails to compile, unless the presenter is a subtype of a listed
     * type, in which case that supertype's overload is used without warning.
     */
    void inject(EditFavoritePresenter editFavoritePresenter);

    void inject(FavoriteAddressesScreenPresenter favoriteAddressesScreenPresenter);

    void inject(SetOnMapPresenter setOnMapPresenter);

    void inject(MainClientPresenter mainClientPresenter);

    void inject(SnapLocationManager snapLocationManager);

    void inject(MissingLocationDialog missingLocationDialog);

    void inject(OutsideAreaDialog outsideAreaDialog);

    void inject(DrawerManager drawerManager);

    void inject(RoutePointsManager routePointsManager);

    void inject(MarketingViewPresenter marketingViewPresenter);

    void inject(ReferralPresenter referralPresenter);

    void inject(AuthServiceHelper authServiceHelper);

    /**
     * ClientService and its service helpers have separate overloads. Injecting the service reaches
     * only the service's own fields, so each helper it creates must be injected on its own.
     */
    void inject(ClientService clientService);

    void inject(CostServiceHelper costServiceHelper);

    void inject(OrderServiceHelper orderServiceHelper);

    void inject(ReviewServiceHelper reviewServiceHelper);

    void inject(TrackingServiceHelper trackingServiceHelper);

    void inject(SettingsClientPresenter settingsClientPresenter);

    void inject(WishesPresenter wishesPresenter);

    void inject(SelectRegionAlert selectRegionAlert);

    void inject(ActiveTripPresenter activeTripPresenter);

    void inject(RidePresenter ridePresenter);

    void inject(SearchDriverPresenter searchDriverPresenter);

    /**
     * Presenters for each step of the trip flow are listed one by one. Injecting one step does
     * nothing for the dialogs it opens, such as PaymentMethodsDialog or PromoDialog, which have
     * their own overloads below.
     */
    void inject(SelectCarClassPresenter selectCarClassPresenter);

    void inject(PaymentMethodsDialog paymentMethodsDialog);

    void inject(NewPromoDialog newPromoDialog);

    void inject(PromoDialog promoDialog);

    void inject(StopListPresenter stopListPresenter);

    void inject(StopSearchPresenter stopSearchPresenter);

    void inject(AddCardPresenter addCardPresenter);

    void inject(JoinBusinessAccountPresenter joinBusinessAccountPresenter);

    void inject(WalletManager walletManager);

    void inject(PaymentPresenter paymentPresenter);

    /**
     * An adapter should call this once for each instance it creates, since a fresh adapter starts
     * with none of its injected fields set.
     */
    void inject(PaymentTypesAdapter paymentTypesAdapter);

    void inject(TopUpDialog topUpDialog);

    void inject(CheckPhonePresenter checkPhonePresenter);

    void inject(EditProfilePresenter editProfilePresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(PasswordLoginPresenter passwordLoginPresenter);

    /**
     * RegisterPreferences is also built by CoreModule.provideRegisterPreferences with no
     * arguments. An instance taken from that provider can still have its fields filled through
     * this overload.
     */
    void inject(RegisterPreferences registerPreferences);

    void inject(RegisterPresenter registerPresenter);

    void inject(UpdateProfilePresenter updateProfilePresenter);

    void inject(VerifyPinPresenter verifyPinPresenter);

    void inject(AppFeedbackManager appFeedbackManager);

    void inject(AppFeedbackPreferences appFeedbackPreferences);

    void inject(CameraManager cameraManager);

    void inject(ClientAccuracyManager clientAccuracyManager);

    void inject(DirectionsManager directionsManager);

    void inject(PinsManager pinsManager);

    void inject(PolylineManager polylineManager);

    void inject(QuabeliaMapboxMap mapboxMap);

    void inject(NeuroWalletPresenter neuroWalletPresenter);

    void inject(TransactionListAdapter transactionListAdapter);

    void inject(ClientRatingDialog clientRatingDialog);

    void inject(ClientRatingPresenter clientRatingPresenter);

    void inject(DriverRatingPresenter driverRatingPresenter);

    void inject(SplashScreenPresenter splashScreenPresenter);

    void inject(TripDetailsPresenter tripDetailsPresenter);

    void inject(RideHistoryAdapter rideHistoryAdapter);

    void inject(TripHistoryPresenter tripHistoryPresenter);

    void inject(TripHistoryPoints tripHistoryPoints);

    /**
     * TutorialPreferences and Tutorial come from no-argument providers in CoreModule as well. They
     * appear here so that such instances can still receive fields after construction.
     */
    void inject(TutorialPreferences tutorialPreferences);

    void inject(Tutorial tutorial);

    void inject(TutorialFragment tutorialFragment);

    void inject(TutorialPresenter tutorialPresenter);

    void inject(EarningsPresenter earningsPresenter);

    void inject(IndependentDriverFormPresenter independentDriverFormPresenter);

    void inject(MainDriverPresenter mainDriverPresenter);

    void inject(DrawerDriverManager drawerDriverManager);

    /**
     * Driver alerts are listed apart from the presenters that show them, so opening an alert from
     * an injected presenter does not fill the alert's fields.
     */
    void inject(ForcedOrderAlert forcedOrderAlert);

    void inject(NewRequestAlert newRequestAlert);

    /**
     * AudioQueueManager is built by CoreModule.providesAudioQueueManager and can also be injected
     * here afterwards.
     */
    void inject(AudioQueueManager audioQueueManager);

    void inject(OfflinePresenter offlinePresenter);

    void inject(OrderPresenter orderPresenter);

    void inject(OrderTimerManager orderTimerManager);

    /**
     * The list adapter and the list presenter each have an overload. Each instance must be
     * injected separately even when one creates the other.
     */
    void inject(OrdersListAdapter ordersListAdapter);

    void inject(OrdersListPresenter ordersListPresenter);

    void inject(OrderDetailsWrapper orderDetailsWrapper);

    void inject(PopupManager popupManager);

    void inject(PaymentProcessingPresenter paymentProcessingPresenter);

    void inject(AuthDriverServiceHelper authDriverServiceHelper);

    void inject(CostServiceDriverHelper costServiceDriverHelper);

    /**
     * This is the driver counterpart of ClientService. Its helpers, from AuthDriverServiceHelper
     * to ShiftServiceHelper, are injected separately for the same reason.
     */
    void inject(DriverService driverService);

    void inject(LocationServiceHelper locationServiceHelper);

    void inject(OrderServiceDriverHelper orderServiceDriverHelper);

    void inject(RatingServiceHelper ratingServiceHelper);

    void inject(ShiftServiceHelper shiftServiceHelper);

    void inject(OrdersPositionPresenter ordersPositionPresenter);

    void inject(SettingsDriverPresenter settingsDriverPresenter);

    void inject(SoundSettingsPresenter soundSettingsPresenter);

    void inject(VolumeSettingsPresenter volumeSettingsPresenter);

    /**
     * TransactionsAdapter and TransactionsDayAdapter are listed separately, so each adapter
     * instance needs its own call.
     */
    void inject(TransactionsAdapter transactionsAdapter);

    void inject(TransactionsDayAdapter transactionsDayAdapter);

    void inject(TripPaymentPresenter tripPaymentPresenter);

    void inject(NotificationsDriverHelper notificationsDriverHelper);

    void inject(WalletPresenter walletPresenter);

    void inject(EarningsDay earningsDay);

    /**
     * Storage and core managers close the list. UserManager and SessionManager appear both here
     * and as getters, so code can either have its fields filled or fetch the instance itself.
     */
    void inject(AddressStorage addressStorage);

    void inject(Logger logger);

    void inject(LocationManager locationManager);

    void inject(MetadataManager metadataManager);

    void inject(SessionManager sessionManager);

    void inject(UpdateManager updateManager);

    void inject(UserManager userManager);

    void inject(NeuroServiceManager neuroServiceManager);

    /**
     * This provision method lets code that has no inject overload reach the UserManager straight
     * from the graph. The interface does not say whether repeated calls return one shared
     * instance; that is left to the implementation.
     */
    UserManager getUserManager();

    /**
     * This works like getUserManager for the SessionManager. A caller holding this object sees the
     * same instance as an injected consumer only if the implementation shares one.
     */
    SessionManager getSessionManager();
}
