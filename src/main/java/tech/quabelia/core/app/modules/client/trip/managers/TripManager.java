/*
 * Holds the state of the client's trip while it is built and while it runs: addresses, route
 * points, comment, car class, wishes, payment, business account, cost estimate, promo, the current
 * order and the driver position. The route is kept twice. routePoints is the committed route, and
 * temporaryRoutePoints is a working copy that the stop list edits. initialiseTemporaryRoutePoints
 * fills the copy, routePointsChanged compares the two, and overwriteRoutePoints commits the copy
 * back and empties it. setCurrentOrder is the one place that assigns currentOrder, and it also
 * syncs routePoints, paymentMethod and businessAccount from the order or resets them on null.
 * clear relies on it to reset the whole trip.
 */
package tech.quabelia.core.app.modules.client.trip.managers;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.app.components.events.TripCommand;
import tech.quabelia.core.app.components.extension.ListExtensionsKt;
import tech.quabelia.core.network.entity.app.Business;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.PaymentItemType;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.geo.AddressType;
import tech.quabelia.core.network.entity.geo.AddressTypeKey;
import tech.quabelia.core.network.entity.promo.Promo;
import tech.quabelia.core.network.entity.promo.response.PromoResponse;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.CostEstimateResponse;
import tech.quabelia.core.network.entity.ws.client.wsEvents.createOrder.CreateOrderData;
import tech.quabelia.core.network.eventBus.BaseEventKt;

import kotlin.jvm.internal.Intrinsics;
import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo;

/**
 * This manager is used to store order-related information and pass it along to features that need access to it.
 */
public final class TripManager {
    private TrackingLocation driverPosition;
    /**
     * Assigned only through setCurrentOrder, so the route, payment and business account fields
     * follow each change of order.
     */
    private Order currentOrder;
    /**
     * Committed route. createRoutePoints, setCurrentOrder, restoreOptionsOnTimeout and
     * overwriteRoutePoints refill this list in place. setRoutePoints swaps the list object itself.
     */
    private ArrayList<RoutePoint> routePoints = new ArrayList<>();
    /**
     * Kept non-null, with an empty string meaning no comment; restoreOptionsOnTimeout maps a null
     * order comment to "".
     */
    private String comment = "";
    private Integer carClass;
    private ArrayList<Option> wishes;
    /**
     * Starts as a default PaymentType, and setPaymentMethod rejects null.
     */
    private PaymentType paymentMethod = new PaymentType();
    private Business businessAccount;
    private Address pickupAddress;
    private Address destinationAddress;
    private CostEstimateResponse costEstimateData;
    private PromoResponse promo;
    /**
     * Working copy of the route edited by the stop list screen; it stays empty between editing
     * sessions once overwriteRoutePoints has run.
     */
    private ArrayList<RoutePoint> temporaryRoutePoints;

    public TripManager() {
        super();
        temporaryRoutePoints = new ArrayList<>();
    }


    public final void clear() {
        resetPickupAddress();
        resetDestinationAddress();
        costEstimateData = null;
        // Runs before updatePaymentMethod. It clears routePoints and businessAccount and sets a
        // default PaymentType, which the next step then replaces with the -1 / NONE marker.
        setCurrentOrder(null);
        temporaryRoutePoints.clear();
        comment = "";
        carClass = null;
        wishes = null;
        updatePaymentMethod(-1, PaymentItemType.NONE);
        businessAccount = null;
        promo = null;
    }

    /**
     * Returns null for a null address, so callers can pass unset pickup or destination fields
     * directly. Every point gets id 0L, 0 and two null fields, and both branches use the subtitle
     * as label and address name.
     */
    public final RoutePoint convertToRoutePoint(Address address) {
        RoutePoint routePoint = null;
        if (address != null) {
            // A favourite uses its subtitle as the name and keeps its own AddressType. Any other
            // address uses its title as the name and gets a new default AddressType.
            if (address.getType().getKey() == AddressTypeKey.FAVORITE) {
                String name = address.getSubtitle();
                String alias = address.getAlias();
                String label = address.getSubtitle();
                String addressName = address.getSubtitle();
                double lat = address.getLocation().getLat();
                double lng = address.getLocation().getLng();
                AddressType type = address.getType();
                routePoint = new RoutePoint(0L, name, addressName, label, alias, lat, lng, null, null, 0, type);
            } else {
                String name = address.getTitle();
                String alias = address.getAlias();
                String label = address.getSubtitle();
                String addressName = address.getSubtitle();
                double lat = address.getLocation().getLat();
                double lng = address.getLocation().getLng();
                AddressType type = new AddressType();
                routePoint = new RoutePoint(0L, name, addressName, label, alias, lat, lng, null, null, 0, type);
            }
        }
        return routePoint;
    }

    /**
     * Rebuilds the route from scratch, so any stops already in routePoints are lost. Missing
     * addresses are skipped: pickup alone gives one point, and neither gives an empty list.
     */
    public final void createRoutePoints() {
        routePoints.clear();
        RoutePoint pickupPoint = convertToRoutePoint(pickupAddress);
        if (pickupPoint != null) {
            routePoints.add(pickupPoint);
        }
        RoutePoint destinationPoint = convertToRoutePoint(destinationAddress);
        if (destinationPoint != null) {
            routePoints.add(destinationPoint);
        }
    }

    public final Business getBusinessAccount() {
        return businessAccount;
    }

    public final Integer getCarClass() {
        return carClass;
    }

    public final String getComment() {
        return comment;
    }

    public final CostEstimateResponse getCostEstimateData() {
        return costEstimateData;
    }

    public final Order getCurrentOrder() {
        return currentOrder;
    }

    public final PaymentInfo getCurrentPaymentInfo() {
        return new PaymentInfo(paymentMethod, businessAccount);
    }

    public final Address getDestinationAddress() {
        return destinationAddress;
    }

    public final TrackingLocation getDriverPosition() {
        return driverPosition;
    }

    /**
     * Returns the live routePoints list, the same object as getRoutePoints, so changes made
     * through it reach the manager.
     */
    public final List<RoutePoint> getInitialRoutePoints() {
        return routePoints;
    }

    /**
     * Null when there is no active order, which differs from the committed routePoints that stay
     * non-null.
     */
    public final List<RoutePoint> getOrderRoutePoints() {
        Order order = currentOrder;
        if (order != null) {
            return order.getRoutePoints();
        }
        return null;
    }

    public final PaymentType getPaymentMethod() {
        return paymentMethod;
    }

    public final Address getPickupAddress() {
        return pickupAddress;
    }

    public final PromoResponse getPromo() {
        return promo;
    }

    public final ArrayList<RoutePoint> getRoutePoints() {
        return routePoints;
    }

    public final ArrayList<RoutePoint> getTemporaryRoutePoints() {
        return temporaryRoutePoints;
    }

    public final ArrayList<Option> getWishes() {
        return wishes;
    }

    public final boolean hasActiveOrder() {
        return currentOrder != null;
    }

    /**
     * Either source is enough. For example, with only a pickup address set but two points loaded
     * from an order, the result is true.
     */
    public final boolean hasCompleteRoute() {
        return (pickupAddress != null && destinationAddress != null) || routePoints.size() >= 2;
    }

    public final void initialiseTemporaryRoutePoints() {
        // updateItems gets temporaryRoutePoints as the receiver and routePoints as the source. The
        // field keeps the same list object, so views holding it keep seeing it.
        ListExtensionsKt.updateItems(temporaryRoutePoints, routePoints);
    }

    public final void overwriteRoutePoints() {
        ListExtensionsKt.updateItems(routePoints, temporaryRoutePoints);
        // The copy is emptied after the commit, so routePointsChanged then compares the route
        // against an empty list.
        temporaryRoutePoints.clear();
    }

    public final void removeOrder(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        // Null-safe equals comparison. An order that is not the current one leaves the state
        // unchanged.
        if (Intrinsics.areEqual(currentOrder, order)) {
            setCurrentOrder(null);
        }
    }

    public final void resetDestinationAddress() {
        destinationAddress = null;
    }

    public final void resetPickupAddress() {
        pickupAddress = null;
    }

    /**
     * Restores what the client had chosen from an order: route, payment, business account, promo
     * code and comment.
     */
    public final void restoreOptionsOnTimeout(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        ListExtensionsKt.updateItems(routePoints, order.getRoutePoints());
        paymentMethod = order.getPaymentType();
        Business orderBusinessAccount = order.getBusinessAccount();
        if (orderBusinessAccount != null) {
            businessAccount = orderBusinessAccount;
        }
        Promo promoCode = order.getPromoCode();
        // The code is written only into a promo response that already exists; none is created
        // here.
        if (promoCode != null) {
            PromoResponse promoResponse = promo;
            if (promoResponse != null) {
                promoResponse.setPromoCode(promoCode);
            }
        }
        String orderComment = order.getComment();
        if (orderComment == null) {
            orderComment = "";
        }
        comment = orderComment;
        // Runs last, and itself assigns routePoints, paymentMethod and businessAccount again from
        // the same order.
        setCurrentOrder(order);
    }

    /**
     * Does nothing without a current order. Otherwise it posts a TripCommand.CreateOrder built
     * entirely from that order's fields, not from the manager's own choices, and leaves the
     * manager's state unchanged.
     */
    public final void retryOrder() {
        Order order = currentOrder;
        if (order != null) {
            CreateOrderData createOrderData = new CreateOrderData(order.getCarClass(), order.getComment(), order.getOptions(), order.getPaymentType(), order.getRegion(), order.getRoutePoints(), order.getBusinessAccount(), order.getPromoCode());
            BaseEventKt.post(new TripCommand.CreateOrder(createOrderData));
        }
    }

    public final boolean routePointsChanged() {
        // ArrayList equality compares elements pairwise in order, so moving a stop alone counts as
        // a change; the result depends on RoutePoint.equals.
        return !Intrinsics.areEqual(routePoints, temporaryRoutePoints);
    }

    public final void setBusinessAccount(Business business) {
        businessAccount = business;
    }

    public final void setCarClass(Integer carClass) {
        this.carClass = carClass;
    }

    public final void setComment(String comment) {
        Intrinsics.checkNotNullParameter(comment, "<set-?>");
        this.comment = comment;
    }

    public final void setCostEstimateData(CostEstimateResponse costEstimateResponse) {
        costEstimateData = costEstimateResponse;
    }

    public final void setCurrentOrder(Order order) {
        currentOrder = order;
        // Null resets the route to empty, the payment to a default PaymentType and the business
        // account to null. Otherwise all three are taken from the order, with the route copied
        // into the existing list through updateItems.
        if (order == null) {
            routePoints.clear();
            paymentMethod = new PaymentType();
            businessAccount = null;
        } else if (order != null) {
            ListExtensionsKt.updateItems(routePoints, order.getRoutePoints());
            paymentMethod = order.getPaymentType();
            businessAccount = order.getBusinessAccount();
        }
    }

    public final void setDestinationAddress(Address address) {
        destinationAddress = address;
    }

    public final void setDriverPosition(TrackingLocation trackingLocation) {
        driverPosition = trackingLocation;
    }

    public final void setPaymentMethod(PaymentType paymentType) {
        Intrinsics.checkNotNullParameter(paymentType, "<set-?>");
        paymentMethod = paymentType;
    }

    public final void setPickupAddress(Address address) {
        pickupAddress = address;
    }

    public final void setPromo(PromoResponse promoResponse) {
        promo = promoResponse;
    }

    public final void setRoutePoints(ArrayList<RoutePoint> routePoints) {
        Intrinsics.checkNotNullParameter(routePoints, "<set-?>");
        // Replaces the list object, so references obtained earlier from getRoutePoints no longer
        // track the manager.
        this.routePoints = routePoints;
    }

    public final void setTemporaryRoutePoints(ArrayList<RoutePoint> temporaryRoutePoints) {
        Intrinsics.checkNotNullParameter(temporaryRoutePoints, "<set-?>");
        this.temporaryRoutePoints = temporaryRoutePoints;
    }

    public final void setWishes(ArrayList<Option> wishes) {
        this.wishes = wishes;
    }

    /**
     * Update the [paymentMethod] data
     *
     */
    public final void updatePaymentMethod(PaymentType paymentType) {
        Intrinsics.checkNotNullParameter(paymentType, "paymentMethod");
        // Keeps only the id and key of the given type; every other field is dropped.
        updatePaymentMethod(paymentType.getId(), paymentType.getKey());
    }

    private final void updatePaymentMethod(int id, PaymentItemType paymentItemType) {
        PaymentItemType key = paymentItemType;
        if (key == null) {
            key = PaymentItemType.NONE;
        }
        // Builds a fresh PaymentType with id and key only and the rest null, and a null key
        // becomes NONE. clear passes -1 and NONE, giving id -1 with key NONE.
        paymentMethod = new PaymentType(id, null, null, key, null, null, null);
    }
}
