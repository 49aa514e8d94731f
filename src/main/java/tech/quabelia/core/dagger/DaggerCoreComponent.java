/*
 * Assembles one object graph from a single CoreModule and uses it to fill the fields of
 * presenters, dialogs, adapters, services and helpers. builder() hands out a Builder whose build()
 * checks the module and passes it to CoreComponentImpl, where initialize wraps one module factory
 * per dependency in DoubleCheck.provider. Most public inject overloads forward to a private
 * injectX method that reads shared providers, casts each value and passes it to the matching
 * X_MembersInjector setter, and two getters return cached objects directly. Each dependency is
 * first requested by the first injection or getter that reads it and is reused afterwards by that
 * component.
 */
package tech.quabelia.core.dagger;

import android.content.Context;

import tech.quabelia.core.CoreApplication;
import tech.quabelia.core.CoreApplication_MembersInjector;
import tech.quabelia.core.app.components.helpers.BranchHelper;
import tech.quabelia.core.app.components.helpers.BranchHelper_MembersInjector;
import tech.quabelia.core.app.components.helpers.CrashlyticsHelper;
import tech.quabelia.core.app.components.helpers.FreshchatHelper;
import tech.quabelia.core.app.components.helpers.FreshchatHelper_MembersInjector;
import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.app.components.helpers.Geocoder_MembersInjector;
import tech.quabelia.core.app.components.helpers.ThemeHelper;
import tech.quabelia.core.app.components.helpers.ThemeHelper_MembersInjector;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper_MembersInjector;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper_MembersInjector;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.components.reporting.ReportingHelper_MembersInjector;
import tech.quabelia.core.app.components.ui.cancelRide.CancelOrderDialog;
import tech.quabelia.core.app.components.ui.cancelRide.CancelOrderDialog_MembersInjector;
import tech.quabelia.core.app.components.util.AudioPlayer;
import tech.quabelia.core.app.components.util.AudioPlayer_MembersInjector;
import tech.quabelia.core.app.components.util.BackgroundDetector;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.components.util.DateFormatter_MembersInjector;
import tech.quabelia.core.app.components.util.LocationStorage;
import tech.quabelia.core.app.components.util.LocationStorage_MembersInjector;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressList;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressList_MembersInjector;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager_MembersInjector;
import tech.quabelia.core.app.modules.client.address.favorites.edit.EditFavoritePresenter;
import tech.quabelia.core.app.modules.client.address.favorites.edit.EditFavoritePresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.address.favorites.list.FavoriteAddressesScreenPresenter;
import tech.quabelia.core.app.modules.client.address.favorites.list.FavoriteAddressesScreenPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapPresenter;
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.main.MainClientPresenter;
import tech.quabelia.core.app.modules.client.main.MainClientPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.main.SnapLocationManager;
import tech.quabelia.core.app.modules.client.main.SnapLocationManager_MembersInjector;
import tech.quabelia.core.app.modules.client.main.alerts.MissingLocationDialog;
import tech.quabelia.core.app.modules.client.main.alerts.MissingLocationDialog_MembersInjector;
import tech.quabelia.core.app.modules.client.main.alerts.OutsideAreaDialog;
import tech.quabelia.core.app.modules.client.main.alerts.OutsideAreaDialog_MembersInjector;
import tech.quabelia.core.app.modules.client.main.drawer.DrawerManager;
import tech.quabelia.core.app.modules.client.main.drawer.DrawerManager_MembersInjector;
import tech.quabelia.core.app.modules.client.map.RoutePointsManager;
import tech.quabelia.core.app.modules.client.map.RoutePointsManager_MembersInjector;
import tech.quabelia.core.app.modules.client.marketingView.MarketingViewPresenter;
import tech.quabelia.core.app.modules.client.marketingView.MarketingViewPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.referral.ReferralPresenter;
import tech.quabelia.core.app.modules.client.referral.ReferralPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.service.AuthServiceHelper;
import tech.quabelia.core.app.modules.client.service.AuthServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.client.service.ClientService;
import tech.quabelia.core.app.modules.client.service.ClientService_MembersInjector;
import tech.quabelia.core.app.modules.client.service.CostServiceHelper;
import tech.quabelia.core.app.modules.client.service.CostServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.client.service.OrderServiceHelper;
import tech.quabelia.core.app.modules.client.service.OrderServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.client.service.ReviewServiceHelper;
import tech.quabelia.core.app.modules.client.service.ReviewServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.client.service.TrackingServiceHelper;
import tech.quabelia.core.app.modules.client.service.TrackingServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.client.settings.settings.SettingsClientPresenter;
import tech.quabelia.core.app.modules.client.settings.settings.SettingsClientPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.settings.wishes.WishesPresenter;
import tech.quabelia.core.app.modules.client.settings.wishes.WishesPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.alerts.SelectRegionAlert;
import tech.quabelia.core.app.modules.client.trip.alerts.SelectRegionAlert_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.fragments.activeTrip.ActiveTripPresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.activeTrip.ActiveTripPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RidePresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RidePresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.fragments.searchDriver.SearchDriverPresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.searchDriver.SearchDriverPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassPresenter;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.payment.PaymentMethodsDialog;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.payment.PaymentMethodsDialog_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.NewPromoDialog;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.NewPromoDialog_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.PromoDialog;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.PromoDialog_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListPresenter;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.trip.stops.search.StopSearchPresenter;
import tech.quabelia.core.app.modules.client.trip.stops.search.StopSearchPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardPresenter;
import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount.JoinBusinessAccountPresenter;
import tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount.JoinBusinessAccountPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager_MembersInjector;
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentPresenter;
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentPresenter_MembersInjector;
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentTypesAdapter;
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentTypesAdapter_MembersInjector;
import tech.quabelia.core.app.modules.client.wallet.topup.TopUpDialog;
import tech.quabelia.core.app.modules.client.wallet.topup.TopUpDialog_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhonePresenter;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhonePresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfilePresenter;
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfilePresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.login.LoginPresenter;
import tech.quabelia.core.app.modules.common.auth.login.LoginPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.passwordLogin.PasswordLoginPresenter;
import tech.quabelia.core.app.modules.common.auth.passwordLogin.PasswordLoginPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPreferences;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPreferences_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPresenter;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfilePresenter;
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfilePresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinPresenter;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager_MembersInjector;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackPreferences;
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackPreferences_MembersInjector;
import tech.quabelia.core.app.modules.common.map.managers.CameraManager;
import tech.quabelia.core.app.modules.common.map.managers.CameraManager_MembersInjector;
import tech.quabelia.core.app.modules.common.map.managers.ClientAccuracyManager;
import tech.quabelia.core.app.modules.common.map.managers.ClientAccuracyManager_MembersInjector;
import tech.quabelia.core.app.modules.common.map.managers.DirectionsManager;
import tech.quabelia.core.app.modules.common.map.managers.DirectionsManager_MembersInjector;
import tech.quabelia.core.app.modules.common.map.managers.PinsManager;
import tech.quabelia.core.app.modules.common.map.managers.PinsManager_MembersInjector;
import tech.quabelia.core.app.modules.common.map.managers.PolylineManager;
import tech.quabelia.core.app.modules.common.map.managers.PolylineManager_MembersInjector;
import tech.quabelia.core.app.modules.common.map.mapbox.QuabeliaMapboxMap;
import tech.quabelia.core.app.modules.common.map.mapbox.QuabeliaMapboxMap_MembersInjector;
import tech.quabelia.core.app.modules.common.map.mapbox.IconsSet;
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils;
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletPresenter;
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.neuroWallet.adapter.TransactionListAdapter;
import tech.quabelia.core.app.modules.common.neuroWallet.adapter.TransactionListAdapter_MembersInjector;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingDialog;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingDialog_MembersInjector;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingPresenter;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingPresenter;
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.splashScreen.SplashScreenPresenter;
import tech.quabelia.core.app.modules.common.splashScreen.SplashScreenPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.tripHistory.tripDetails.TripDetailsPresenter;
import tech.quabelia.core.app.modules.common.tripHistory.tripDetails.TripDetailsPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.RideHistoryAdapter;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.RideHistoryAdapter_MembersInjector;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryPresenter;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.tripHistory.views.TripHistoryPoints;
import tech.quabelia.core.app.modules.common.tripHistory.views.TripHistoryPoints_MembersInjector;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPreferences;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPreferences_MembersInjector;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.Tutorial;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialFragment;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialFragment_MembersInjector;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialPresenter;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialPresenter_MembersInjector;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.Tutorial_MembersInjector;
import tech.quabelia.core.app.modules.driver.earnings.EarningsPresenter;
import tech.quabelia.core.app.modules.driver.earnings.EarningsPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.independentDriverForm.IndependentDriverFormPresenter;
import tech.quabelia.core.app.modules.driver.independentDriverForm.IndependentDriverFormPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.main.MainDriverPresenter;
import tech.quabelia.core.app.modules.driver.main.MainDriverPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.main.drawer.DrawerDriverManager;
import tech.quabelia.core.app.modules.driver.main.drawer.DrawerDriverManager_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.ForcedOrderAlert;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.ForcedOrderAlert_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.NewRequestAlert;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.NewRequestAlert_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflinePresenter;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflinePresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderPresenter;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderTimerManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderTimerManager_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListAdapter;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListAdapter_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListPresenter;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails.OrderDetailsWrapper;
import tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails.OrderDetailsWrapper_MembersInjector;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager_MembersInjector;
import tech.quabelia.core.app.modules.driver.paymentProcessing.PaymentProcessingPresenter;
import tech.quabelia.core.app.modules.driver.paymentProcessing.PaymentProcessingPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.service.AuthDriverServiceHelper;
import tech.quabelia.core.app.modules.driver.service.AuthDriverServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.driver.service.CostServiceDriverHelper;
import tech.quabelia.core.app.modules.driver.service.CostServiceDriverHelper_MembersInjector;
import tech.quabelia.core.app.modules.driver.service.DriverService;
import tech.quabelia.core.app.modules.driver.service.DriverService_MembersInjector;
import tech.quabelia.core.app.modules.driver.service.LocationServiceHelper;
import tech.quabelia.core.app.modules.driver.service.LocationServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.driver.service.OrderServiceDriverHelper;
import tech.quabelia.core.app.modules.driver.service.OrderServiceDriverHelper_MembersInjector;
import tech.quabelia.core.app.modules.driver.service.RatingServiceHelper;
import tech.quabelia.core.app.modules.driver.service.RatingServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.driver.service.ShiftServiceHelper;
import tech.quabelia.core.app.modules.driver.service.ShiftServiceHelper_MembersInjector;
import tech.quabelia.core.app.modules.driver.settings.ordersPosition.OrdersPositionPresenter;
import tech.quabelia.core.app.modules.driver.settings.ordersPosition.OrdersPositionPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.settings.settings.SettingsDriverPresenter;
import tech.quabelia.core.app.modules.driver.settings.settings.SettingsDriverPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.settings.soundSettings.SoundSettingsPresenter;
import tech.quabelia.core.app.modules.driver.settings.soundSettings.SoundSettingsPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.settings.volumeSettings.VolumeSettingsPresenter;
import tech.quabelia.core.app.modules.driver.settings.volumeSettings.VolumeSettingsPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.transactions.TransactionsAdapter;
import tech.quabelia.core.app.modules.driver.transactions.TransactionsAdapter_MembersInjector;
import tech.quabelia.core.app.modules.driver.transactions.TransactionsDayAdapter;
import tech.quabelia.core.app.modules.driver.transactions.TransactionsDayAdapter_MembersInjector;
import tech.quabelia.core.app.modules.driver.tripPayment.TripPaymentPresenter;
import tech.quabelia.core.app.modules.driver.tripPayment.TripPaymentPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper_MembersInjector;
import tech.quabelia.core.app.modules.driver.wallet.WalletPresenter;
import tech.quabelia.core.app.modules.driver.wallet.WalletPresenter_MembersInjector;
import tech.quabelia.core.app.modules.driver.wallet.views.EarningsDay;
import tech.quabelia.core.app.modules.driver.wallet.views.EarningsDay_MembersInjector;
import tech.quabelia.core.db.address.AddressStorage;
import tech.quabelia.core.db.address.AddressStorage_MembersInjector;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.db.logger.Logger_MembersInjector;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.location.LocationManager_MembersInjector;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.metadata.MetadataManager_MembersInjector;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.session.SessionManager_MembersInjector;
import tech.quabelia.core.managers.update.UpdateManager;
import tech.quabelia.core.managers.update.UpdateManager_MembersInjector;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.managers.user.UserManager_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no state of its own; the private constructor leaves builder() as the only entry point, so
 * every component reached through this class comes out of Builder.build().
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  /**
   * Each call returns a new Builder, so a module set on one builder never reaches a component
   * built by another caller.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps the one required CoreModule until build() runs. Each successful coreModule(...) call
   * overwrites the field, so the last non-null module passed wins, and one builder can be asked to
   * build several components from that module.
   */
  public static final class Builder {
    private CoreModule coreModule;

    private Builder() {
    }

    /**
     * Returns the same builder so the call chains straight into build(). A null argument throws
     * before the assignment, which leaves any module set by an earlier call in place.
     */
    public Builder coreModule(CoreModule coreModule) {
      // throws NullPointerException when the module is null
      coreModule.getClass();
      this.coreModule = coreModule;
      return this;
    }

    public CoreComponent build() {
      // coreModule is still null here unless coreModule(...) was called on this builder first. The
      // class literal and the field go to Preconditions.checkBuilderRequirement before the
      // component, and so before any factory, is created from the module.
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      // Each build() call yields a separate CoreComponentImpl with its own provider fields. Two
      // components built from one builder get the same module reference but separate
      // DoubleCheck.provider results.
      return new CoreComponentImpl(coreModule);
    }
  }

  /**
   * Holds the cached providers behind every injection and getter. The provider fields are written
   * only by initialize, which runs once from the private constructor, so all methods on one
   * instance read the same wrappers and, after each wrapper's first get(), the same objects.
   */
  public static final class CoreComponentImpl implements CoreComponent {
    private final CoreComponentImpl coreComponentImpl = this;

    /**
     * Each Provider field holds whatever DoubleCheck.provider returned for one CoreModule factory.
     * The declared type names no element type, so every read below casts the result of get() to the
     * class the target expects. A mismatch between what a factory yields and the cast surfaces as a
     * ClassCastException when an object is injected, not when this class compiles.
     */
    private Provider provideLocationServiceProvider;

    /**
     * Every reader casts this to TripManager: the active trip, ride, car class, driver search,
     * stop list and stop search presenters, both promo dialogs, RoutePointsManager,
     * MainClientPresenter and the client order, cost and tracking service helpers. They all hold
     * one cached object, so any state it keeps is shared by the whole client trip flow.
     */
    private Provider provideTripManagerProvider;

    /**
     * Cast to MetadataManager wherever read; the splash, main, ride, car class, wallet, referral
     * and wishes code, the region, area and location alerts and several driver screens receive
     * this one object, so whatever the factory returns must stay assignable to MetadataManager.
     */
    private Provider provideMetadataManagerProvider;

    /**
     * Also returned by getUserManager, so the object handed out there is the very one injected
     * into the presenters, adapters, map classes and helpers that read this field.
     */
    private Provider provideUserManagerProvider;

    /**
     * Read as WalletManager by AddCardPresenter, JoinBusinessAccountPresenter,
     * MainClientPresenter, PaymentMethodsDialog, PaymentPresenter, SelectCarClassPresenter and
     * TopUpDialog; all seven share one cached object.
     */
    private Provider provideWalletManagerProvider;

    /**
     * Read by the favourite-address list and edit presenters, SearchAddressList and
     * MainClientPresenter. The cached AddressManager gets the fields set by injectAddressManager
     * only if a caller hands this same object to inject(AddressManager).
     */
    private Provider provideAddressManagerProvider;

    /**
     * One WebSocketService shared by CoreApplication, both main presenters,
     * SelectCarClassPresenter, LocationStorage, ClientService, DriverService and most client and
     * driver service helpers, so all of them talk through the same object within one component.
     */
    private Provider provideWebSocketServiceProvider;

    /**
     * Every reader casts this to ConnectionMonitor: CancelOrderDialog, CoreApplication,
     * EditProfilePresenter, MainClientPresenter, OfflinePresenter, OrderPresenter, RidePresenter
     * and TripPaymentPresenter.
     */
    private Provider provideConnectivityMonitorProvider;

    /**
     * Read as ReportingHelper by the active trip, add card, business account, main client, main
     * driver, driver search and car class presenters and by the order and review service helpers.
     */
    private Provider provideReportingHelperProvider;

    /**
     * Only MainClientPresenter reads this provider. A SnapLocationManager passed to
     * inject(SnapLocationManager) is filled with its own five dependencies by
     * injectSnapLocationManager instead.
     */
    private Provider provideSnapLocationManagerProvider;

    /**
     * Read as AppFeedbackManager by MainClientPresenter, MainDriverPresenter and
     * ReviewServiceHelper, which therefore share one cached manager.
     */
    private Provider provideAppFeedbackManagerProvider;

    /**
     * Read by many adapters, alerts, presenters, timers and storage classes, among them
     * CoreApplication, LocationServiceHelper, OrderServiceDriverHelper and PopupManager; every one
     * of them receives the same cached DateFormatter.
     */
    private Provider provideDateFormatterProvider;

    /**
     * Cast to CleverTapHelper by login, registration, profile, wallet, trip history, tutorial,
     * drawer, settings and both main presenters, plus UserManager; all hold one cached helper.
     */
    private Provider provideCleverTapHelperProvider;

    /**
     * Read as BranchHelper by LoginPresenter, MainClientPresenter, MainDriverPresenter and
     * SplashScreenPresenter.
     */
    private Provider provideBranchHelperProvider;

    /**
     * Also returned by getSessionManager, so that getter and every SessionManager reader here see
     * one object; injectSessionManager only sets the Context on whatever object a caller passes
     * in.
     */
    private Provider provideSessionManagerProvider;

    /**
     * Read as ConsentModeHelper by both main presenters and both settings presenters.
     */
    private Provider provideConsentModeHelperProvider;

    /**
     * Read as FreshchatHelper by CoreApplication, SplashScreenPresenter and UserManager.
     */
    private Provider provideFreshchatHelperProvider;

    /**
     * SplashScreenPresenter, TutorialFragment and TutorialPresenter cast this to Tutorial and
     * share the one cached object.
     */
    private Provider provideTutorialProvider;

    /**
     * Read as UpdateManager by MainDriverPresenter and SplashScreenPresenter.
     */
    private Provider provideUpdateManagerProvider;

    /**
     * Read as Logger by ClientService, CoreApplication, DriverService, ForcedOrderAlert and
     * MainDriverPresenter.
     */
    private Provider provideLoggerProvider;

    /**
     * Read as BackgroundDetector by CoreApplication, MainDriverPresenter,
     * NotificationsDriverHelper and PopupManager.
     */
    private Provider provideBackgroundDetectorProvider;

    /**
     * Read as AddressServiceManager by AddressManager and SnapLocationManager.
     */
    private Provider provideAddressServiceProvider;

    /**
     * Read as Geocoder by RidePresenter, SetOnMapPresenter and SnapLocationManager; injectGeocoder
     * in turn gives a Geocoder the cached GeoServiceManager.
     */
    private Provider provideGeocoderProvider;

    /**
     * Every reader casts this to MapboxUtils: CameraManager, DirectionsManager, PinsManager and
     * SnapLocationManager.
     */
    private Provider provideMapUtilsProvider;

    /**
     * Supplies the Context handed to storage, preference and helper classes, including
     * AddressStorage, DateFormatter, Logger, SessionManager, PopupManager, UpdateManager and the
     * tutorial, register and feedback preferences.
     */
    private Provider provideApplicationContextProvider;

    /**
     * Read as GeoServiceManager by Geocoder and SearchAddressList.
     */
    private Provider provideGeoServiceProvider;

    /**
     * Read as AddressStorage by SearchAddressList and UserManager, which share one cached store.
     */
    private Provider provideAddressStorageProvider;

    /**
     * Only AppFeedbackManager reads this provider, cast to AppFeedbackPreferences.
     */
    private Provider provideAppFeedbackPreferencesProvider;

    /**
     * Only NewPromoDialog reads this provider, cast to PromoServiceManager.
     */
    private Provider providePromoServiceProvider;

    /**
     * Read as PaymentServiceManager by AddCardPresenter, JoinBusinessAccountPresenter, TopUpDialog
     * and WalletManager.
     */
    private Provider providePaymentServiceProvider;

    private Provider provideTrueTimeProvider;

    /**
     * Read as AppServiceManager by EarningsPresenter, FreshchatHelper, Logger,
     * MainDriverPresenter, MetadataManager, UserManager and WalletPresenter.
     */
    private Provider provideAppServiceProvider;

    /**
     * Read as AuthServiceManager by the check phone, password login and verify pin presenters and
     * by UserManager.
     */
    private Provider provideAuthServiceProvider;

    /**
     * Read as CrashlyticsHelper by DirectionsManager and UserManager.
     */
    private Provider provideCrashlyticsHelperProvider;

    /**
     * Read as RegisterPreferences by RegisterPresenter and UserManager, so registration data kept
     * by that object is visible to both.
     */
    private Provider provideRegisterPreferencesProvider;

    /**
     * Read only by injectTutorial, where it is cast to TutorialPreferences.
     */
    private Provider provideTutorialSharedPreferencesProvider;

    /**
     * Read as RoutingServiceManager by DirectionsManager, OrderDetailsWrapper and
     * OrderServiceDriverHelper.
     */
    private Provider provideRoutingServiceProvider;

    /**
     * Read as IconsSet by QuabeliaMapboxMap, ClientAccuracyManager and PinsManager.
     */
    private Provider provideIconsSetProvider;

    /**
     * Read as RatingServiceManager by ClientRatingPresenter and DriverRatingPresenter.
     */
    private Provider provideRatingServiceProvider;

    /**
     * Read as HistoryServiceManager by TripDetailsPresenter and TripHistoryPresenter.
     */
    private Provider provideHistoryServiceProvider;

    /**
     * Read as PopupManager by MainDriverPresenter and OrderServiceDriverHelper.
     */
    private Provider providesPopupManagerProvider;

    /**
     * Read as NotificationsDriverHelper by DriverService and OrderServiceDriverHelper.
     */
    private Provider providesNotificationsDriverHelperProvider;

    /**
     * Read as AudioQueueManager by OrderServiceDriverHelper and OrdersListAdapter.
     */
    private Provider providesAudioQueueManagerProvider;

    /**
     * Read as AudioPlayer by AudioQueueManager and the driver settings, sound settings and volume
     * settings presenters, so all four play through one cached player.
     */
    private Provider provideAudioPlayerProvider;

    /**
     * Only NeuroWalletPresenter reads this provider, cast to NeuroServiceManager.
     */
    private Provider provideNeuroServiceProvider;

    /**
     * Private, so the only way to obtain an instance is Builder.build(), which has already
     * rejected a missing module before this runs.
     */
    private CoreComponentImpl(CoreModule coreModuleParam) {
      initialize(coreModuleParam);
    }

    /**
     * Assigns every provider field before the constructor returns, so no public method can meet an
     * unassigned provider. DoubleCheck.provider does not call get(), so these lines request no
     * objects and their order does not decide the order in which objects are made. The wrapper
     * caches the first result under a lock, so two threads racing on a first get() still receive
     * one object; if a factory's work leads back into the same wrapper and yields a different
     * object, DoubleCheck throws IllegalStateException.
     */
    private void initialize(final CoreModule coreModuleParam) {
      // The factory for this field is named for a location service, yet every reader casts its
      // value to LocationManager: map, trip, splash, ride, address search, snap, tracking and
      // metadata code all receive this one object.
      this.provideLocationServiceProvider = DoubleCheck.provider(CoreModule_ProvideLocationServiceFactory.create(coreModuleParam));
      this.provideTripManagerProvider = DoubleCheck.provider(CoreModule_ProvideTripManagerFactory.create(coreModuleParam));
      this.provideMetadataManagerProvider = DoubleCheck.provider(CoreModule_ProvideMetadataManagerFactory.create(coreModuleParam));
      this.provideUserManagerProvider = DoubleCheck.provider(CoreModule_ProvideUserManagerFactory.create(coreModuleParam));
      this.provideWalletManagerProvider = DoubleCheck.provider(CoreModule_ProvideWalletManagerFactory.create(coreModuleParam));
      this.provideAddressManagerProvider = DoubleCheck.provider(CoreModule_ProvideAddressManagerFactory.create(coreModuleParam));
      this.provideWebSocketServiceProvider = DoubleCheck.provider(CoreModule_ProvideWebSocketServiceFactory.create(coreModuleParam));
      this.provideConnectivityMonitorProvider = DoubleCheck.provider(CoreModule_ProvideConnectivityMonitorFactory.create(coreModuleParam));
      this.provideReportingHelperProvider = DoubleCheck.provider(CoreModule_ProvideReportingHelperFactory.create(coreModuleParam));
      this.provideSnapLocationManagerProvider = DoubleCheck.provider(CoreModule_ProvideSnapLocationManagerFactory.create(coreModuleParam));
      this.provideAppFeedbackManagerProvider = DoubleCheck.provider(CoreModule_ProvideAppFeedbackManagerFactory.create(coreModuleParam));
      this.provideDateFormatterProvider = DoubleCheck.provider(CoreModule_ProvideDateFormatterFactory.create(coreModuleParam));
      this.provideCleverTapHelperProvider = DoubleCheck.provider(CoreModule_ProvideCleverTapHelperFactory.create(coreModuleParam));
      this.provideBranchHelperProvider = DoubleCheck.provider(CoreModule_ProvideBranchHelperFactory.create(coreModuleParam));
      this.provideSessionManagerProvider = DoubleCheck.provider(CoreModule_ProvideSessionManagerFactory.create(coreModuleParam));
      this.provideConsentModeHelperProvider = DoubleCheck.provider(CoreModule_ProvideConsentModeHelperFactory.create(coreModuleParam));
      this.provideFreshchatHelperProvider = DoubleCheck.provider(CoreModule_ProvideFreshchatHelperFactory.create(coreModuleParam));
      this.provideTutorialProvider = DoubleCheck.provider(CoreModule_ProvideTutorialFactory.create(coreModuleParam));
      this.provideUpdateManagerProvider = DoubleCheck.provider(CoreModule_ProvideUpdateManagerFactory.create(coreModuleParam));
      this.provideLoggerProvider = DoubleCheck.provider(CoreModule_ProvideLoggerFactory.create(coreModuleParam));
      this.provideBackgroundDetectorProvider = DoubleCheck.provider(CoreModule_ProvideBackgroundDetectorFactory.create(coreModuleParam));
      this.provideAddressServiceProvider = DoubleCheck.provider(CoreModule_ProvideAddressServiceFactory.create(coreModuleParam));
      this.provideGeocoderProvider = DoubleCheck.provider(CoreModule_ProvideGeocoderFactory.create(coreModuleParam));
      this.provideMapUtilsProvider = DoubleCheck.provider(CoreModule_ProvideMapUtilsFactory.create(coreModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(CoreModule_ProvideApplicationContextFactory.create(coreModuleParam));
      this.provideGeoServiceProvider = DoubleCheck.provider(CoreModule_ProvideGeoServiceFactory.create(coreModuleParam));
      this.provideAddressStorageProvider = DoubleCheck.provider(CoreModule_ProvideAddressStorageFactory.create(coreModuleParam));
      this.provideAppFeedbackPreferencesProvider = DoubleCheck.provider(CoreModule_ProvideAppFeedbackPreferencesFactory.create(coreModuleParam));
      this.providePromoServiceProvider = DoubleCheck.provider(CoreModule_ProvidePromoServiceFactory.create(coreModuleParam));
      this.providePaymentServiceProvider = DoubleCheck.provider(CoreModule_ProvidePaymentServiceFactory.create(coreModuleParam));
      // Named TrueTime. Its only reader is injectDateFormatter, which casts the value to
      // TrueTimeImpl and stores it as the formatter's TrueTimeImpl.
      this.provideTrueTimeProvider = DoubleCheck.provider(CoreModule_ProvideTrueTimeFactory.create(coreModuleParam));
      this.provideAppServiceProvider = DoubleCheck.provider(CoreModule_ProvideAppServiceFactory.create(coreModuleParam));
      this.provideAuthServiceProvider = DoubleCheck.provider(CoreModule_ProvideAuthServiceFactory.create(coreModuleParam));
      this.provideCrashlyticsHelperProvider = DoubleCheck.provider(CoreModule_ProvideCrashlyticsHelperFactory.create(coreModuleParam));
      this.provideRegisterPreferencesProvider = DoubleCheck.provider(CoreModule_ProvideRegisterPreferencesFactory.create(coreModuleParam));
      this.provideTutorialSharedPreferencesProvider = DoubleCheck.provider(CoreModule_ProvideTutorialSharedPreferencesFactory.create(coreModuleParam));
      this.provideRoutingServiceProvider = DoubleCheck.provider(CoreModule_ProvideRoutingServiceFactory.create(coreModuleParam));
      this.provideIconsSetProvider = DoubleCheck.provider(CoreModule_ProvideIconsSetFactory.create(coreModuleParam));
      this.provideRatingServiceProvider = DoubleCheck.provider(CoreModule_ProvideRatingServiceFactory.create(coreModuleParam));
      this.provideHistoryServiceProvider = DoubleCheck.provider(CoreModule_ProvideHistoryServiceFactory.create(coreModuleParam));
      this.providesPopupManagerProvider = DoubleCheck.provider(CoreModule_ProvidesPopupManagerFactory.create(coreModuleParam));
      this.providesNotificationsDriverHelperProvider = DoubleCheck.provider(CoreModule_ProvidesNotificationsDriverHelperFactory.create(coreModuleParam));
      this.providesAudioQueueManagerProvider = DoubleCheck.provider(CoreModule_ProvidesAudioQueueManagerFactory.create(coreModuleParam));
      this.provideAudioPlayerProvider = DoubleCheck.provider(CoreModule_ProvideAudioPlayerFactory.create(coreModuleParam));
      this.provideNeuroServiceProvider = DoubleCheck.provider(CoreModule_ProvideNeuroServiceFactory.create(coreModuleParam));
    }

    /**
     * Returns the component's cached SessionManager. The first read of this provider, whether here
     * or in any injection, obtains it from its factory, and every later call returns that same
     * object.
     */
    @Override
    public SessionManager getSessionManager() {
      return (SessionManager) provideSessionManagerProvider.get();
    }

    /**
     * Forwards to the private injector and drops the instance it returns. Overloads are chosen by
     * the argument's static type, so an object passed as a parent type receives only what that
     * parent's injector sets.
     */
    @Override
    public void inject(MainClientPresenter mainClientPresenter) {
      injectMainClientPresenter(mainClientPresenter);
    }

    @Override
    public void inject(SplashScreenPresenter splashScreenPresenter) {
      injectSplashScreenPresenter(splashScreenPresenter);
    }

    @Override
    public void inject(MarketingViewPresenter marketingViewPresenter) {
      injectMarketingViewPresenter(marketingViewPresenter);
    }

    /**
     * Sets six fields on the application object; a field from that set read before this call still
     * holds whatever value it had before.
     */
    @Override
    public void inject(CoreApplication coreApplication) {
      injectCoreApplication(coreApplication);
    }

    @Override
    public void inject(ClientService clientService) {
      injectClientService(clientService);
    }

    @Override
    public void inject(RoutePointsManager routePointsManager) {
      injectRoutePointsManager(routePointsManager);
    }

    @Override
    public void inject(SnapLocationManager snapLocationManager) {
      injectSnapLocationManager(snapLocationManager);
    }

    @Override
    public void inject(DrawerManager drawerManager) {
      injectDrawerManager(drawerManager);
    }

    @Override
    public void inject(AuthServiceHelper authServiceHelper) {
      injectAuthServiceHelper(authServiceHelper);
    }

    @Override
    public void inject(OrderServiceHelper orderServiceHelper) {
      injectOrderServiceHelper(orderServiceHelper);
    }

    @Override
    public void inject(CostServiceHelper costServiceHelper) {
      injectCostServiceHelper(costServiceHelper);
    }

    @Override
    public void inject(TrackingServiceHelper trackingServiceHelper) {
      injectTrackingServiceHelper(trackingServiceHelper);
    }

    @Override
    public void inject(ReviewServiceHelper reviewServiceHelper) {
      injectReviewServiceHelper(reviewServiceHelper);
    }

    @Override
    public void inject(OutsideAreaDialog outsideAreaDialog) {
      injectOutsideAreaDialog(outsideAreaDialog);
    }

    @Override
    public void inject(MissingLocationDialog missingLocationDialog) {
      injectMissingLocationDialog(missingLocationDialog);
    }

    @Override
    public void inject(BranchHelper branchHelper) {
      injectBranchHelper(branchHelper);
    }

    @Override
    public void inject(ThemeHelper themeHelper) {
      injectThemeHelper(themeHelper);
    }

    @Override
    public void inject(SearchAddressList searchAddressList) {
      injectSearchAddressList(searchAddressList);
    }

    @Override
    public void inject(AddressManager addressManager) {
      injectAddressManager(addressManager);
    }

    @Override
    public void inject(ReportingHelper reportingHelper) {
      injectReportingHelper(reportingHelper);
    }

    @Override
    public void inject(FavoriteAddressesScreenPresenter favoriteAddressesScreenPresenter) {
      injectFavoriteAddressesScreenPresenter(favoriteAddressesScreenPresenter);
    }

    @Override
    public void inject(EditFavoritePresenter editFavoritePresenter) {
      injectEditFavoritePresenter(editFavoritePresenter);
    }

    @Override
    public void inject(SetOnMapPresenter setOnMapPresenter) {
      injectSetOnMapPresenter(setOnMapPresenter);
    }

    @Override
    public void inject(AppFeedbackManager appFeedbackManager) {
      injectAppFeedbackManager(appFeedbackManager);
    }

    @Override
    public void inject(AppFeedbackPreferences appFeedbackPreferences) {
      injectAppFeedbackPreferences(appFeedbackPreferences);
    }

    @Override
    public void inject(StopListPresenter stopListPresenter) {
      injectStopListPresenter(stopListPresenter);
    }

    @Override
    public void inject(StopSearchPresenter stopSearchPresenter) {
      injectStopSearchPresenter(stopSearchPresenter);
    }

    @Override
    public void inject(ActiveTripPresenter activeTripPresenter) {
      injectActiveTripPresenter(activeTripPresenter);
    }

    @Override
    public void inject(RidePresenter ridePresenter) {
      injectRidePresenter(ridePresenter);
    }

    @Override
    public void inject(SelectCarClassPresenter selectCarClassPresenter) {
      injectSelectCarClassPresenter(selectCarClassPresenter);
    }

    @Override
    public void inject(SearchDriverPresenter searchDriverPresenter) {
      injectSearchDriverPresenter(searchDriverPresenter);
    }

    @Override
    public void inject(PaymentMethodsDialog paymentMethodsDialog) {
      injectPaymentMethodsDialog(paymentMethodsDialog);
    }

    @Override
    public void inject(NewPromoDialog newPromoDialog) {
      injectNewPromoDialog(newPromoDialog);
    }

    @Override
    public void inject(PromoDialog promoDialog) {
      injectPromoDialog(promoDialog);
    }

    @Override
    public void inject(SelectRegionAlert selectRegionAlert) {
      injectSelectRegionAlert(selectRegionAlert);
    }

    @Override
    public void inject(PaymentPresenter paymentPresenter) {
      injectPaymentPresenter(paymentPresenter);
    }

    @Override
    public void inject(AddCardPresenter addCardPresenter) {
      injectAddCardPresenter(addCardPresenter);
    }

    @Override
    public void inject(JoinBusinessAccountPresenter joinBusinessAccountPresenter) {
      injectJoinBusinessAccountPresenter(joinBusinessAccountPresenter);
    }

    @Override
    public void inject(WalletManager walletManager) {
      injectWalletManager(walletManager);
    }

    @Override
    public void inject(PaymentTypesAdapter paymentTypesAdapter) {
      injectPaymentTypesAdapter(paymentTypesAdapter);
    }

    @Override
    public void inject(TopUpDialog topUpDialog) {
      injectTopUpDialog(topUpDialog);
    }

    @Override
    public void inject(SettingsClientPresenter settingsClientPresenter) {
      injectSettingsClientPresenter(settingsClientPresenter);
    }

    @Override
    public void inject(WishesPresenter wishesPresenter) {
      injectWishesPresenter(wishesPresenter);
    }

    /**
     * Fills the SessionManager the caller passes; the cached one returned by getSessionManager
     * gets this Context here only if a caller passes that same object.
     */
    @Override
    public void inject(SessionManager sessionManager) {
      injectSessionManager(sessionManager);
    }

    @Override
    public void inject(LocationManager locationManager) {
      injectLocationManager(locationManager);
    }

    @Override
    public void inject(DateFormatter dateFormatter) {
      injectDateFormatter(dateFormatter);
    }

    @Override
    public void inject(UpdateManager updateManager) {
      injectUpdateManager(updateManager);
    }

    @Override
    public void inject(AddressStorage addressStorage) {
      injectAddressStorage(addressStorage);
    }

    /**
     * Like the SessionManager overload, this fills the argument only; the object returned by
     * getUserManager receives these eight fields here only if it is the one passed in.
     */
    @Override
    public void inject(UserManager userManager) {
      injectUserManager(userManager);
    }

    @Override
    public void inject(MetadataManager metadataManager) {
      injectMetadataManager(metadataManager);
    }

    @Override
    public void inject(AudioPlayer audioPlayer) {
      injectAudioPlayer(audioPlayer);
    }

    @Override
    public void inject(FreshchatHelper freshchatHelper) {
      injectFreshchatHelper(freshchatHelper);
    }

    @Override
    public void inject(LocationStorage locationStorage) {
      injectLocationStorage(locationStorage);
    }

    @Override
    public void inject(CancelOrderDialog cancelOrderDialog) {
      injectCancelOrderDialog(cancelOrderDialog);
    }

    @Override
    public void inject(Logger logger) {
      injectLogger(logger);
    }

    @Override
    public void inject(Geocoder geocoder) {
      injectGeocoder(geocoder);
    }

    @Override
    public void inject(CleverTapHelper cleverTapHelper) {
      injectCleverTapHelper(cleverTapHelper);
    }

    @Override
    public void inject(ConsentModeHelper consentModeHelper) {
      injectConsentModeHelper(consentModeHelper);
    }

    @Override
    public void inject(ReferralPresenter referralPresenter) {
      injectReferralPresenter(referralPresenter);
    }

    @Override
    public void inject(CheckPhonePresenter checkPhonePresenter) {
      injectCheckPhonePresenter(checkPhonePresenter);
    }

    @Override
    public void inject(EditProfilePresenter editProfilePresenter) {
      injectEditProfilePresenter(editProfilePresenter);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
      injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(PasswordLoginPresenter passwordLoginPresenter) {
      injectPasswordLoginPresenter(passwordLoginPresenter);
    }

    @Override
    public void inject(RegisterPresenter registerPresenter) {
      injectRegisterPresenter(registerPresenter);
    }

    @Override
    public void inject(UpdateProfilePresenter updateProfilePresenter) {
      injectUpdateProfilePresenter(updateProfilePresenter);
    }

    @Override
    public void inject(VerifyPinPresenter verifyPinPresenter) {
      injectVerifyPinPresenter(verifyPinPresenter);
    }

    @Override
    public void inject(RegisterPreferences registerPreferences) {
      injectRegisterPreferences(registerPreferences);
    }

    @Override
    public void inject(TutorialPresenter tutorialPresenter) {
      injectTutorialPresenter(tutorialPresenter);
    }

    @Override
    public void inject(TutorialFragment tutorialFragment) {
      injectTutorialFragment(tutorialFragment);
    }

    @Override
    public void inject(Tutorial tutorial) {
      injectTutorial(tutorial);
    }

    @Override
    public void inject(TutorialPreferences tutorialPreferences) {
      injectTutorialPreferences(tutorialPreferences);
    }

    @Override
    public void inject(DirectionsManager directionsManager) {
      injectDirectionsManager(directionsManager);
    }

    @Override
    public void inject(CameraManager cameraManager) {
      injectCameraManager(cameraManager);
    }

    @Override
    public void inject(ClientAccuracyManager clientAccuracyManager) {
      injectClientAccuracyManager(clientAccuracyManager);
    }

    @Override
    public void inject(PinsManager pinsManager) {
      injectPinsManager(pinsManager);
    }

    @Override
    public void inject(PolylineManager polylineManager) {
      injectPolylineManager(polylineManager);
    }

    @Override
    public void inject(QuabeliaMapboxMap quabeliaMapboxMap) {
      injectQuabeliaMapboxMap(quabeliaMapboxMap);
    }

    @Override
    public void inject(ClientRatingPresenter clientRatingPresenter) {
      injectClientRatingPresenter(clientRatingPresenter);
    }

    @Override
    public void inject(DriverRatingPresenter driverRatingPresenter) {
      injectDriverRatingPresenter(driverRatingPresenter);
    }

    @Override
    public void inject(ClientRatingDialog clientRatingDialog) {
      injectClientRatingDialog(clientRatingDialog);
    }

    @Override
    public void inject(TripHistoryPresenter tripHistoryPresenter) {
      injectTripHistoryPresenter(tripHistoryPresenter);
    }

    @Override
    public void inject(TripDetailsPresenter tripDetailsPresenter) {
      injectTripDetailsPresenter(tripDetailsPresenter);
    }

    @Override
    public void inject(RideHistoryAdapter rideHistoryAdapter) {
      injectRideHistoryAdapter(rideHistoryAdapter);
    }

    @Override
    public void inject(TripHistoryPoints tripHistoryPoints) {
      injectTripHistoryPoints(tripHistoryPoints);
    }

    @Override
    public void inject(MainDriverPresenter mainDriverPresenter) {
      injectMainDriverPresenter(mainDriverPresenter);
    }

    @Override
    public void inject(DrawerDriverManager drawerDriverManager) {
      injectDrawerDriverManager(drawerDriverManager);
    }

    @Override
    public void inject(TripPaymentPresenter tripPaymentPresenter) {
      injectTripPaymentPresenter(tripPaymentPresenter);
    }

    @Override
    public void inject(PaymentProcessingPresenter paymentProcessingPresenter) {
      injectPaymentProcessingPresenter(paymentProcessingPresenter);
    }

    @Override
    public void inject(IndependentDriverFormPresenter independentDriverFormPresenter) {
      injectIndependentDriverFormPresenter(independentDriverFormPresenter);
    }

    @Override
    public void inject(DriverService driverService) {
      injectDriverService(driverService);
    }

    @Override
    public void inject(LocationServiceHelper locationServiceHelper) {
      injectLocationServiceHelper(locationServiceHelper);
    }

    @Override
    public void inject(OrderServiceDriverHelper orderServiceDriverHelper) {
      injectOrderServiceDriverHelper(orderServiceDriverHelper);
    }

    @Override
    public void inject(CostServiceDriverHelper costServiceDriverHelper) {
      injectCostServiceDriverHelper(costServiceDriverHelper);
    }

    @Override
    public void inject(RatingServiceHelper ratingServiceHelper) {
      injectRatingServiceHelper(ratingServiceHelper);
    }

    @Override
    public void inject(ShiftServiceHelper shiftServiceHelper) {
      injectShiftServiceHelper(shiftServiceHelper);
    }

    @Override
    public void inject(AuthDriverServiceHelper authDriverServiceHelper) {
      injectAuthDriverServiceHelper(authDriverServiceHelper);
    }

    @Override
    public void inject(NotificationsDriverHelper notificationsDriverHelper) {
      injectNotificationsDriverHelper(notificationsDriverHelper);
    }

    @Override
    public void inject(OrdersListPresenter ordersListPresenter) {
      injectOrdersListPresenter(ordersListPresenter);
    }

    @Override
    public void inject(OfflinePresenter offlinePresenter) {
      injectOfflinePresenter(offlinePresenter);
    }

    @Override
    public void inject(OrderPresenter orderPresenter) {
      injectOrderPresenter(orderPresenter);
    }

    @Override
    public void inject(OrderDetailsWrapper orderDetailsWrapper) {
      injectOrderDetailsWrapper(orderDetailsWrapper);
    }

    @Override
    public void inject(OrdersListAdapter ordersListAdapter) {
      injectOrdersListAdapter(ordersListAdapter);
    }

    @Override
    public void inject(OrderTimerManager orderTimerManager) {
      injectOrderTimerManager(orderTimerManager);
    }

    @Override
    public void inject(AudioQueueManager audioQueueManager) {
      injectAudioQueueManager(audioQueueManager);
    }

    @Override
    public void inject(PopupManager popupManager) {
      injectPopupManager(popupManager);
    }

    @Override
    public void inject(ForcedOrderAlert forcedOrderAlert) {
      injectForcedOrderAlert(forcedOrderAlert);
    }

    @Override
    public void inject(NewRequestAlert newRequestAlert) {
      injectNewRequestAlert(newRequestAlert);
    }

    @Override
    public void inject(SettingsDriverPresenter settingsDriverPresenter) {
      injectSettingsDriverPresenter(settingsDriverPresenter);
    }

    @Override
    public void inject(OrdersPositionPresenter ordersPositionPresenter) {
      injectOrdersPositionPresenter(ordersPositionPresenter);
    }

    @Override
    public void inject(SoundSettingsPresenter soundSettingsPresenter) {
      injectSoundSettingsPresenter(soundSettingsPresenter);
    }

    @Override
    public void inject(VolumeSettingsPresenter volumeSettingsPresenter) {
      injectVolumeSettingsPresenter(volumeSettingsPresenter);
    }

    @Override
    public void inject(WalletPresenter walletPresenter) {
      injectWalletPresenter(walletPresenter);
    }

    @Override
    public void inject(EarningsPresenter earningsPresenter) {
      injectEarningsPresenter(earningsPresenter);
    }

    @Override
    public void inject(TransactionsAdapter transactionsAdapter) {
      injectTransactionsAdapter(transactionsAdapter);
    }

    @Override
    public void inject(TransactionsDayAdapter transactionsDayAdapter) {
      injectTransactionsDayAdapter(transactionsDayAdapter);
    }

    @Override
    public void inject(EarningsDay earningsDay) {
      injectEarningsDay(earningsDay);
    }

    @Override
    public void inject(NeuroServiceManager object) {
    }

    @Override
    public void inject(NeuroWalletPresenter neuroWalletPresenter) {
      injectNeuroWalletPresenter(neuroWalletPresenter);
    }

    @Override
    public void inject(TransactionListAdapter transactionListAdapter) {
      injectTransactionListAdapter(transactionListAdapter);
    }

    /**
     * Returns the cached UserManager. On a component where nothing has read this provider yet,
     * this call obtains it from its factory; later calls and injections get that object back.
     */
    @Override
    public UserManager getUserManager() {
      return (UserManager) provideUserManagerProvider.get();
    }

    /**
     * Reads TripManager, LocationManager, UserManager, DateFormatter and ReportingHelper in that
     * order. On a fresh component this is also the order in which those five are first requested
     * from their factories, because each get() obtains its object on first use.
     */
    private ActiveTripPresenter injectActiveTripPresenter(ActiveTripPresenter instance) {
      ActiveTripPresenter_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      ActiveTripPresenter_MembersInjector.injectLocationManager(instance, (LocationManager) provideLocationServiceProvider.get());
      ActiveTripPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      ActiveTripPresenter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      ActiveTripPresenter_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      return instance;
    }

    /**
     * Six setters. The WalletManager passed here is the same cached object that
     * MainClientPresenter, TopUpDialog and the payment screens hold, so anything this presenter
     * changes on it is seen there too.
     */
    private AddCardPresenter injectAddCardPresenter(AddCardPresenter instance) {
      AddCardPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      AddCardPresenter_MembersInjector.injectPaymentService(instance, (PaymentServiceManager) providePaymentServiceProvider.get());
      AddCardPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      AddCardPresenter_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      AddCardPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      AddCardPresenter_MembersInjector.injectWalletManager(instance, (WalletManager) provideWalletManagerProvider.get());
      return instance;
    }

    /**
     * Gives the AddressManager passed in its address service and session. Nothing in this class
     * routes the cached AddressManager through this method, so that object gets these fields here
     * only if some caller hands it to inject(AddressManager).
     */
    private AddressManager injectAddressManager(AddressManager instance) {
      AddressManager_MembersInjector.injectAddressService(instance, (AddressServiceManager) provideAddressServiceProvider.get());
      AddressManager_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the Context. The AddressStorage cached for SearchAddressList and UserManager
     * receives it here only when that same object passes through inject(AddressStorage).
     */
    private AddressStorage injectAddressStorage(AddressStorage instance) {
      AddressStorage_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Passes the cached AppFeedbackPreferences, whose provider has no other reader, together with
     * the shared UserManager.
     */
    private AppFeedbackManager injectAppFeedbackManager(AppFeedbackManager instance) {
      AppFeedbackManager_MembersInjector.injectAppFeedbackPreferences(instance, (AppFeedbackPreferences) provideAppFeedbackPreferencesProvider.get());
      AppFeedbackManager_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the Context, the same cached one given to every other Context reader in this
     * class.
     */
    private AppFeedbackPreferences injectAppFeedbackPreferences(AppFeedbackPreferences instance) {
      AppFeedbackPreferences_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Gives the player the shared SessionManager and the Context, in that order.
     */
    private AudioPlayer injectAudioPlayer(AudioPlayer instance) {
      AudioPlayer_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      AudioPlayer_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Hands over the cached AudioPlayer, the same object the driver settings, sound and volume
     * presenters hold, so queued audio and settings previews use one player.
     */
    private AudioQueueManager injectAudioQueueManager(AudioQueueManager instance) {
      AudioQueueManager_MembersInjector.injectAudioPlayer(instance, (AudioPlayer) provideAudioPlayerProvider.get());
      return instance;
    }

    /**
     * The client and driver auth helpers each receive only the cached WebSocketService, so both
     * sides share one socket object within a component.
     */
    private AuthDriverServiceHelper injectAuthDriverServiceHelper(AuthDriverServiceHelper instance) {
      AuthDriverServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      return instance;
    }

    private AuthServiceHelper injectAuthServiceHelper(AuthServiceHelper instance) {
      AuthServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      return instance;
    }

    /**
     * Gives BranchHelper the shared UserManager; BranchHelper objects read from
     * provideBranchHelperProvider by four presenters get this only if one of them is passed here.
     */
    private BranchHelper injectBranchHelper(BranchHelper instance) {
      BranchHelper_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * CameraManager receives only the cached MapboxUtils, shared with DirectionsManager,
     * PinsManager and SnapLocationManager.
     */
    private CameraManager injectCameraManager(CameraManager instance) {
      CameraManager_MembersInjector.injectMapboxUtils(instance, (MapboxUtils) provideMapUtilsProvider.get());
      return instance;
    }

    /**
     * CancelOrderDialog receives only the ConnectionMonitor.
     */
    private CancelOrderDialog injectCancelOrderDialog(CancelOrderDialog instance) {
      CancelOrderDialog_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Three setters. Example on a new component: injecting a CheckPhonePresenter and then a
     * VerifyPinPresenter requests AuthServiceManager, MetadataManager and CleverTapHelper for the
     * first and only UserManager for the second, since the other two values now come from cache.
     */
    private CheckPhonePresenter injectCheckPhonePresenter(CheckPhonePresenter instance) {
      CheckPhonePresenter_MembersInjector.injectAuthServiceManager(instance, (AuthServiceManager) provideAuthServiceProvider.get());
      CheckPhonePresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      CheckPhonePresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Sets LocationManager, UserManager and IconsSet; the IconsSet is the same object
     * ClientAccuracyManager and PinsManager draw from.
     */
    private QuabeliaMapboxMap injectQuabeliaMapboxMap(QuabeliaMapboxMap instance) {
      QuabeliaMapboxMap_MembersInjector.injectLocationManager(instance, (LocationManager) provideLocationServiceProvider.get());
      QuabeliaMapboxMap_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      QuabeliaMapboxMap_MembersInjector.injectIconsSet(instance, (IconsSet) provideIconsSetProvider.get());
      return instance;
    }

    /**
     * Sets only the Context on the CleverTapHelper passed in.
     */
    private CleverTapHelper injectCleverTapHelper(CleverTapHelper instance) {
      CleverTapHelper_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * ClientAccuracyManager receives only the cached IconsSet.
     */
    private ClientAccuracyManager injectClientAccuracyManager(ClientAccuracyManager instance) {
      ClientAccuracyManager_MembersInjector.injectIconsSet(instance, (IconsSet) provideIconsSetProvider.get());
      return instance;
    }

    /**
     * The dialog and the presenter below both receive the one cached DateFormatter; only the
     * presenter also gets the rating service and session.
     */
    private ClientRatingDialog injectClientRatingDialog(ClientRatingDialog instance) {
      ClientRatingDialog_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      ClientRatingDialog_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    private ClientRatingPresenter injectClientRatingPresenter(ClientRatingPresenter instance) {
      ClientRatingPresenter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      ClientRatingPresenter_MembersInjector.injectRatingService(instance, (RatingServiceManager) provideRatingServiceProvider.get());
      ClientRatingPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Session, socket and logger are set in that order; the socket and logger are the same objects
     * DriverService and CoreApplication receive.
     */
    private ClientService injectClientService(ClientService instance) {
      ClientService_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      ClientService_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      ClientService_MembersInjector.injectLogger(instance, (Logger) provideLoggerProvider.get());
      return instance;
    }

    private ConsentModeHelper injectConsentModeHelper(ConsentModeHelper instance) {
      ConsentModeHelper_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Six get() calls; on a fresh component each of the six objects is requested from its factory
     * at most once, and a second application injection would reuse all six.
     */
    private CoreApplication injectCoreApplication(CoreApplication instance) {
      CoreApplication_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      CoreApplication_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      CoreApplication_MembersInjector.injectFreshchatHelper(instance, (FreshchatHelper) provideFreshchatHelperProvider.get());
      CoreApplication_MembersInjector.injectLogger(instance, (Logger) provideLoggerProvider.get());
      CoreApplication_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      CoreApplication_MembersInjector.injectBackgroundDetector(instance, (BackgroundDetector) provideBackgroundDetectorProvider.get());
      return instance;
    }

    /**
     * The driver cost helper gets only the socket, while the client cost helper below also
     * receives the shared TripManager.
     */
    private CostServiceDriverHelper injectCostServiceDriverHelper(CostServiceDriverHelper instance) {
      CostServiceDriverHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      return instance;
    }

    private CostServiceHelper injectCostServiceHelper(CostServiceHelper instance) {
      CostServiceHelper_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      CostServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      return instance;
    }

    /**
     * The date formatter receives the Context and the TrueTime value cast to TrueTimeImpl. This is
     * the only place that TrueTime provider is read.
     */
    private DateFormatter injectDateFormatter(DateFormatter instance) {
      DateFormatter_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      DateFormatter_MembersInjector.injectTrueTimeImpl(instance, (TrueTimeImpl) provideTrueTimeProvider.get());
      return instance;
    }

    /**
     * Sets CrashlyticsHelper, RoutingServiceManager and MapboxUtils, the only reader to combine
     * routing with map utilities.
     */
    private DirectionsManager injectDirectionsManager(DirectionsManager instance) {
      DirectionsManager_MembersInjector.injectCrashlyticsHelper(instance, (CrashlyticsHelper) provideCrashlyticsHelperProvider.get());
      DirectionsManager_MembersInjector.injectRoutingService(instance, (RoutingServiceManager) provideRoutingServiceProvider.get());
      DirectionsManager_MembersInjector.injectMapboxUtils(instance, (MapboxUtils) provideMapUtilsProvider.get());
      return instance;
    }

    /**
     * Both drawer managers receive only CleverTapHelper, the same cached helper.
     */
    private DrawerDriverManager injectDrawerDriverManager(DrawerDriverManager instance) {
      DrawerDriverManager_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    private DrawerManager injectDrawerManager(DrawerManager instance) {
      DrawerManager_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Receives the rating service as RatingServiceManager and the shared SessionManager.
     */
    private DriverRatingPresenter injectDriverRatingPresenter(DriverRatingPresenter instance) {
      DriverRatingPresenter_MembersInjector.injectRatingServiceManager(instance, (RatingServiceManager) provideRatingServiceProvider.get());
      DriverRatingPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Four setters; the NotificationsDriverHelper set here is also given to
     * OrderServiceDriverHelper, so both drive notifications through one object.
     */
    private DriverService injectDriverService(DriverService instance) {
      DriverService_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      DriverService_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      DriverService_MembersInjector.injectLogger(instance, (Logger) provideLoggerProvider.get());
      DriverService_MembersInjector.injectNotificationsHelper(instance, (NotificationsDriverHelper) providesNotificationsDriverHelperProvider.get());
      return instance;
    }

    /**
     * EarningsDay receives only the shared DateFormatter.
     */
    private EarningsDay injectEarningsDay(EarningsDay instance) {
      EarningsDay_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Four setters, with AppServiceManager shared with MainDriverPresenter and WalletPresenter.
     */
    private EarningsPresenter injectEarningsPresenter(EarningsPresenter instance) {
      EarningsPresenter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      EarningsPresenter_MembersInjector.injectAppService(instance, (AppServiceManager) provideAppServiceProvider.get());
      EarningsPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      EarningsPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Receives only the cached AddressManager, the same one the favourite-address list presenter
     * holds, so edits and the list read one manager.
     */
    private EditFavoritePresenter injectEditFavoritePresenter(EditFavoritePresenter instance) {
      EditFavoritePresenter_MembersInjector.injectAddressManager(instance, (AddressManager) provideAddressManagerProvider.get());
      return instance;
    }

    /**
     * Sets UserManager, ConnectionMonitor and CleverTapHelper.
     */
    private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
      EditProfilePresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      EditProfilePresenter_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      EditProfilePresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Session, address manager and CleverTapHelper are set in that order.
     */
    private FavoriteAddressesScreenPresenter injectFavoriteAddressesScreenPresenter(FavoriteAddressesScreenPresenter instance) {
      FavoriteAddressesScreenPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      FavoriteAddressesScreenPresenter_MembersInjector.injectAddressManager(instance, (AddressManager) provideAddressManagerProvider.get());
      FavoriteAddressesScreenPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * The forced order alert gets the Logger and DateFormatter; NewRequestAlert below gets only
     * the DateFormatter.
     */
    private ForcedOrderAlert injectForcedOrderAlert(ForcedOrderAlert instance) {
      ForcedOrderAlert_MembersInjector.injectLogger(instance, (Logger) provideLoggerProvider.get());
      ForcedOrderAlert_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Gives the helper the session, the app service and the Context; the same helper object is
     * read by CoreApplication, SplashScreenPresenter and UserManager when it comes from the
     * provider.
     */
    private FreshchatHelper injectFreshchatHelper(FreshchatHelper instance) {
      FreshchatHelper_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      FreshchatHelper_MembersInjector.injectAppServiceManager(instance, (AppServiceManager) provideAppServiceProvider.get());
      FreshchatHelper_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Gives the Geocoder the cached GeoServiceManager, also held by SearchAddressList.
     */
    private Geocoder injectGeocoder(Geocoder instance) {
      Geocoder_MembersInjector.injectGeoService(instance, (GeoServiceManager) provideGeoServiceProvider.get());
      return instance;
    }

    /**
     * Sets the shared MetadataManager and SessionManager.
     */
    private IndependentDriverFormPresenter injectIndependentDriverFormPresenter(IndependentDriverFormPresenter instance) {
      IndependentDriverFormPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      IndependentDriverFormPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets payment service, wallet manager and reporting helper; the wallet manager is the cached
     * one shared with the client wallet screens.
     */
    private JoinBusinessAccountPresenter injectJoinBusinessAccountPresenter(JoinBusinessAccountPresenter instance) {
      JoinBusinessAccountPresenter_MembersInjector.injectPaymentService(instance, (PaymentServiceManager) providePaymentServiceProvider.get());
      JoinBusinessAccountPresenter_MembersInjector.injectWalletManager(instance, (WalletManager) provideWalletManagerProvider.get());
      JoinBusinessAccountPresenter_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      return instance;
    }

    /**
     * Sets only the Context on the LocationManager passed in; readers of
     * provideLocationServiceProvider get their object from that provider's cache.
     */
    private LocationManager injectLocationManager(LocationManager instance) {
      LocationManager_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Receives the cached LocationManager and DateFormatter.
     */
    private LocationServiceHelper injectLocationServiceHelper(LocationServiceHelper instance) {
      LocationServiceHelper_MembersInjector.injectLocationManager(instance, (LocationManager) provideLocationServiceProvider.get());
      LocationServiceHelper_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Session, socket and date formatter are set in that order.
     */
    private LocationStorage injectLocationStorage(LocationStorage instance) {
      LocationStorage_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      LocationStorage_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      LocationStorage_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Four setters: Context, AppServiceManager, SessionManager and UserManager.
     */
    private Logger injectLogger(Logger instance) {
      Logger_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      Logger_MembersInjector.injectAppService(instance, (AppServiceManager) provideAppServiceProvider.get());
      Logger_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      Logger_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * LoginPresenter receives only the BranchHelper.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectBranchHelper(instance, (BranchHelper) provideBranchHelperProvider.get());
      return instance;
    }

    /**
     * Sixteen setters, each reading a different provider. On a fresh component this one call
     * requests up to sixteen objects from their factories in the order listed; injecting a second
     * MainClientPresenter later makes the same sixteen get() calls and receives only cached
     * objects.
     */
    private MainClientPresenter injectMainClientPresenter(MainClientPresenter instance) {
      MainClientPresenter_MembersInjector.injectLocationService(instance, (LocationManager) provideLocationServiceProvider.get());
      MainClientPresenter_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      MainClientPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      MainClientPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      MainClientPresenter_MembersInjector.injectWalletManager(instance, (WalletManager) provideWalletManagerProvider.get());
      MainClientPresenter_MembersInjector.injectAddressManager(instance, (AddressManager) provideAddressManagerProvider.get());
      MainClientPresenter_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      MainClientPresenter_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      MainClientPresenter_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      MainClientPresenter_MembersInjector.injectSnapLocationManager(instance, (SnapLocationManager) provideSnapLocationManagerProvider.get());
      MainClientPresenter_MembersInjector.injectAppFeedbackManager(instance, (AppFeedbackManager) provideAppFeedbackManagerProvider.get());
      MainClientPresenter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      MainClientPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      MainClientPresenter_MembersInjector.injectBranchHelper(instance, (BranchHelper) provideBranchHelperProvider.get());
      MainClientPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      MainClientPresenter_MembersInjector.injectConsentModeHelper(instance, (ConsentModeHelper) provideConsentModeHelperProvider.get());
      return instance;
    }

    /**
     * Fourteen setters, each reading a different provider; PopupManager, UpdateManager and
     * BackgroundDetector are among the objects this presenter shares with driver-side helpers.
     */
    private MainDriverPresenter injectMainDriverPresenter(MainDriverPresenter instance) {
      MainDriverPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      MainDriverPresenter_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      MainDriverPresenter_MembersInjector.injectAppService(instance, (AppServiceManager) provideAppServiceProvider.get());
      MainDriverPresenter_MembersInjector.injectPopupManager(instance, (PopupManager) providesPopupManagerProvider.get());
      MainDriverPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      MainDriverPresenter_MembersInjector.injectLogger(instance, (Logger) provideLoggerProvider.get());
      MainDriverPresenter_MembersInjector.injectUpdateManager(instance, (UpdateManager) provideUpdateManagerProvider.get());
      MainDriverPresenter_MembersInjector.injectBackgroundDetector(instance, (BackgroundDetector) provideBackgroundDetectorProvider.get());
      MainDriverPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      MainDriverPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      MainDriverPresenter_MembersInjector.injectConsentModeHelper(instance, (ConsentModeHelper) provideConsentModeHelperProvider.get());
      MainDriverPresenter_MembersInjector.injectAppFeedbackManager(instance, (AppFeedbackManager) provideAppFeedbackManagerProvider.get());
      MainDriverPresenter_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      MainDriverPresenter_MembersInjector.injectBranchHelper(instance, (BranchHelper) provideBranchHelperProvider.get());
      return instance;
    }

    /**
     * MarketingViewPresenter receives only the SessionManager.
     */
    private MarketingViewPresenter injectMarketingViewPresenter(MarketingViewPresenter instance) {
      MarketingViewPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets app service, location service and session in that order; the location service is the
     * same cached LocationManager every other location reader receives.
     */
    private MetadataManager injectMetadataManager(MetadataManager instance) {
      MetadataManager_MembersInjector.injectAppService(instance, (AppServiceManager) provideAppServiceProvider.get());
      MetadataManager_MembersInjector.injectLocationService(instance, (LocationManager) provideLocationServiceProvider.get());
      MetadataManager_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Both location and area dialogs receive only the MetadataManager, the one cached object.
     */
    private MissingLocationDialog injectMissingLocationDialog(MissingLocationDialog instance) {
      MissingLocationDialog_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      return instance;
    }

    /**
     * The only reader of the NeuroServiceManager provider; it also gets CleverTapHelper and
     * SessionManager.
     */
    private NeuroWalletPresenter injectNeuroWalletPresenter(NeuroWalletPresenter instance) {
      NeuroWalletPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      NeuroWalletPresenter_MembersInjector.injectNeuroServiceManager(instance, (NeuroServiceManager) provideNeuroServiceProvider.get());
      NeuroWalletPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Four setters, with PromoServiceManager used by this dialog alone and TripManager shared with
     * PromoDialog below.
     */
    private NewPromoDialog injectNewPromoDialog(NewPromoDialog instance) {
      NewPromoDialog_MembersInjector.injectPromoService(instance, (PromoServiceManager) providePromoServiceProvider.get());
      NewPromoDialog_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      NewPromoDialog_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      NewPromoDialog_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      return instance;
    }

    private NewRequestAlert injectNewRequestAlert(NewRequestAlert instance) {
      NewRequestAlert_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Sets the Context and the BackgroundDetector, the same detector PopupManager and
     * MainDriverPresenter hold.
     */
    private NotificationsDriverHelper injectNotificationsDriverHelper(NotificationsDriverHelper instance) {
      NotificationsDriverHelper_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      NotificationsDriverHelper_MembersInjector.injectBackgroundDetector(instance, (BackgroundDetector) provideBackgroundDetectorProvider.get());
      return instance;
    }

    /**
     * Sets UserManager, DateFormatter and ConnectionMonitor.
     */
    private OfflinePresenter injectOfflinePresenter(OfflinePresenter instance) {
      OfflinePresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      OfflinePresenter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      OfflinePresenter_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      return instance;
    }

    /**
     * OrderDetailsWrapper receives only the RoutingServiceManager.
     */
    private OrderDetailsWrapper injectOrderDetailsWrapper(OrderDetailsWrapper instance) {
      OrderDetailsWrapper_MembersInjector.injectRoutingService(instance, (RoutingServiceManager) provideRoutingServiceProvider.get());
      return instance;
    }

    /**
     * OrderPresenter receives only the ConnectionMonitor.
     */
    private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
      OrderPresenter_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Six setters, joining routing, socket, audio queue, popups, notifications and dates; the
     * queue, popup and notification objects are the cached ones OrdersListAdapter,
     * MainDriverPresenter and DriverService also hold.
     */
    private OrderServiceDriverHelper injectOrderServiceDriverHelper(OrderServiceDriverHelper instance) {
      OrderServiceDriverHelper_MembersInjector.injectRoutingService(instance, (RoutingServiceManager) provideRoutingServiceProvider.get());
      OrderServiceDriverHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      OrderServiceDriverHelper_MembersInjector.injectAudioQueueManager(instance, (AudioQueueManager) providesAudioQueueManagerProvider.get());
      OrderServiceDriverHelper_MembersInjector.injectPopupManager(instance, (PopupManager) providesPopupManagerProvider.get());
      OrderServiceDriverHelper_MembersInjector.injectNotificationsHelper(instance, (NotificationsDriverHelper) providesNotificationsDriverHelperProvider.get());
      OrderServiceDriverHelper_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Sets TripManager, WebSocketService, MetadataManager and ReportingHelper, the client order
     * path's shared trip state and socket.
     */
    private OrderServiceHelper injectOrderServiceHelper(OrderServiceHelper instance) {
      OrderServiceHelper_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      OrderServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      OrderServiceHelper_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      OrderServiceHelper_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      return instance;
    }

    /**
     * OrderTimerManager receives only the DateFormatter.
     */
    private OrderTimerManager injectOrderTimerManager(OrderTimerManager instance) {
      OrderTimerManager_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Gets the cached AudioQueueManager, shared with OrderServiceDriverHelper, and the
     * DateFormatter.
     */
    private OrdersListAdapter injectOrdersListAdapter(OrdersListAdapter instance) {
      OrdersListAdapter_MembersInjector.injectAudioQueueManager(instance, (AudioQueueManager) providesAudioQueueManagerProvider.get());
      OrdersListAdapter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Sets UserManager and CleverTapHelper.
     */
    private OrdersListPresenter injectOrdersListPresenter(OrdersListPresenter instance) {
      OrdersListPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      OrdersListPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * OrdersPositionPresenter receives only the UserManager.
     */
    private OrdersPositionPresenter injectOrdersPositionPresenter(OrdersPositionPresenter instance) {
      OrdersPositionPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    private OutsideAreaDialog injectOutsideAreaDialog(OutsideAreaDialog instance) {
      OutsideAreaDialog_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      return instance;
    }

    /**
     * Sets AuthServiceManager and UserManager, the same auth service UserManager itself is given.
     */
    private PasswordLoginPresenter injectPasswordLoginPresenter(PasswordLoginPresenter instance) {
      PasswordLoginPresenter_MembersInjector.injectAuthServiceManager(instance, (AuthServiceManager) provideAuthServiceProvider.get());
      PasswordLoginPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Sets WalletManager, UserManager and CleverTapHelper.
     */
    private PaymentMethodsDialog injectPaymentMethodsDialog(PaymentMethodsDialog instance) {
      PaymentMethodsDialog_MembersInjector.injectWalletManager(instance, (WalletManager) provideWalletManagerProvider.get());
      PaymentMethodsDialog_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      PaymentMethodsDialog_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Sets WalletManager and CleverTapHelper.
     */
    private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
      PaymentPresenter_MembersInjector.injectWalletManager(instance, (WalletManager) provideWalletManagerProvider.get());
      PaymentPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * PaymentProcessingPresenter receives only the MetadataManager.
     */
    private PaymentProcessingPresenter injectPaymentProcessingPresenter(PaymentProcessingPresenter instance) {
      PaymentProcessingPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      return instance;
    }

    /**
     * PaymentTypesAdapter receives only the DateFormatter.
     */
    private PaymentTypesAdapter injectPaymentTypesAdapter(PaymentTypesAdapter instance) {
      PaymentTypesAdapter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * Sets MapboxUtils and IconsSet, both cached objects shared with other map classes.
     */
    private PinsManager injectPinsManager(PinsManager instance) {
      PinsManager_MembersInjector.injectMapboxUtils(instance, (MapboxUtils) provideMapUtilsProvider.get());
      PinsManager_MembersInjector.injectIconsSet(instance, (IconsSet) provideIconsSetProvider.get());
      return instance;
    }

    /**
     * PolylineManager receives only the UserManager.
     */
    private PolylineManager injectPolylineManager(PolylineManager instance) {
      PolylineManager_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Context, background detector and date formatter are set in that order.
     */
    private PopupManager injectPopupManager(PopupManager instance) {
      PopupManager_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      PopupManager_MembersInjector.injectBackgroundDetector(instance, (BackgroundDetector) provideBackgroundDetectorProvider.get());
      PopupManager_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * PromoDialog receives only the TripManager, the one NewPromoDialog also holds.
     */
    private PromoDialog injectPromoDialog(PromoDialog instance) {
      PromoDialog_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      return instance;
    }

    /**
     * RatingServiceHelper receives only the WebSocketService.
     */
    private RatingServiceHelper injectRatingServiceHelper(RatingServiceHelper instance) {
      RatingServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      return instance;
    }

    /**
     * Sets UserManager and MetadataManager.
     */
    private ReferralPresenter injectReferralPresenter(ReferralPresenter instance) {
      ReferralPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      ReferralPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the Context; the cached RegisterPreferences read by RegisterPresenter and
     * UserManager gets it here only if passed in.
     */
    private RegisterPreferences injectRegisterPreferences(RegisterPreferences instance) {
      RegisterPreferences_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Gives the presenter the same cached RegisterPreferences that UserManager receives, so both
     * read and write one preferences object.
     */
    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
      RegisterPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      RegisterPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      RegisterPresenter_MembersInjector.injectRegisterPreferences(instance, (RegisterPreferences) provideRegisterPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets only the Context on the ReportingHelper passed in.
     */
    private ReportingHelper injectReportingHelper(ReportingHelper instance) {
      ReportingHelper_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Sets socket, reporting helper and AppFeedbackManager; the feedback manager is shared with
     * both main presenters.
     */
    private ReviewServiceHelper injectReviewServiceHelper(ReviewServiceHelper instance) {
      ReviewServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      ReviewServiceHelper_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      ReviewServiceHelper_MembersInjector.injectAppFeedbackManager(instance, (AppFeedbackManager) provideAppFeedbackManagerProvider.get());
      return instance;
    }

    /**
     * Sets DateFormatter and UserManager.
     */
    private RideHistoryAdapter injectRideHistoryAdapter(RideHistoryAdapter instance) {
      RideHistoryAdapter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      RideHistoryAdapter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Seven setters, each a different provider; injecting two RidePresenters makes fourteen get()
     * calls but obtains each of the seven objects from its factory at most once.
     */
    private RidePresenter injectRidePresenter(RidePresenter instance) {
      RidePresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      RidePresenter_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      RidePresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      RidePresenter_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      RidePresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      RidePresenter_MembersInjector.injectLocationManager(instance, (LocationManager) provideLocationServiceProvider.get());
      RidePresenter_MembersInjector.injectGeocoder(instance, (Geocoder) provideGeocoderProvider.get());
      return instance;
    }

    /**
     * RoutePointsManager receives only the TripManager.
     */
    private RoutePointsManager injectRoutePointsManager(RoutePointsManager instance) {
      RoutePointsManager_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      return instance;
    }

    /**
     * Five setters, linking the address manager, geo service, location manager, session and
     * address storage.
     */
    private SearchAddressList injectSearchAddressList(SearchAddressList instance) {
      SearchAddressList_MembersInjector.injectAddressManager(instance, (AddressManager) provideAddressManagerProvider.get());
      SearchAddressList_MembersInjector.injectGeoServiceManager(instance, (GeoServiceManager) provideGeoServiceProvider.get());
      SearchAddressList_MembersInjector.injectLocationService(instance, (LocationManager) provideLocationServiceProvider.get());
      SearchAddressList_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      SearchAddressList_MembersInjector.injectAddressStorage(instance, (AddressStorage) provideAddressStorageProvider.get());
      return instance;
    }

    /**
     * Sets TripManager and ReportingHelper.
     */
    private SearchDriverPresenter injectSearchDriverPresenter(SearchDriverPresenter instance) {
      SearchDriverPresenter_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      SearchDriverPresenter_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      return instance;
    }

    /**
     * Seven setters, each a different provider, mixing trip, wallet and metadata state with the
     * socket and two reporting helpers.
     */
    private SelectCarClassPresenter injectSelectCarClassPresenter(SelectCarClassPresenter instance) {
      SelectCarClassPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      SelectCarClassPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      SelectCarClassPresenter_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      SelectCarClassPresenter_MembersInjector.injectWalletManager(instance, (WalletManager) provideWalletManagerProvider.get());
      SelectCarClassPresenter_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      SelectCarClassPresenter_MembersInjector.injectReportingHelper(instance, (ReportingHelper) provideReportingHelperProvider.get());
      SelectCarClassPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * SelectRegionAlert receives only the MetadataManager.
     */
    private SelectRegionAlert injectSelectRegionAlert(SelectRegionAlert instance) {
      SelectRegionAlert_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the Context on the SessionManager passed in.
     */
    private SessionManager injectSessionManager(SessionManager instance) {
      SessionManager_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Sets Geocoder and LocationManager.
     */
    private SetOnMapPresenter injectSetOnMapPresenter(SetOnMapPresenter instance) {
      SetOnMapPresenter_MembersInjector.injectGeocoder(instance, (Geocoder) provideGeocoderProvider.get());
      SetOnMapPresenter_MembersInjector.injectLocationManager(instance, (LocationManager) provideLocationServiceProvider.get());
      return instance;
    }

    /**
     * The client and driver settings presenters both get UserManager, CleverTapHelper and
     * ConsentModeHelper; the driver one also gets AudioPlayer and SessionManager.
     */
    private SettingsClientPresenter injectSettingsClientPresenter(SettingsClientPresenter instance) {
      SettingsClientPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      SettingsClientPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      SettingsClientPresenter_MembersInjector.injectConsentModeHelper(instance, (ConsentModeHelper) provideConsentModeHelperProvider.get());
      return instance;
    }

    private SettingsDriverPresenter injectSettingsDriverPresenter(SettingsDriverPresenter instance) {
      SettingsDriverPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      SettingsDriverPresenter_MembersInjector.injectAudioPlayer(instance, (AudioPlayer) provideAudioPlayerProvider.get());
      SettingsDriverPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      SettingsDriverPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      SettingsDriverPresenter_MembersInjector.injectConsentModeHelper(instance, (ConsentModeHelper) provideConsentModeHelperProvider.get());
      return instance;
    }

    /**
     * ShiftServiceHelper receives only the WebSocketService.
     */
    private ShiftServiceHelper injectShiftServiceHelper(ShiftServiceHelper instance) {
      ShiftServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      return instance;
    }

    /**
     * Five setters, each a different provider; the LocationManager and Geocoder are the cached
     * ones RidePresenter and SetOnMapPresenter also hold.
     */
    private SnapLocationManager injectSnapLocationManager(SnapLocationManager instance) {
      SnapLocationManager_MembersInjector.injectLocationService(instance, (LocationManager) provideLocationServiceProvider.get());
      SnapLocationManager_MembersInjector.injectAddressService(instance, (AddressServiceManager) provideAddressServiceProvider.get());
      SnapLocationManager_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      SnapLocationManager_MembersInjector.injectGeocoder(instance, (Geocoder) provideGeocoderProvider.get());
      SnapLocationManager_MembersInjector.injectMapboxUtils(instance, (MapboxUtils) provideMapUtilsProvider.get());
      return instance;
    }

    /**
     * The sound and volume settings presenters receive only the cached AudioPlayer.
     */
    private SoundSettingsPresenter injectSoundSettingsPresenter(SoundSettingsPresenter instance) {
      SoundSettingsPresenter_MembersInjector.injectAudioPlayer(instance, (AudioPlayer) provideAudioPlayerProvider.get());
      return instance;
    }

    /**
     * Seven setters; the Tutorial set here is the same cached object TutorialFragment and
     * TutorialPresenter receive.
     */
    private SplashScreenPresenter injectSplashScreenPresenter(SplashScreenPresenter instance) {
      SplashScreenPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      SplashScreenPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      SplashScreenPresenter_MembersInjector.injectFreshchatHelper(instance, (FreshchatHelper) provideFreshchatHelperProvider.get());
      SplashScreenPresenter_MembersInjector.injectTutorial(instance, (Tutorial) provideTutorialProvider.get());
      SplashScreenPresenter_MembersInjector.injectLocationManager(instance, (LocationManager) provideLocationServiceProvider.get());
      SplashScreenPresenter_MembersInjector.injectUpdateManager(instance, (UpdateManager) provideUpdateManagerProvider.get());
      SplashScreenPresenter_MembersInjector.injectBranchHelper(instance, (BranchHelper) provideBranchHelperProvider.get());
      return instance;
    }

    /**
     * Both stop presenters receive only the TripManager, so the stop list and stop search work on
     * one trip object.
     */
    private StopListPresenter injectStopListPresenter(StopListPresenter instance) {
      StopListPresenter_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      return instance;
    }

    private StopSearchPresenter injectStopSearchPresenter(StopSearchPresenter instance) {
      StopSearchPresenter_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the Context on the ThemeHelper passed in.
     */
    private ThemeHelper injectThemeHelper(ThemeHelper instance) {
      ThemeHelper_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Sets WalletManager and PaymentServiceManager, both shared with AddCardPresenter.
     */
    private TopUpDialog injectTopUpDialog(TopUpDialog instance) {
      TopUpDialog_MembersInjector.injectWalletManager(instance, (WalletManager) provideWalletManagerProvider.get());
      TopUpDialog_MembersInjector.injectPaymentService(instance, (PaymentServiceManager) providePaymentServiceProvider.get());
      return instance;
    }

    /**
     * Sets TripManager, WebSocketService and LocationManager in that order.
     */
    private TrackingServiceHelper injectTrackingServiceHelper(TrackingServiceHelper instance) {
      TrackingServiceHelper_MembersInjector.injectTripManager(instance, (TripManager) provideTripManagerProvider.get());
      TrackingServiceHelper_MembersInjector.injectWebSocketService(instance, (WebSocketService) provideWebSocketServiceProvider.get());
      TrackingServiceHelper_MembersInjector.injectLocationManager(instance, (LocationManager) provideLocationServiceProvider.get());
      return instance;
    }

    /**
     * The three transaction adapters each receive only the DateFormatter, the one cached object.
     */
    private TransactionListAdapter injectTransactionListAdapter(TransactionListAdapter instance) {
      TransactionListAdapter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    private TransactionsAdapter injectTransactionsAdapter(TransactionsAdapter instance) {
      TransactionsAdapter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    private TransactionsDayAdapter injectTransactionsDayAdapter(TransactionsDayAdapter instance) {
      TransactionsDayAdapter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      return instance;
    }

    /**
     * The trip details and trip history presenters receive the same four objects: history service,
     * session, date formatter and CleverTapHelper.
     */
    private TripDetailsPresenter injectTripDetailsPresenter(TripDetailsPresenter instance) {
      TripDetailsPresenter_MembersInjector.injectHistoryService(instance, (HistoryServiceManager) provideHistoryServiceProvider.get());
      TripDetailsPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      TripDetailsPresenter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      TripDetailsPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * TripHistoryPoints receives only the UserManager.
     */
    private TripHistoryPoints injectTripHistoryPoints(TripHistoryPoints instance) {
      TripHistoryPoints_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    private TripHistoryPresenter injectTripHistoryPresenter(TripHistoryPresenter instance) {
      TripHistoryPresenter_MembersInjector.injectHistoryService(instance, (HistoryServiceManager) provideHistoryServiceProvider.get());
      TripHistoryPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      TripHistoryPresenter_MembersInjector.injectDateFormatter(instance, (DateFormatter) provideDateFormatterProvider.get());
      TripHistoryPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Sets ConnectionMonitor, MetadataManager and CleverTapHelper.
     */
    private TripPaymentPresenter injectTripPaymentPresenter(TripPaymentPresenter instance) {
      TripPaymentPresenter_MembersInjector.injectConnectionMonitor(instance, (ConnectionMonitor) provideConnectivityMonitorProvider.get());
      TripPaymentPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      TripPaymentPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Gives the Tutorial the value of the provider named for shared preferences, cast to
     * TutorialPreferences; this is that provider's sole reader.
     */
    private Tutorial injectTutorial(Tutorial instance) {
      Tutorial_MembersInjector.injectTutorialPreferences(instance, (TutorialPreferences) provideTutorialSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Fragment and presenter both receive the cached Tutorial and CleverTapHelper.
     */
    private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
      TutorialFragment_MembersInjector.injectTutorial(instance, (Tutorial) provideTutorialProvider.get());
      TutorialFragment_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Sets only the Context on the TutorialPreferences passed in.
     */
    private TutorialPreferences injectTutorialPreferences(TutorialPreferences instance) {
      TutorialPreferences_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    private TutorialPresenter injectTutorialPresenter(TutorialPresenter instance) {
      TutorialPresenter_MembersInjector.injectTutorial(instance, (Tutorial) provideTutorialProvider.get());
      TutorialPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Sets only the Context on the UpdateManager passed in.
     */
    private UpdateManager injectUpdateManager(UpdateManager instance) {
      UpdateManager_MembersInjector.injectApplicationContext(instance, (Context) provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * UpdateProfilePresenter receives only the UserManager.
     */
    private UpdateProfilePresenter injectUpdateProfilePresenter(UpdateProfilePresenter instance) {
      UpdateProfilePresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Eight setters, each a different provider; on a fresh component this call can be the first to
     * request AuthServiceManager, AddressStorage, CrashlyticsHelper and RegisterPreferences among
     * the eight.
     */
    private UserManager injectUserManager(UserManager instance) {
      UserManager_MembersInjector.injectAppService(instance, (AppServiceManager) provideAppServiceProvider.get());
      UserManager_MembersInjector.injectAuthServiceManager(instance, (AuthServiceManager) provideAuthServiceProvider.get());
      UserManager_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      UserManager_MembersInjector.injectFreshchatHelper(instance, (FreshchatHelper) provideFreshchatHelperProvider.get());
      UserManager_MembersInjector.injectAddressStorage(instance, (AddressStorage) provideAddressStorageProvider.get());
      UserManager_MembersInjector.injectCrashlyticsHelper(instance, (CrashlyticsHelper) provideCrashlyticsHelperProvider.get());
      UserManager_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      UserManager_MembersInjector.injectRegisterPreferences(instance, (RegisterPreferences) provideRegisterPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets AuthServiceManager, UserManager and CleverTapHelper.
     */
    private VerifyPinPresenter injectVerifyPinPresenter(VerifyPinPresenter instance) {
      VerifyPinPresenter_MembersInjector.injectAuthServiceManager(instance, (AuthServiceManager) provideAuthServiceProvider.get());
      VerifyPinPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      VerifyPinPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * VolumeSettingsPresenter receives only the AudioPlayer.
     */
    private VolumeSettingsPresenter injectVolumeSettingsPresenter(VolumeSettingsPresenter instance) {
      VolumeSettingsPresenter_MembersInjector.injectAudioPlayer(instance, (AudioPlayer) provideAudioPlayerProvider.get());
      return instance;
    }

    /**
     * Four setters: payment service, user, session and metadata managers.
     */
    private WalletManager injectWalletManager(WalletManager instance) {
      WalletManager_MembersInjector.injectPaymentService(instance, (PaymentServiceManager) providePaymentServiceProvider.get());
      WalletManager_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      WalletManager_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      WalletManager_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      return instance;
    }

    /**
     * Five setters, with AppServiceManager shared with EarningsPresenter and MainDriverPresenter.
     */
    private WalletPresenter injectWalletPresenter(WalletPresenter instance) {
      WalletPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      WalletPresenter_MembersInjector.injectAppService(instance, (AppServiceManager) provideAppServiceProvider.get());
      WalletPresenter_MembersInjector.injectSessionManager(instance, (SessionManager) provideSessionManagerProvider.get());
      WalletPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      WalletPresenter_MembersInjector.injectCleverTapHelper(instance, (CleverTapHelper) provideCleverTapHelperProvider.get());
      return instance;
    }

    /**
     * Sets MetadataManager and UserManager.
     */
    private WishesPresenter injectWishesPresenter(WishesPresenter instance) {
      WishesPresenter_MembersInjector.injectMetadataManager(instance, (MetadataManager) provideMetadataManagerProvider.get());
      WishesPresenter_MembersInjector.injectUserManager(instance, (UserManager) provideUserManagerProvider.get());
      return instance;
    }
  }
}
