package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order;

import java.util.List;

import javax.inject.Inject;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetPresenter;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.ApplicationCommand;
import tech.quabelia.core.eventBus.ApplicationEvent;
import tech.quabelia.core.eventBus.BottomSheetEvent;
import tech.quabelia.core.eventBus.CostEvent;
import tech.quabelia.core.eventBus.ErrorEvent;
import tech.quabelia.core.eventBus.OrderCommand;
import tech.quabelia.core.eventBus.OrderEvent;
import tech.quabelia.core.eventBus.RoutePointCommand;
import tech.quabelia.core.network.connectionMonitor.ConnectionListener;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.routing.QueryRoutePoint;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.Cost;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;
import tech.quabelia.core.network.entity.ws.client.RoutePointAction;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Event;
import tech.quabelia.core.rxTimers.NegativeTimer;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/**
 * Order presenter class<br>
 * <br>
 * Events mapping
 * <table>
 * <tr><th>Event name</th><th>Function to call</th></tr>
 * <tr><td>{@link OrderEvent#Updated}</td><td>{@link #processOrder(Order)}</td></tr>
 * <tr><td>{@link ApplicationEvent#LocationChanged}</td><td>{@link #calculateEstimate(TrackingLocation)}</td></tr>
 * <tr><td>{@link ApplicationEvent#DistanceUpdated}</td><td>{@link #distanceUpdated(float)}</td></tr>
 * </table>
 *
 */
public final class OrderPresenter extends BaseBottomSheetPresenter<OrderContract.View> implements OrderContract.Presenter, ConnectionListener {

    private final String TAG = "OrderPresenter";
    /**
     * initial value of threshold for activation of marking point as started
     */
    final private int DEFAULT_THRESHOLD = 500;
    /**
     * The first callback pushes timer text and color to the view, the second reports that the
     * timer finished. Both look the view up on every call and do nothing while none is bound.
     */
    private final OrderTimerManager orderTimerManager = new OrderTimerManager(
            (text, color) -> {
                OrderContract.View v = getView();
                if (v != null)
                    v.setTimer(text, color);
                return Unit.INSTANCE;
            },
            () -> {
                OrderContract.View v = getView();
                if (v != null)
                    v.setTimerFinished();
                return Unit.INSTANCE;
            }
    );

    /**
     * Set in the constructor through the core component, so it is present before bindView
     * registers this presenter as a connection listener.
     */
    @Inject
    public ConnectionMonitor connectionMonitor;

    /**
     * Route point last passed to showActionForPoint; calculateEstimate measures the driver's
     * distance to it while going to destination. Null until a point has been shown, and then
     * location events leave the slide button unchanged.
     */
    private RoutePoint pointForEstimate;
    /**
     * Last order received by processOrder. Null until the first update; every method that reads it
     * checks for null first.
     */
    private Order order;
    /**
     * value of threshold for activation of marking point as started
     */
    final private int enableArrivedButtonThreshold = DEFAULT_THRESHOLD;
    /**
     * Replaced on every DRIVER_ON_ROAD update, with the previous timer stopped first so only one
     * ticks at a time.
     */
    private NegativeTimer pickupTimer;

    /**
     * The base handler always runs before this presenter's own handling. Events not matched below
     * are ignored here.
     */
    private final Function1 onEventReceived = (event) -> {

        OrderPresenter.super.getOnEventReceived().invoke((Event) event);

        if (event instanceof OrderEvent.Updated) {
            processOrder(((OrderEvent.Updated) event).getOrder());
        } else if (event instanceof ApplicationEvent.LocationChanged) {
            calculateEstimate(((ApplicationEvent.LocationChanged) event).getLocation());
        } else if (event instanceof ApplicationEvent.LastLocation) {
            // LastLocation is handled like a live fix, so the requested last known location can
            // update the slide button without waiting for movement.
            calculateEstimate(((ApplicationEvent.LastLocation) event).getLocation());
        } else if (event instanceof ApplicationEvent.DistanceUpdated) {
            distanceUpdated(((ApplicationEvent.DistanceUpdated) event).getDistance());
        } else if (event instanceof ErrorEvent.Order) {
            showError(
                    ((ErrorEvent.Order) event).getWsError().getMessage(),
                    ((ErrorEvent.Order) event).getWsError().getCode()
            );
        } else if (event instanceof BottomSheetEvent.OffsetChanged) {
            OrderContract.View v = getView();
            if (v != null)
                v.setViewAlpha(((BottomSheetEvent.OffsetChanged) event).getOffset());
        } else if (event instanceof CostEvent.Calculated) {
            // Both calculated and updated costs use the same path, which ignores null cost data.
            processCostData(((CostEvent.Calculated) event).getCost().getData());
        } else if (event instanceof CostEvent.Updated) {
            processCostData(((CostEvent.Updated) event).getCost().getData());
        }
        return Unit.INSTANCE;
    };

    public OrderPresenter() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    public ConnectionMonitor getConnectionMonitor() {
        return connectionMonitor;
    }

    public void setConnectionMonitor(ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
    }

    @Override
    public void bindView(OrderContract.View orderView) {
        super.bindView(orderView);
        // Registered on bind and removed on unbind, so connection status only reaches a presenter
        // that has a view.
        connectionMonitor.bindListener(this);
    }

    @Override
    public void unbindView() {
        connectionMonitor.unbindListener(this);
        // The order timer is stopped before the base unbind, so its callbacks end together with
        // the view binding.
        orderTimerManager.stopTimer();
        super.unbindView();
    }

    @Override
    public Function1 getOnEventReceived() {
        return onEventReceived;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void showCancelOrderPopup() {
        // Before any order has been received this call posts nothing.
        if (order != null) {
            BaseEventKt.post(new ApplicationEvent.ShowCancelOrderPopup(
                    order.getId(),
                    order.getOrderCancelReasons(),
                    order.getPerformance()
            ));
        }
    }

    @Override
    public void onConnectionStatusChanged(ConnectionStatus status) {
        OrderContract.View v = getView();
        if (v != null)
            v.connectionStatusChanged(status);
    }

    /**
     * Process order data.<br>
     * <br>
     * This call processes received order information and updates the user interface
     * and the order status state.
     *
     * @param order received order data.
     */
    @Override
    public void processOrder(Order order) {
        // The order is stored even with no view bound, so later location and cost events can still
        // use it.
        this.order = order;

        OrderContract.View v = getView();

        if (v != null) {
            v.setClientInfo(order.getClient());

            v.showOrderOptions(order.getOptions());
            // Initial cost comes from the order itself; later cost events replace what is shown.
            processCostData(order.getCalculatedPrice());
            v.setOrderDetails(order);
            v.setSupportButton();
        }

        // Status handling runs whether or not a view is bound, so timers and commands follow the
        // order state.
        setOrderStatus(order);
    }

    @Override
    public void markPoint(long id, long pointId, RoutePointAction action) {
        // The command takes the point id first and the order id last, while this method receives
        // the order id first.
        BaseEventKt.post(new RoutePointCommand.Mark(pointId, action, id));
    }

    /**
     * Send client picked up.
     *
     * @param orderId order id.
     */
    @Override
    public void sendClientPicked(long orderId) {
        BaseEventKt.post(new OrderCommand.ClientPicked(orderId));
    }

    @Override
    public void sendDriverArrived(long orderId) {
        BaseEventKt.post(new OrderCommand.AtPickup(orderId));
    }

    /**
     * Send client at destination.<br>
     * <br>
     * This call sends command stating client is at the destination
     *
     * @param orderId order id.
     */
    @Override
    public void sendClientAtDestination(long orderId) {
        BaseEventKt.post(new OrderCommand.AtDestination(orderId));
    }

    /**
     * Distance updated hadler.<br>
     * <br>
     * This call updates internal data based on distance changes
     *
     * @param distance completes distance.
     */
    private void distanceUpdated(float distance) {
        OrderContract.View v = getView();
        if (v != null) {
            v.setEstimateView(distance);
        }
    }

    /**
     * Calculate estimate.<br>
     * <br>
     * This call updates internal data based on route points calculations<br>
     * <br>
     * It calculates route points and analyzed if the order is started and is ending.
     *
     * @param location specific location
     */
    private void calculateEstimate(TrackingLocation location) {
        // Does nothing until an order has been processed.
        if (order != null) {
            QueryRoutePoint queryRoutePoint = new QueryRoutePoint(location.getLatitude(), location.getLongitude());
            boolean isNearPoint;
            switch (order.getStatus().getId()) {
                case DRIVER_ON_ROAD:
                    // Within the threshold the slide button is enabled and the title switches to
                    // at-pickup. With the threshold of 500, a distance of 480 enables it and 520
                    // disables it.
                    isNearPoint = queryRoutePoint.distanceTo(CollectionsKt.first(order.getRoutePoints()).toQueryRoutePoint()) <= enableArrivedButtonThreshold;
                    OrderContract.View v = getView();
                    if (v != null)
                        v.enableSlideButton(isNearPoint);
                    if (v != null)
                        v.setTitle(isNearPoint ? R.string.order_management_order_at_pickup : R.string.order_management_order_driving_to_pickup);
                    break;
                case GOING_TO_DESTINATION:
                    if (pointForEstimate != null) {
                        isNearPoint = queryRoutePoint.distanceTo(pointForEstimate.toQueryRoutePoint()) <= enableArrivedButtonThreshold;
                        // A point not yet started always enables the slide button; a started but
                        // not ended point enables it only within the threshold. A point that has
                        // ended leaves the button as it is.
                        if (pointForEstimate.getStartedAt() == null) {
                            OrderContract.View ov = getView();
                            if (ov != null)
                                ov.enableSlideButton(true);
                        } else if (pointForEstimate.getEndedAt() == null) {
                            OrderContract.View ov = getView();
                            if (ov != null)
                                ov.enableSlideButton(isNearPoint);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Get next route point
     *
     * @param routePoints     all points of current order;
     * @param currentPoint    current point to process;
     * @param currentPosition position of current point;
     */
    private void getNextRoutePoint(List<RoutePoint> routePoints, RoutePoint currentPoint, int currentPosition) {
        RoutePoint nextPoint = null;
        for (RoutePoint routePoint : routePoints) {
            // The next point is matched by its number plus one, not by list position. If no point
            // matches, nothing is shown.
            if (routePoint.getNumber() == currentPoint.getNumber() + 1) {
                nextPoint = routePoint;
                break;
            }
        }
        if (nextPoint != null) {
            showActionForPoint(nextPoint, currentPosition + 1, RoutePointAction.START);
        }
    }

    /**
     * Route point process.
     *
     * @param currentPoint current point to process;
     * @param position     position of current point;
     * @param endState     set if its end point to decide what action to show;
     */
    private RoutePoint processPointByRoutePointIndex(List<RoutePoint> routePoints, RoutePoint currentPoint, int position, boolean endState) {
        // Checked in order: not started shows START; started but not ended shows END, or FINISH
        // for the last point; ended and passed moves on to START of the next point.
        if (currentPoint.getStartedAt() == null) {
            showActionForPoint(currentPoint, position, RoutePointAction.START);
        } else if (currentPoint.getEndedAt() == null) {
            showActionForPoint(currentPoint, position, endState ? RoutePointAction.FINISH : RoutePointAction.END);
        } else if (currentPoint.isPassed()) {
            getNextRoutePoint(routePoints, currentPoint, position);
        }

        return currentPoint;
    }

    /**
     * Switch point from list and check its state.
     */
    private void processRouteList() {
        if (order != null) {
            List<RoutePoint> routePoints = order.getRoutePoints();
            switch (order.getRoutePoints().size()) {
                // With one point the address is hidden and only FINISH is offered.
                case 1:
                    //if we have only 1 point in list we hide address and have only finish state
                    OrderContract.View v = getView();
                    if (v != null)
                        v.hideAddress();
                    showActionForPoint(CollectionsKt.last(routePoints), 0, RoutePointAction.FINISH);
                    break;
                case 2:
                    //if we have only 2 points in list we have no route markers and have only finish state
                    showActionForPoint(CollectionsKt.last(routePoints), 0, RoutePointAction.FINISH);
                    break;
                default:
                    //if we have more than 2 point in list we start form point with "routePointIndex", then moving to next
                    int index = -1;
                    for (int i = 0; i < routePoints.size(); i++) {
                        // The point is matched by comparing its id with getRoutePointIndex, not by
                        // list position.
                        if (routePoints.get(i).getId() == order.getRoutePointIndex()) {
                            index = i;
                            break;
                        }
                    }
                    //if point is last point we set him with FINISH state

                    int position = index + 1;
                    // The last point gets FINISH. With 4 points and a match at i = 3, position is
                    // 4, equal to the size, so endState is true.
                    boolean endState = position == routePoints.size();
                    if (index != -1)
                        processPointByRoutePointIndex(routePoints, routePoints.get(index), index, endState);
            }
        }
    }

    /**
     * Show action which driver should do for specific route point.
     *
     * @param routePoint current displayed point
     * @param position   point position in route
     * @param action     current action which should show
     */
    private void showActionForPoint(RoutePoint routePoint, int position, RoutePointAction action) {
        // Updated first so that the next location event measures the distance to this point.
        pointForEstimate = routePoint;

        // Only FINISH starts the destination arrival calculation, and only when an order is
        // present.
        if (action == RoutePointAction.FINISH && order != null) {
            BaseEventKt.post(new OrderCommand.StartArrivingAtDestinationCalculation(order.getId(), routePoint));
        }

        BaseEventKt.post(new ApplicationEvent.SetNavigationButton(routePoint.getLatitude(), routePoint.getLongitude()));

        Pair addressPair = routePoint.addressPair();

        OrderContract.View v = getView();

        if (v != null)
            v.setCurrentRoutePoint((String) addressPair.getFirst(), (String) addressPair.getSecond(), routePoint.getId(), position, action);
    }

    /**
     * Show cost data for current order.
     *
     * @param cost new cost value
     */
    private void processCostData(Cost cost) {
        if (cost == null) {
            return;
        }

        OrderContract.View v = getView();
        if (v != null) {
            // Falls back to the default currency when there is no order or the order has no
            // currency.
            Currency currency = order != null && order.getCurrency() != null ? order.getCurrency() : Currency.Companion.getDefaultCurrency();
            v.setCostView(cost.getCalculatedPrice(), cost.getTotalMinutes(), cost.getTotalDistance(), currency);
        }
    }

    /**
     * Show error for specific event
     *
     * @param wsError error info
     * @param code    error code
     */
    private void showError(String wsError, int code) {
        OrderContract.View vo = getView();
        if (vo != null)
            vo.showErrorWithCode(wsError, code);
    }

    private void startPickupTimer(Order order) {
        if (pickupTimer != null) {
            pickupTimer.stop();
        }

        // mask 2: the second constructor parameter takes its default value
        pickupTimer = new NegativeTimer(
                order.getPickupTimeLeft() != null ? order.getPickupTimeLeft() : 0,
                null,
                (timeLeft, isLate) -> {
                    OrderContract.View v = getView();
                    if (v != null)
                        v.updatePickupTimer(((Number) timeLeft).intValue(), (Boolean) isLate);
                    return Unit.INSTANCE;
                },
                2,
                null
        );

        pickupTimer.start(1);
    }


    /**
     * Apply the order status to the view and the timers.
     */
    private void setOrderStatus(Order order) {

        switch (order.getStatus().getId()) {
            case DRIVER_ON_ROAD:

                // Requests the last known location so calculateEstimate can set the slide button
                // and title right away.
                BaseEventKt.post(ApplicationCommand.GetLastLocation.INSTANCE);

                //we set primary and secondary text only in "Start point" stage
                Pair addressPair = CollectionsKt.first(order.getRoutePoints()).addressPair();

                OrderContract.View vo = getView();

                if (vo != null)
                    vo.setTextToShow((String) addressPair.getFirst(), (String) addressPair.getSecond());

                startPickupTimer(order);

                break;
            case DRIVER_ON_SPOT:
                // The pickup timer is stopped once the driver is on the spot; the order timer
                // takes over.
                orderTimerManager.setupTimer(order);
                stopPickupTimer();
                break;
            case GOING_TO_DESTINATION:
                orderTimerManager.stopTimer();
                // The route list is processed before the location request, so pointForEstimate is
                // already set when the location arrives.
                processRouteList();
                BaseEventKt.post(ApplicationCommand.GetLastLocation.INSTANCE);
                stopPickupTimer();
                break;
            default:
                // Any other status only stops the pickup timer.
                stopPickupTimer();
        }
    }

    private void stopPickupTimer() {
        // Null until the first DRIVER_ON_ROAD status has started a timer.
        if (pickupTimer != null) {
            pickupTimer.stop();
        }
    }
}
