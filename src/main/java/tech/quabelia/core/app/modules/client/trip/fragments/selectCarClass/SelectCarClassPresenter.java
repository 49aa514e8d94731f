/*
 * Drives the car class selection bottom sheet by reading trip state from TripManager and catalogue
 * data from MetadataManager, pushing results into the bound view, and posting commands on the
 * event bus. The constructor injects all dependencies, so they are set before any other method
 * runs. Results come back through onEventReceived: a cost estimate updates prices, order success
 * or error stops the booking spinner, and a route change triggers a new estimate request. Every
 * view call is guarded because getView() can return null when no view is bound. Analytics go to
 * CleverTap and ReportingHelper alongside the main flow.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.components.events.TripCommand;
import tech.quabelia.core.app.components.events.TripEvent;
import tech.quabelia.core.app.components.events.ViewStateEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetPresenter;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.entity.app.Business;
import tech.quabelia.core.network.entity.app.Card;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.PaymentItemType;
import tech.quabelia.core.network.entity.auth.User;
import tech.quabelia.core.network.entity.promo.response.PromoResponse;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.CarClass;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;
import tech.quabelia.core.network.entity.ws.client.wsEvents.createOrder.CreateOrderData;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Event;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.jvm.functions.Function1;
import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo;
import kotlin.Unit;

public final class SelectCarClassPresenter extends BottomSheetPresenter<SelectCarClassContract.View>
        implements SelectCarClassContract.Presenter {

    /**
     * The injected fields are public so the members injector can assign them directly.
     */
    @Inject
    public MetadataManager metadataManager;

    @Inject
    public UserManager userManager;

    @Inject
    public TripManager tripManager;

    @Inject
    public WalletManager walletManager;

    @Inject
    public WebSocketService webSocketService;

    @Inject
    public ReportingHelper reportingHelper;

    @Inject
    public CleverTapHelper cleverTapHelper;

    /**
     * Handed out through getOnEventReceived, and it returns Unit.INSTANCE to satisfy the Kotlin
     * Function1 contract.
     */
    private final Function1 onEventReceived;

    public SelectCarClassPresenter() {
        // Must come first, because the handler below and every other method read the injected
        // managers.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        onEventReceived = o -> {
            Event event = (Event) o;
            if (event instanceof ClientAppEvent.CostEstimateSuccess) {
                SelectCarClassContract.View view = getView();
                if (view != null) {
                    view.onPricingUpdated(((ClientAppEvent.CostEstimateSuccess) event).getResponse());
                }
            } else if (event instanceof ClientAppEvent.OrderCreateSuccess) {
                SelectCarClassContract.View view = getView();
                if (view != null) {
                    view.setBookButtonLoading(false);
                }
                // Posted even when no view is bound, so the screen still moves on to the driver
                // search state.
                BaseEventKt.post(ViewStateEvent.LookingForDriverView.INSTANCE);
            } else if (event instanceof ClientAppEvent.Error) {
                SelectCarClassContract.View view = getView();
                if (view != null) {
                    view.setBookButtonLoading(false);
                }
            } else if (event instanceof TripEvent.RoutePointsUpdated) {
                // A changed route makes the old prices stale, so a new estimate is requested right
                // away.
                requestPriceEstimates();
            }
            return Unit.INSTANCE;
        };
    }

    /**
     * The methods below read dependencies through these getters rather than the fields, so a
     * setter call changes what they use.
     */
    public final MetadataManager getMetadataManager() {
        return metadataManager;
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        this.metadataManager = metadataManager;
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    public final void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    public final TripManager getTripManager() {
        return tripManager;
    }

    public final void setTripManager(TripManager tripManager) {
        this.tripManager = tripManager;
    }

    public final WalletManager getWalletManager() {
        return walletManager;
    }

    public final void setWalletManager(WalletManager walletManager) {
        this.walletManager = walletManager;
    }

    public final WebSocketService getWebSocketService() {
        return webSocketService;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        this.webSocketService = webSocketService;
    }

    public final ReportingHelper getReportingHelper() {
        return reportingHelper;
    }

    public final void setReportingHelper(ReportingHelper reportingHelper) {
        this.reportingHelper = reportingHelper;
    }

    public final CleverTapHelper getCleverTapHelper() {
        return cleverTapHelper;
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        this.cleverTapHelper = cleverTapHelper;
    }

    @Override
    public void bindView(SelectCarClassContract.View view) {
        super.bindView(view);
        // Reported on every bind, not only on the first one.
        getReportingHelper().reportSelectCarClassShown();
    }

    @Override
    public Function1 getOnEventReceived() {
        return onEventReceived;
    }

    // Only the coordinates are set; the remaining fields keep their defaults.
    private TrackingLocation getTrackingLocation(RoutePoint routePoint) {
        return new TrackingLocation(routePoint.getLatitude(), routePoint.getLongitude(), null, null, null, null, null,
                null);
    }

    @Override
    public void requestPriceEstimates() {
        // With an incomplete route there is nothing to price, and the view keeps whatever
        // estimates it already shows.
        if (!getTripManager().hasCompleteRoute()) {
            return;
        }
        SelectCarClassContract.View view = getView();
        if (view != null) {
            // Cleared before the user check, so a user whose showTripEstimate is false sees empty
            // prices and no request is sent.
            view.clearPricingEstimates();
        }

        ArrayList<TrackingLocation> locations = new ArrayList<>();
        for (RoutePoint routePoint : getTripManager().getRoutePoints()) {
            locations.add(getTrackingLocation(routePoint));
        }

        User user = getUserManager().getUser();
        if (user == null || !user.getShowTripEstimate()) {
            return;
        }
        PromoResponse promo = getTripManager().getPromo();
        // Asks for prices for every known car class id in one command, and the answer returns as
        // CostEstimateSuccess in onEventReceived.
        BaseEventKt.post(new TripCommand.CostEstimate(locations, getMetadataManager().getCarClassesIds(),
                promo != null ? promo.getPromoCode() : null));
    }

    @Override
    public ArrayList<CarClass> getCarClasses() {
        ArrayList<CarClass> carClassesList = getMetadataManager().getCarClasses();
        // Empty or missing classes are reported with the user id, or with null when no user is
        // loaded.
        if (carClassesList == null || carClassesList.isEmpty()) {
            ReportingHelper helper = getReportingHelper();
            User user = getUserManager().getUser();
            helper.reportEmptyCarClasses(user != null ? Long.valueOf(user.getId()) : null);
        }

        // Marks the trip's chosen class by id and only ever sets the flag, so items flagged
        // earlier stay flagged.
        Integer carClass = getTripManager().getCarClass();
        if (carClass != null) {
            int carClassId = carClass.intValue();
            ArrayList<CarClass> allCarClasses = getMetadataManager().getCarClasses();
            if (allCarClasses != null) {
                for (CarClass item : allCarClasses) {
                    if (carClassId == item.getId()) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
        }

        // The first selected item in list order is sent to analytics, so each call sends one
        // CAR_CLASS event whenever any item is selected.
        ArrayList<CarClass> availableCarClasses = getMetadataManager().getCarClasses();
        if (availableCarClasses != null) {
            for (CarClass item : availableCarClasses) {
                if (item.getSelected()) {
                    sendCarClassChanged(item.getName());
                    break;
                }
            }
        }

        // Null becomes an empty list, so callers never receive null.
        ArrayList<CarClass> result = getMetadataManager().getCarClasses();
        return result == null ? new ArrayList<>() : result;
    }

    @Override
    public List<Option> getWishes() {
        return getMetadataManager().getAllOptions();
    }

    @Override
    public String getComment() {
        return getTripManager().getComment();
    }

    @Override
    public PromoResponse getPromo() {
        return getTripManager().getPromo();
    }

    @Override
    public void updateCommentIcon() {
        SelectCarClassContract.View view = getView();
        if (view != null) {
            // Any non-whitespace character counts as a note, so a comment of only spaces shows the
            // empty icon.
            view.updateNotesIcon(!getTripManager().getComment().isBlank());
        }
    }

    @Override
    public void setPaymentMethods() {
        // A business account takes priority over the user's personal methods and ends the method.
        Business business = getTripManager().getBusinessAccount();
        if (business != null) {
            SelectCarClassContract.View view = getView();
            if (view != null) {
                view.setBusinessPaymentView(business);
            }
            return;
        }
        User user = getUserManager().getUser();
        if (user != null) {
            // Cash is used when the user has no card or the trip is already set to cash.
            if (user.getPaymentMethod().getCard() == null
                    || getTripManager().getPaymentMethod().getKey() == PaymentItemType.CASH) {
                PaymentType selectedPaymentType = getMetadataManager().getCashPaymentMethod();
                // Without a cash method in metadata, neither the trip nor the view changes.
                if (selectedPaymentType != null) {
                    getTripManager().updatePaymentMethod(selectedPaymentType);
                    SelectCarClassContract.View view = getView();
                    if (view != null) {
                        view.setCashPaymentView();
                    }
                }
            } else {
                // Otherwise the user's saved method becomes the trip's method and is shown.
                getTripManager().updatePaymentMethod(user.getPaymentMethod());
                SelectCarClassContract.View view = getView();
                if (view != null) {
                    view.updatePaymentView(user.getPaymentMethod());
                }
            }
        }
    }

    @Override
    public void notifyPaymentMethodChanged(PaymentInfo paymentInfo) {
        // Both values are stored before classification, so the trip keeps them even when the view
        // ends up showing payment as unavailable.
        getTripManager().setPaymentMethod(paymentInfo.paymentType);
        getTripManager().setBusinessAccount(paymentInfo.businessAccount);

        // The id is matched in this order: wallet cash, metadata cash, card, and then business.
        // For example, an id equal to the card type's id with no default card leads to the
        // not-available view.
        int paymentTypeId = getTripManager().getPaymentMethod().getId();
        PaymentType walletCashType = getWalletManager().getCashPaymentType();
        boolean isCashPayment = walletCashType != null && paymentTypeId == walletCashType.getId();
        if (!isCashPayment) {
            PaymentType metadataCashType = getMetadataManager().getCashPaymentMethod();
            isCashPayment = metadataCashType != null && paymentTypeId == metadataCashType.getId();
        }

        if (isCashPayment) {
            SelectCarClassContract.View view = getView();
            if (view != null) {
                view.setCashPaymentView();
            }
            return;
        }

        // A card payment only counts as usable when a default card exists.
        PaymentType cardPaymentType = getUserManager().getFormattedCardPaymentMethod();
        boolean isCardPayment = cardPaymentType != null && paymentTypeId == cardPaymentType.getId();
        if (isCardPayment) {
            Card defaultCard = getUserManager().getDefaultCard();
            SelectCarClassContract.View view = getView();
            if (defaultCard != null) {
                if (view != null) {
                    view.updateCardPaymentView(defaultCard);
                }
            } else if (view != null) {
                view.setPaymentNotAvailableView();
            }
            return;
        }

        // A business payment type also needs the business account that was just stored, or it is
        // shown as unavailable.
        PaymentType businessPaymentType = getWalletManager().getBusinessPaymentType();
        boolean isBusinessPayment = businessPaymentType != null && paymentTypeId == businessPaymentType.getId();
        if (isBusinessPayment) {
            Business business = getTripManager().getBusinessAccount();
            SelectCarClassContract.View view = getView();
            if (business != null) {
                if (view != null) {
                    view.setBusinessPaymentView(business);
                }
            } else if (view != null) {
                view.setPaymentNotAvailableView();
            }
        } else {
            // An id that matches none of the known types is shown as unavailable.
            SelectCarClassContract.View view = getView();
            if (view != null) {
                view.setPaymentNotAvailableView();
            }
        }
    }

    @Override
    public PaymentInfo getCurrentBusinessInfo() {
        return getTripManager().getCurrentPaymentInfo();
    }

    @Override
    public void updatePromo() {
        SelectCarClassContract.View view = getView();
        if (view != null) {
            view.updatePromoView(getTripManager().getPromo());
        }
    }

    @Override
    public void prefillWishes() {
        // When any option is already selected, the user's current choices are left untouched.
        if (!getMetadataManager().getSelectedOptions().isEmpty()) {
            return;
        }

        // Wishes come from the trip first, then from the user's saved wishes, and finally from an
        // empty list.
        ArrayList<Option> wishes = getTripManager().getWishes();
        if (wishes == null) {
            User user = getUserManager().getUser();
            wishes = user != null ? user.getWishes() : null;
            if (wishes == null) {
                wishes = new ArrayList<>();
            }
        }
        for (Option option : getMetadataManager().getAllOptions()) {
            // Options missing from the list are deselected, and membership depends on Option's
            // equals.
            option.setSelected(wishes.contains(option));
        }
    }

    @Override
    public void configureSelectedWishes() {
        SelectCarClassContract.View view = getView();
        if (view != null) {
            // The view gets only the number of selected options.
            view.displaySelectedWishes(getMetadataManager().getSelectedOptions().size());
        }
    }

    @Override
    public void saveComment(String comment) {
        getTripManager().setComment(comment);
        // Refreshes the notes icon right away so it matches the saved text.
        updateCommentIcon();
    }

    @Override
    public void createOrder() {
        SelectCarClassContract.View view = getView();
        if (view != null) {
            // The spinner stays on until onEventReceived gets OrderCreateSuccess or Error.
            view.setBookButtonLoading(true);
        }

        SelectCarClassContract.View currentView = getView();
        // With no bound view the order is built with a null car class.
        CarClass carClass = currentView != null ? currentView.getSelectedCarClassId() : null;
        PaymentType paymentMethod = getTripManager().getPaymentMethod();
        PromoResponse promo = getTripManager().getPromo();

        CreateOrderData data = new CreateOrderData(
                carClass,
                getTripManager().getComment(),
                getMetadataManager().getSelectedOptions(),
                paymentMethod,
                getMetadataManager().getCurrentRegion(),
                getTripManager().getRoutePoints(),
                getTripManager().getBusinessAccount(),
                promo != null ? promo.getPromoCode() : null
        );

        // RIDE_BOOK is a shared constant, and its params are filled in just before each push.
        CleverTapEvent event = CleverTapEvent.RIDE_BOOK;
        // Start is the first route point and end is the last, so a single-point route reports the
        // same address twice and an empty route reports empty strings.
        event.getParams().put(CleverTapParam.START_POINT, !getTripManager().getRoutePoints().isEmpty()
                ? getTripManager().getRoutePoints().get(0).getAddressToShow()
                : "");
        event.getParams().put(CleverTapParam.END_POINT, !getTripManager().getRoutePoints().isEmpty()
                ? getTripManager().getRoutePoints().get(getTripManager().getRoutePoints().size() - 1).getAddressToShow()
                : "");
        SelectCarClassContract.View estimateView = getView();
        CarClass selectedCarClass = estimateView != null ? estimateView.getSelectedCarClassId() : null;
        // The estimate comes from the class selected in the view, and it is null when there is no
        // view or no selection.
        event.getParams().put(CleverTapParam.ESTIMATED_COST,
                selectedCarClass != null ? selectedCarClass.getPriceEstimate() : null);
        getCleverTapHelper().pushEvent(event);

        // The order command is posted last, after the analytics event has been pushed.
        BaseEventKt.post(new TripCommand.CreateOrder(data));
    }

    @Override
    public void sendCarClassChanged(String carClassName) {
        CleverTapEvent event = CleverTapEvent.CAR_CLASS;
        // Each call overwrites SELECTED_CLASS before the push.
        event.getParams().put(CleverTapParam.SELECTED_CLASS, carClassName);
        getCleverTapHelper().pushEvent(event);
    }
}
