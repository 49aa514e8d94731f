/*
 * Defines client-side events as nested subclasses of the event-bus Event. Each event carries
 * order, error, address, location, text or flag data, or nothing at all. Events without a payload
 * are singletons reached through INSTANCE; because their constructors are private, that object is
 * the only one, so receivers can compare by identity. Events with data are built anew for each
 * occurrence, and their constructors reject null reference payloads. Every subclass calls
 * super(null), which picks the marker constructor, and that constructor only delegates to the
 * private no-argument one.
 */
package tech.quabelia.core.app.components.events;

import androidx.annotation.NonNull;

import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.geo.AddressLocation;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.OrderStatus;
import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.CostEstimateResponse;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClientAppEvent extends Event {

    /**
     * Carries the WsError as given. The null check runs after super(null), so a null error fails
     * before the field is ever set.
     */
    public static final class Error extends ClientAppEvent {
        @NonNull
        private final WsError error;

        public Error(@NonNull WsError error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @NonNull
        public final WsError getError() {
            return this.error;
        }
    }

    /**
     * Holds one non-null Order. DriverFound, TripFinished, OrderCreateSuccess and
     * CancelledSuccessfully have the same shape, so only the class type tells a receiver which
     * situation occurred.
     */
    public static final class OrderState extends ClientAppEvent {
        @NonNull
        private final Order message;

        public OrderState(@NonNull Order message) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @NonNull
        public final Order getMessage() {
            return this.message;
        }
    }

    /**
     * Payload-free singleton: the event itself does not say which order was cancelled.
     */
    public static final class OrderCancelledByDriver extends ClientAppEvent {
        @NonNull
        public static final OrderCancelledByDriver INSTANCE = new OrderCancelledByDriver();

        private OrderCancelledByDriver() {
            super(null);
        }
    }

    public static final class DriverFound extends ClientAppEvent {
        @NonNull
        private final Order response;

        public DriverFound(@NonNull Order response) {
            super(null);
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
        }

        @NonNull
        public final Order getResponse() {
            return this.response;
        }
    }

    public static final class TripFinished extends ClientAppEvent {
        @NonNull
        private final Order response;

        public TripFinished(@NonNull Order response) {
            super(null);
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
        }

        @NonNull
        public final Order getResponse() {
            return this.response;
        }
    }

    /**
     * Keeps the status as its own field next to the order rather than reading it from the order.
     * The sender therefore decides which status is reported, and both values are null-checked in
     * that order.
     */
    public static final class TripStateChanged extends ClientAppEvent {
        @NonNull
        private final Order response;

        @NonNull
        private final OrderStatus state;

        public TripStateChanged(@NonNull Order response, @NonNull OrderStatus state) {
            super(null);
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(state, "state");
            this.response = response;
            this.state = state;
        }

        @NonNull
        public final Order getResponse() {
            return this.response;
        }

        @NonNull
        public final OrderStatus getState() {
            return this.state;
        }
    }

    /**
     * Failure counterpart of OrderCreateSuccess; as a singleton it carries no error detail.
     */
    public static final class OrderCreateError extends ClientAppEvent {
        @NonNull
        public static final OrderCreateError INSTANCE = new OrderCreateError();

        private OrderCreateError() {
            super(null);
        }
    }

    public static final class OrderCreateSuccess extends ClientAppEvent {
        @NonNull
        private final Order response;

        public OrderCreateSuccess(@NonNull Order response) {
            super(null);
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
        }

        @NonNull
        public final Order getResponse() {
            return this.response;
        }
    }

    /**
     * Carries a CostEstimateResponse rather than an Order, unlike the other success events here.
     */
    public static final class CostEstimateSuccess extends ClientAppEvent {
        @NonNull
        private final CostEstimateResponse response;

        public CostEstimateSuccess(@NonNull CostEstimateResponse response) {
            super(null);
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
        }

        @NonNull
        public final CostEstimateResponse getResponse() {
            return this.response;
        }
    }

    /**
     * OpenPaymentMethodsScreen, OpenStopsScreens, CloseSelectCarClass, ExpandRideFragment and
     * OpenDrawer are all payload-free singletons; only their type conveys the request.
     */
    public static final class OpenPaymentMethodsScreen extends ClientAppEvent {
        @NonNull
        public static final OpenPaymentMethodsScreen INSTANCE = new OpenPaymentMethodsScreen();

        private OpenPaymentMethodsScreen() {
            super(null);
        }
    }

    public static final class OpenStopsScreens extends ClientAppEvent {
        @NonNull
        public static final OpenStopsScreens INSTANCE = new OpenStopsScreens();

        private OpenStopsScreens() {
            super(null);
        }
    }

    public static final class CloseSelectCarClass extends ClientAppEvent {
        @NonNull
        public static final CloseSelectCarClass INSTANCE = new CloseSelectCarClass();

        private CloseSelectCarClass() {
            super(null);
        }
    }

    public static final class ExpandRideFragment extends ClientAppEvent {
        @NonNull
        public static final ExpandRideFragment INSTANCE = new ExpandRideFragment();

        private ExpandRideFragment() {
            super(null);
        }
    }

    /**
     * ShowCancelledTimeoutPopup and OrderCancelledTimeout share one shape, a single non-null
     * Order, so the class type is the only difference between them.
     */
    public static final class ShowCancelledTimeoutPopup extends ClientAppEvent {
        @NonNull
        private final Order order;

        public ShowCancelledTimeoutPopup(@NonNull Order order) {
            super(null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }

        @NonNull
        public final Order getOrder() {
            return this.order;
        }
    }

    public static final class OrderCancelledTimeout extends ClientAppEvent {
        @NonNull
        private final Order order;

        public OrderCancelledTimeout(@NonNull Order order) {
            super(null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }

        @NonNull
        public final Order getOrder() {
            return this.order;
        }
    }

    public static final class OpenDrawer extends ClientAppEvent {
        @NonNull
        public static final OpenDrawer INSTANCE = new OpenDrawer();

        private OpenDrawer() {
            super(null);
        }
    }

    /**
     * Singleton carrying no cause; LocationNotAvailable below is a separate singleton, so
     * receivers must match each type on its own.
     */
    public static final class TrackingLocationError extends ClientAppEvent {
        @NonNull
        public static final TrackingLocationError INSTANCE = new TrackingLocationError();

        private TrackingLocationError() {
            super(null);
        }
    }

    /**
     * Carries an Address, whereas CenterMap further down carries an AddressLocation; the two
     * payload types are distinct.
     */
    public static final class UpdateAddressFromReverseGeocoder extends ClientAppEvent {
        @NonNull
        private final Address address;

        public UpdateAddressFromReverseGeocoder(@NonNull Address address) {
            super(null);
            Intrinsics.checkNotNullParameter(address, "address");
            this.address = address;
        }

        @NonNull
        public final Address getAddress() {
            return this.address;
        }
    }

    /**
     * The payload is a String, not an order; nothing here reads or checks its content beyond
     * rejecting null.
     */
    public static final class AuthenticationSuccess extends ClientAppEvent {
        @NonNull
        private final String message;

        public AuthenticationSuccess(@NonNull String message) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @NonNull
        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * AuthenticationError, ActiveTripNotAvailable and OrderPaymentError are singletons, so a
     * receiver gets no detail about the failure from the event itself.
     */
    public static final class AuthenticationError extends ClientAppEvent {
        @NonNull
        public static final AuthenticationError INSTANCE = new AuthenticationError();

        private AuthenticationError() {
            super(null);
        }
    }

    public static final class ActiveTripNotAvailable extends ClientAppEvent {
        @NonNull
        public static final ActiveTripNotAvailable INSTANCE = new ActiveTripNotAvailable();

        private ActiveTripNotAvailable() {
            super(null);
        }
    }

    public static final class LocationNotAvailable extends ClientAppEvent {
        @NonNull
        public static final LocationNotAvailable INSTANCE = new LocationNotAvailable();

        private LocationNotAvailable() {
            super(null);
        }
    }

    public static final class CenterMap extends ClientAppEvent {
        @NonNull
        private final AddressLocation addressLocation;

        public CenterMap(@NonNull AddressLocation addressLocation) {
            super(null);
            Intrinsics.checkNotNullParameter(addressLocation, "addressLocation");
            this.addressLocation = addressLocation;
        }

        @NonNull
        public final AddressLocation getAddressLocation() {
            return this.addressLocation;
        }
    }

    /**
     * CheckLocationAvailability and LocationRequestSuccessful each wrap one primitive flag.
     * Neither needs a null check, and false is a real value rather than a missing one.
     */
    public static final class CheckLocationAvailability extends ClientAppEvent {
        private final boolean enabled;

        public CheckLocationAvailability(boolean enabled) {
            super(null);
            this.enabled = enabled;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }

    public static final class LocationRequestSuccessful extends ClientAppEvent {
        private final boolean enabled;

        public LocationRequestSuccessful(boolean enabled) {
            super(null);
            this.enabled = enabled;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }

    public static final class OrderPaymentError extends ClientAppEvent {
        @NonNull
        public static final OrderPaymentError INSTANCE = new OrderPaymentError();

        private OrderPaymentError() {
            super(null);
        }
    }

    /**
     * Holds the order handed over with the cancellation, null-checked like the other order events.
     */
    public static final class CancelledSuccessfully extends ClientAppEvent {
        @NonNull
        private final Order response;

        public CancelledSuccessfully(@NonNull Order response) {
            super(null);
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
        }

        @NonNull
        public final Order getResponse() {
            return this.response;
        }
    }

    /**
     * Singleton request that names no order, unlike TripCommand.CancelOrder, which takes an order
     * id and an optional reason.
     */
    public static final class CancelOrderRequested extends ClientAppEvent {
        @NonNull
        public static final CancelOrderRequested INSTANCE = new CancelOrderRequested();

        private CancelOrderRequested() {
            super(null);
        }
    }

    /**
     * A new instance is built for each change, whether the flag is true or false.
     */
    public static final class BookButtonLoading extends ClientAppEvent {
        private final boolean loading;

        public BookButtonLoading(boolean loading) {
            super(null);
            this.loading = loading;
        }

        public final boolean getLoading() {
            return this.loading;
        }
    }

    /**
     * Private, so any construction passes through the marker overload below.
     */
    private ClientAppEvent() {
    }

    /**
     * The marker argument is never read; passing null, as every nested subclass does, is enough.
     */
    public ClientAppEvent(DefaultConstructorMarker marker) {
        this();
    }
}
