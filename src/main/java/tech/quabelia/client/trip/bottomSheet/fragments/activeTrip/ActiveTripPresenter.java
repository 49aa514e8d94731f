/*
 * Drives the active-trip bottom sheet: it fills an ActiveTripView with the current order's car,
 * driver, route, price, payment and status, and keeps it current as events arrive. Events from the
 * shared bus go through eventHandler, which sends order changes to updateStatus and calculated
 * prices to showPrice. updateStatus picks the driver-state text and trip state, and restarts the
 * pickup countdown through updatePickupCountdown. It also posts whether location should be shared
 * for the order. bindView and unbindView add and remove this presenter as a location listener;
 * every view write is skipped while no view is bound.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.activeTrip;

import android.location.Location;
import android.os.CountDownTimer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import tech.quabelia.client.trip.bottomSheet.fragments.base.BottomSheetPresenter;
import tech.quabelia.shared.entity.app.Car;
import tech.quabelia.shared.entity.app.Currency;
import tech.quabelia.shared.entity.auth.User;
import tech.quabelia.shared.entity.ws.DriverUser;
import tech.quabelia.shared.entity.ws.Order;
import tech.quabelia.shared.entity.ws.OrderStatus;
import tech.quabelia.shared.entity.ws.RoutePoint;
import tech.quabelia.shared.eventBus.BaseEventKt;
import tech.quabelia.shared.eventBus.Event;

import unnamed.ActiveTripContract;
import unnamed.ActiveTripView;
import unnamed.DateFormatter;
import unnamed.EventBusHolder;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LocationChangeListener;
import unnamed.LocationManager;
import unnamed.Lifecycle;
import unnamed.MvpView;
import unnamed.OrderEvents;
import unnamed.PriceEvents;
import unnamed.ResolvableException;
import unnamed.StringRes;
import unnamed.TripEvents;
import unnamed.TripManager;
import unnamed.TripState;
import unnamed.Unit;
import unnamed.UserManager;
import unnamed.CollectionsKt;

// Bottom sheet presenter for the active trip: driver, car, route, price and pickup countdown.
public final class ActiveTripPresenter extends BottomSheetPresenter
        implements ActiveTripContract, LocationChangeListener {

    /**
     * These collaborators are assigned from outside after construction; each use checks for null
     * and throws an uninitialized-property exception if the field was never set.
     */
    public DateFormatter dateFormatter;
    public LocationManager locationManager;
    public UserManager userManager;
    public TripManager tripManager;
    /**
     * Holds at most one pickup timer; updatePickupCountdown cancels it before replacing it, so
     * repeated refreshes never leave two timers ticking.
     */
    public CountDownTimer countDownTimer;
    /**
     * Event handler exposed via getEventHandler; events of types not listed below are ignored and
     * still return Unit.
     */
    public final Function1<Event, Unit> eventHandler;

    public ActiveTripPresenter() {
        // Registers this presenter with the global event bus as soon as it is created, before any
        // view is bound.
        EventBusHolder.bus.register(this);
        this.eventHandler = new Function1<Event, Unit>() {
            @Override
            public Unit invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "event");
                if (event instanceof PriceEvents.Calculated) {
                    PriceEvents.Calculated calculated = (PriceEvents.Calculated) event;
                    // A server-calculated price is shown without the "~" prefix and with its
                    // discounted value, unlike the estimate shown from showTripDetails.
                    showPrice(false, calculated.result.getData().getCalculatedPrice(),
                            calculated.result.getData().getDiscountedCalculatedPrice());
                } else if (event instanceof TripEvents.Reset) {
                    ActiveTripView view = (ActiveTripView) ActiveTripPresenter.this.view;
                    if (view != null)
                        view.showEmptyState();
                } else if (event instanceof TripEvents.OrderUpdated) {
                    // Both order updates and status changes take the same refresh path, with the
                    // state change animated.
                    updateStatus(((TripEvents.OrderUpdated) event).order, true);
                } else if (event instanceof TripEvents.OrderStatusChanged) {
                    updateStatus(((TripEvents.OrderStatusChanged) event).order, true);
                } else if (event instanceof TripEvents.ShareLocationRequested) {
                    postShareLocation(((TripEvents.ShareLocationRequested) event).shareLocation);
                } else if (event instanceof TripEvents.UserFollowed) {
                    // The follow flag is read from the manager's current order, not from the event
                    // itself.
                    Order order = getTripManager().currentOrder;
                    if (order != null) {
                        boolean userFollowed = order.isUserFollowed();
                        ActiveTripView view = (ActiveTripView) ActiveTripPresenter.this.view;
                        if (view != null) {
                            view.setShareLiveLocation(userFollowed);
                        }
                    }
                } else if (event instanceof TripEvents.ShareLocationStopped) {
                    // Turns off the toggle in the view and also tells the bus to stop sharing for
                    // the current order.
                    ActiveTripView view = (ActiveTripView) ActiveTripPresenter.this.view;
                    if (view != null) {
                        view.setShareLiveLocation(false);
                    }
                    postShareLocation(false);
                }

                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void bindView(MvpView view, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The cast means binding any view that is not an ActiveTripView fails with a
        // ClassCastException.
        super.bindView((ActiveTripView) view, lifecycle);
        LocationManager locationManager = this.locationManager;
        if (locationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        Intrinsics.checkNotNullParameter(this, "listener");
        // addIfAbsent keeps a rebind from registering this listener twice.
        locationManager.listeners.addIfAbsent(this);
    }

    @Override
    public void postInitialEvent() {
        // Asks the trip flow to initialize; results come back later through eventHandler.
        BaseEventKt.post(TripEvents.Initialize.INSTANCE);
    }

    @Override
    public void showOrderUuid() {
        ActiveTripView view = (ActiveTripView) this.view;
        if (view != null) {
            Order order = getTripManager().currentOrder;
            // The view receives null when there is no current order.
            view.setOrderUuid(order == null ? null : order.getUuid());
        }
    }

    @Override
    public void showTripDetails() {
        // Fills the whole sheet from the current order; if there is no order or no view, nothing
        // is written, but the share flag below is still posted.
        Order order = getTripManager().currentOrder;
        if (order != null) {
            ActiveTripView view;
            if ((view = (ActiveTripView) this.view) != null) {
                Car car = order.getCar();
                view.setRegistrationNumber(car.getRegistrationNumber());
                // Builds text such as "Brand Model - Color" from the car's brand, model and color
                // names.
                String carText = car.getBrand().getName() + ' ' + car.getModel().getName() + " - " + car.getColor().getName();
                view.setCarName(carText);
                view.setCarPhoto(car.getPhoto());
                DriverUser driver = order.getDriver();
                view.setDriverPhone(driver.getPhone());
                view.setDriverPhotoAndRating(driver.getProfilePicture(), driver.getRating());
                view.setDriverName(driver.getFirstName());
                view.setRoutePoints(order.getRoutePoints());
                // The estimate is marked approximate and has no discount part.
                showPrice(true, order.getEstimate(), null);
                view.setPaymentType(order.getPaymentType().getName(), order.getPaymentType().getIcon());
                view.setOptions(order.getOptions());
                view.setPromoCode(order.getPromoCode(), order.getCurrency());
                updatePickupCountdown(order);
                // updateStatus restarts the countdown again and also redraws route points, so the
                // status-driven values win over the ones set above.
                updateStatus(order, false);
            }
        }

        // Stays false when no user is loaded.
        boolean shareLiveLocation = false;
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        } else {
            User user = userManager.user;
            if (user != null) {
                shareLiveLocation = user.getShareLiveLocation();
            }

            // Posts the user's live-location preference to the bus before mirroring it in the
            // view's toggle.
            BaseEventKt.post(new TripEvents.ShareLocation(shareLiveLocation));
            ActiveTripView view = (ActiveTripView) this.view;
            if (view != null) {
                view.setShareLiveLocation(shareLiveLocation);
            }

        }
    }

    @Override
    public void unbindView() {
        LocationManager locationManager = this.locationManager;
        if (locationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(this, "listener");
            // The listener is removed before the base unbind, so no location callbacks reach a
            // presenter without a view.
            locationManager.listeners.remove(this);
            super.unbindView();
        }
    }

    @Override
    public Function1<Event, Unit> getEventHandler() {
        return this.eventHandler;
    }

    public final TripManager getTripManager() {
        TripManager tripManager = this.tripManager;
        if (tripManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripManager");
            throw null;
        } else {
            return tripManager;
        }
    }

    /**
     * Does nothing when there is no current order, because the event needs the order id.
     */
    public void postShareLocation(boolean share) {
        Order order = getTripManager().currentOrder;
        if (order != null) {
            long orderId = order.getId();
            BaseEventKt.post(new OrderEvents.ShareLocation(share, orderId));
        }
    }

    /**
     * Redraws the status-dependent parts of the sheet; animate is true for bus-driven updates and
     * false for the initial fill.
     */
    public final void updateStatus(Order order, boolean animate) {
        ActiveTripView it = (ActiveTripView) this.view;
        if (it != null) {
            // -1 is passed for any status without a matching text.
            int s = -1;
            int text;
            // Branches on the status enum's ordinal: 4 and 5 share one text, 6 another, 7 depends
            // on the route point, 8 has a fixed text.
            switch (order.getStatus().getId().ordinal()) {
                case 4:
                case 5:
                    s = StringRes.trip_active_trip_driver_state_otw;
                    break;
                case 6:
                    s = StringRes.trip_active_trip_driver_state_arrived_pickup;
                    break;
                case 7: {
                    // Find the route point the driver is currently heading to
                    Iterator<RoutePoint> iterator = order.getRoutePoints().iterator();
                    RoutePoint routePoint = null;
                    while (iterator.hasNext()) {
                        RoutePoint candidate = iterator.next();
                        // The order's route point index is compared with each point's id, not its
                        // list position; the first match wins.
                        if (order.getRoutePointIndex() == candidate.getId()) {
                            routePoint = candidate;
                            break;
                        }
                    }

                    if (routePoint == null) {
                        // If no point matches, the destination text is shown.
                        s = StringRes.trip_active_trip_driver_state_going_to_destination;
                    } else {
                        // A point counts as passed only when both its start and end times are set.
                        boolean passed = routePoint.getEndedAt() != null && routePoint.getStartedAt() != null;
                        // Equality with the last route point decides between destination texts and
                        // stop texts.
                        if (Intrinsics.areEqual((Object) routePoint, (Object) CollectionsKt.last(order.getRoutePoints()))) {
                            text = passed ? StringRes.trip_active_trip_driver_state_arrived_destination : StringRes.trip_active_trip_driver_state_going_to_destination;
                        } else if (passed) {
                            text = StringRes.trip_active_trip_driver_state_arrived_stop;
                        } else {
                            text = StringRes.trip_active_trip_driver_state_going_to_stop;
                        }

                        s = text;
                    }
                    break;
                }
                case 8:
                    s = StringRes.trip_active_trip_driver_state_arrived_destination;
                    break;
                default:
                    s = -1;
                    break;
            }

            it.setDriverStateText(s);
        }

        OrderStatus status = order.getStatus().getId();
        it = (ActiveTripView) this.view;
        if (it != null) {
            int ordinal = status.ordinal();
            // Only ordinals 7 and 8 show ACTIVE_TRIP; every other status shows WAITING_FOR_DRIVER.
            it.setTripState(ordinal != 7 && ordinal != 8 ? TripState.WAITING_FOR_DRIVER : TripState.ACTIVE_TRIP, animate);
        }

        this.updatePickupCountdown(order);
        it = (ActiveTripView) this.view;
        if (it != null) {
            it.setRoutePoints(order.getRoutePoints());
        }

        // The view's cancel control follows the order's own canCancel flag on every update.
        boolean cancelable = order.getCanCancel();
        it = (ActiveTripView) this.view;
        if (it != null) {
            it.setCancelable(cancelable);
        }

        boolean shareLocation = false;
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        } else {
            User user = userManager.user;
            if (user != null) {
                shareLocation = user.getShareLiveLocation();
            }

            boolean share;
            // Sharing starts only if the order is followed or the user prefers sharing, and even
            // then only while the status ordinal is 4, 5 or 6; otherwise a stop is posted.
            if (order.isUserFollowed() || shareLocation) {
                // Location is only shared until the trip itself starts
                int ordinal = order.getStatus().getId().ordinal();
                share = ordinal == 4 || ordinal == 5 || ordinal == 6;
            } else {
                share = false;
            }

            this.postShareLocation(share);
        }
    }

    /**
     * Formats the price and optional discount with the current order's currency short name; a null
     * price leaves the view unchanged.
     */
    public final void showPrice(boolean approximate, BigDecimal price, BigDecimal discountPrice) {
        if (price != null) {
            StringBuilder priceBuilder = new StringBuilder();
            Intrinsics.checkNotNullParameter(price, "<this>");
            // Both values are rounded half-up to two decimals, for example 12.345 becomes "12.35"
            // and 7 becomes "7.00".
            BigDecimal pricingFormat = price.setScale(2, RoundingMode.HALF_UP);
            priceBuilder = priceBuilder.append(pricingFormat).append(' ');
            Order order = getTripManager().currentOrder;
            Currency currency = order == null ? null : order.getCurrency();
            // The currency comes from the current order at call time, not from the price event.
            String text1 = priceBuilder.append(currency == null ? null : currency.getShortName()).toString();
            String discountText;
            if (discountPrice != null) {
                StringBuilder discountBuilder = new StringBuilder();
                Intrinsics.checkNotNullParameter(discountPrice, "<this>");
                BigDecimal discountFormat = discountPrice.setScale(2, RoundingMode.HALF_UP);
                discountBuilder = discountBuilder.append(discountFormat).append(' ');
                Order order1 = getTripManager().currentOrder;
                Currency currency1 = order1 == null ? null : order1.getCurrency();
                discountText = discountBuilder.append(currency1 == null ? null : currency1.getShortName()).toString();
            } else {
                discountText = null;
            }

            String text2 = discountText;
            if (approximate) {
                // In approximate mode both strings get a "~ " prefix, for example "~ 12.35" plus
                // the currency short name; a missing discount stays null.
                text1 = Intrinsics.stringPlus("~ ", text1);
                text2 = text2 == null ? null : Intrinsics.stringPlus("~ ", text2);
            }

            ActiveTripView view = (ActiveTripView) this.view;
            if (view != null) {
                view.setPrice(text1, text2);
            }
        }
    }

    /**
     * Cancels any running timer, then shows the countdown only while the status is DRIVER_ON_ROAD,
     * starting a new timer from the order's remaining pickup seconds.
     */
    public final void updatePickupCountdown(Order order) {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            // Cancelling first means calling this twice in a row leaves only the newest timer
            // running.
            countDownTimer.cancel();
        }

        boolean visible = order.getStatus().getId() == OrderStatus.DRIVER_ON_ROAD;
        ActiveTripView view = (ActiveTripView) this.view;
        if (view != null) {
            view.setPickupCountdownVisible(visible);
        }

        if (visible) {
            Number pickupTimeLeft = order.getPickupTimeLeft();
            if (pickupTimeLeft == null) {
                // With no time left reported, the countdown stays visible but no timer is started.
                return;
            }

            int timeLeft = pickupTimeLeft.intValue();
            // The server value is in whole seconds; for example 125 becomes 125000 ms.
            long time = TimeUnit.SECONDS.toMillis((long) timeLeft);

            // Ticks once per second; each tick rewrites the minute count in the view.
            this.countDownTimer = new CountDownTimer(time, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    DateFormatter dateFormatter = ActiveTripPresenter.this.dateFormatter;
                    if (dateFormatter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                        throw null;
                    } else {
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                        // Splits the remaining time into minutes and seconds: 125000 ms gives 125
                        // s, so 2 minutes and 5 seconds.
                        long minutes = seconds / 60L;
                        seconds %= 60L;
                        // Round up to whole minutes
                        Long plus = Long.valueOf(Long.valueOf(minutes).longValue() + (seconds > 0L ? 1L : 0L));

                        ActiveTripView view = (ActiveTripView) ActiveTripPresenter.this.view;
                        if (view != null) {
                            view.setPickupCountdown((int) plus.longValue());
                        }

                    }
                }

                @Override
                public void onFinish() {
                    ActiveTripView view = (ActiveTripView) ActiveTripPresenter.this.view;
                    if (view != null) {
                        // On finish the view shows 1 minute rather than 0.
                        view.setPickupCountdown(1);
                    }

                }
            }.start();
        } else {
            CountDownTimer runningTimer = this.countDownTimer;
            if (runningTimer != null) {
                runningTimer.cancel();
            }

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
    }

    @Override
    public void onConnectionChanged(boolean connected) {
    }

    @Override
    public void onLocationUnavailable() {
    }

    @Override
    public void onResolvableError(ResolvableException resolvableApiException) {
        Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
    }
}
