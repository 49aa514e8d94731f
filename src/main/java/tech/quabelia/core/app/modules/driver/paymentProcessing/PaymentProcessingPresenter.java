/*
 * Requests a switch of an order's payment to cash and closes the view once the change is reported.
 * changeToCash turns on the loading state, looks up the cash payment type in MetadataManager and
 * posts a CostCommand.TakeCash on the event bus. In DriverService, CostServiceDriverHelper turns
 * that command into an ORDER_PAYMENT_CHANGED web socket message. When an OrderEvent.PaymentChanged
 * reaches the onEventReceived handler, the view is closed. The constructor injects the metadata
 * manager, so it is set before changeToCash runs.
 */
package tech.quabelia.core.app.modules.driver.paymentProcessing;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.CostCommand;
import tech.quabelia.core.eventBus.OrderEvent;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.PaymentUpdateData;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentProcessingPresenter extends PaymentProcessingContract.Presenter {
    public MetadataManager metadataManager;
    /**
     * One handler per presenter, created with the field and returned unchanged by
     * getOnEventReceived.
     */
    private final Function1 onEventReceived = new OnEventReceived();

    /**
     * Throws UninitializedPropertyAccessException while injection has not set the field; the throw
     * null after that call is never reached.
     */
    public final MetadataManager getMetadataManager() {
        MetadataManager metadataManager = this.metadataManager;
        if (metadataManager != null) {
            return metadataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
        throw null;
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
        this.metadataManager = metadataManager;
    }

    @Override
    public void changeToCash(long orderId) {
        // The view is read once; if none is attached, the request is still posted but no loading
        // state is shown or cleared.
        PaymentProcessingContract.View view = getView();
        if (view != null) {
            view.showLoading(true);
        }
        PaymentType cashPaymentMethod = getMetadataManager().getCashPaymentMethod();
        // Without a cash payment type nothing is sent, and the loading state is turned back off so
        // the view does not stay busy.
        if (cashPaymentMethod != null) {
            BaseEventKt.post(new CostCommand.TakeCash(new PaymentUpdateData(orderId, cashPaymentMethod, null)));
        } else if (view != null) {
            view.showLoading(false);
        }
    }

    @Override
    public Function1 getOnEventReceived() {
        return this.onEventReceived;
    }

    public PaymentProcessingPresenter() {
        // Injection runs in the constructor, so metadataManager is set before any other method can
        // read it.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    // Closes the view once the order's payment has been changed
    private final class OnEventReceived extends Lambda implements Function1 {
        OnEventReceived() {
            super(1);
        }

        @Override
        public Object invoke(Object event) {
            invoke((Event) event);
            return Unit.INSTANCE;
        }

        public final void invoke(Event event) {
            // Every other event type is ignored, and a detached view makes the payment change a
            // no-op.
            if (event instanceof OrderEvent.PaymentChanged) {
                BaseContract.View view = getView();
                if (view != null) {
                    view.closeView();
                }
            }
        }
    }
}
