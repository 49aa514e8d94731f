/*
 * Drives the trip payment screen: renders incoming PriceData on the bound view, forwards
 * connection status changes, and turns user actions into event-bus posts. processPriceData must
 * run before the payment-change handler can act, because that handler works on the stored
 * priceData. The presenter is registered with the connection monitor only between bindView and
 * unbindView.
 */
package tech.quabelia.core.app.modules.driver.tripPayment;

import java.util.Collection;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.CostCommand;
import tech.quabelia.core.eventBus.CostEvent;
import tech.quabelia.core.eventBus.OrderEvent;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionListener;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.entity.ws.client.PaymentStatus;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.PriceData;
import tech.quabelia.core.network.entity.ws.client.PriceInformation;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TripPaymentPresenter extends TripPaymentContract.Presenter implements ConnectionListener {
    public CleverTapHelper cleverTapHelper;
    public ConnectionMonitor connectionMonitor;
    public MetadataManager metadataManager;
    /**
     * Built once in the constructor and returned by getOnEventReceived. It reacts only to
     * OrderEvent.PaymentChanged and ignores every other event.
     */
    private final Function1 onEventReceived;
    /**
     * The last PriceData given to processPriceData. It is null until then and is modified in place
     * when the payment type changes.
     */
    private PriceData priceData;

    public TripPaymentPresenter() {
        // Injection runs first, so the checked getters below find their fields set.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.onEventReceived = new Function1() {
            @Override
            public Object invoke(Object event) {
                invoke((Event) event);
                return Unit.INSTANCE;
            }

            // On a payment change, updates the stored price data and re-posts it for confirmation
            public final void invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "event");
                if (event instanceof OrderEvent.PaymentChanged) {
                    PriceData priceData = TripPaymentPresenter.this.priceData;
                    // With no stored price data, neither the payment type update nor the
                    // PriceConfirm post happens.
                    PriceInformation priceInformation = priceData != null ? priceData.getData() : null;
                    if (priceInformation != null) {
                        // Writes the order's new payment type into the stored PriceInformation, so
                        // the PriceConfirm posted next carries it.
                        priceInformation.setPaymentType(((OrderEvent.PaymentChanged) event).getOrder().getPaymentType());
                    }
                    PriceData latestPriceData = TripPaymentPresenter.this.priceData;
                    if (latestPriceData != null) {
                        BaseEventKt.post(new CostEvent.PriceConfirm(latestPriceData));
                    }
                }
            }
        };
    }

    @Override
    public boolean canEditPrice() {
        // Editability comes from MetadataManager, not from the price data.
        return getMetadataManager().priceIsEditable();
    }

    @Override
    public void confirmPayment(PriceData priceData, Double incomePrice) {
        Intrinsics.checkNotNullParameter(priceData, "priceData");
        // Only the order id from priceData and the optional income price travel in the posted
        // command.
        BaseEventKt.post(new CostCommand.Confirm(priceData.getData().getOrderId(), incomePrice));
    }

    /**
     * These getters throw UninitializedPropertyAccessException when injection has not filled the
     * field.
     */
    public final CleverTapHelper getCleverTapHelper() {
        CleverTapHelper cleverTapHelper = this.cleverTapHelper;
        if (cleverTapHelper != null) {
            return cleverTapHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cleverTapHelper");
        throw null;
    }

    public final ConnectionMonitor getConnectionMonitor() {
        ConnectionMonitor connectionMonitor = this.connectionMonitor;
        if (connectionMonitor != null) {
            return connectionMonitor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionMonitor");
        throw null;
    }

    public final MetadataManager getMetadataManager() {
        MetadataManager metadataManager = this.metadataManager;
        if (metadataManager != null) {
            return metadataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
        throw null;
    }

    @Override
    public Function1 getOnEventReceived() {
        return this.onEventReceived;
    }

    @Override
    public void onConnectionStatusChanged(ConnectionStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The status is dropped when no view is bound.
        TripPaymentContract.View view = getView();
        if (view != null) {
            view.onConnectionStatusChanged(status);
        }
    }

    @Override
    public void processPriceData(PriceData priceData) {
        Intrinsics.checkNotNullParameter(priceData, "priceData");
        // Stored even when no view is bound, so a later payment change still updates this data.
        this.priceData = priceData;
        PriceInformation data = priceData.getData();
        TripPaymentContract.View view = getView();
        if (view != null) {
            Collection parts = data.getParts();
            // A null or empty parts list skips setPartsItems, leaving whatever list the view
            // already shows.
            if (!(parts == null || parts.isEmpty())) {
                view.setPartsItems(data.getParts(), data.getCurrency());
            }
            String name = data.getPaymentType().getName();
            // A missing payment type name is sent as an empty string.
            if (name == null) {
                name = "";
            }
            view.setPaymentType(name);
            view.setPrice(data.getCalculatedPrice(), data.getDiscountedPrice(), data.getCurrency());
            // Only PROCESSING triggers showPaymentProcessing; this method does not call
            // hidePaymentProcessing for other statuses.
            if (priceData.getData().getPaymentStatus() == PaymentStatus.PROCESSING) {
                TripPaymentContract.View currentView = getView();
                if (currentView != null) {
                    currentView.showPaymentProcessing();
                }
            }
        }
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        Intrinsics.checkNotNullParameter(cleverTapHelper, "<set-?>");
        this.cleverTapHelper = cleverTapHelper;
    }

    public final void setConnectionMonitor(ConnectionMonitor connectionMonitor) {
        Intrinsics.checkNotNullParameter(connectionMonitor, "<set-?>");
        this.connectionMonitor = connectionMonitor;
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
        this.metadataManager = metadataManager;
    }

    @Override
    public void showEditPrice() {
        // Opening price editing is only recorded as a COST_ADJUSTMENT screen visit; no view call
        // happens here.
        getCleverTapHelper().recordScreen(CleverTapScreen.COST_ADJUSTMENT);
    }

    @Override
    public void unbindView() {
        // Pairs with bindView's registration, so the monitor stops calling this presenter after
        // unbinding.
        super.unbindView();
        getConnectionMonitor().unbindListener(this);
    }

    @Override
    public void updatePaymentMethod(PriceData priceData, PaymentType paymentType) {
        Intrinsics.checkNotNullParameter(priceData, "priceData");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        // Redisplays the given priceData through processPriceData, which also makes it the stored
        // copy.
        processPriceData(priceData);
    }

    @Override
    public void bindView(TripPaymentContract.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is bound before listener registration, so a status delivered straight away can
        // reach it.
        super.bindView(view);
        getConnectionMonitor().bindListener(this);
    }
}
