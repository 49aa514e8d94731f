/*
 * Cost-related events that share a nullable CostData held by the base. Updated and Calculated pass
 * their non-null cost both to the base and to their own field, and they override getCost to report
 * it as @NonNull. PriceConfirm and PriceConfirmSuccess pass null to the base, so getCost on them
 * returns null. PriceConfirm carries its PriceData separately, and PriceConfirmSuccess is a
 * data-free singleton.
 */
package tech.quabelia.core.eventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.quabelia.core.network.entity.ws.client.CostData;
import tech.quabelia.core.network.entity.ws.client.PriceData;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CostEvent extends Event {
    @Nullable
    private final CostData cost;

    public CostEvent(CostData cost, DefaultConstructorMarker marker) {
        this(cost);
    }

    private CostEvent(@Nullable CostData cost) {
        this.cost = cost;
    }

    @Nullable
    public CostData getCost() {
        return this.cost;
    }

    public static final class Updated extends CostEvent {

        @NonNull
        private final CostData cost;

        public Updated(@NonNull CostData cost) {
            // The super call must come first, so the same reference is stored twice: once in the
            // base field and once in the shadowing field that the override reads.
            super(cost, null);
            this.cost = cost;
        }

        @NonNull
        @Override
        public CostData getCost() {
            return cost;
        }

    }
    public static final class Calculated extends CostEvent {
        @NonNull
        private final CostData cost;

        public Calculated(@NonNull CostData cost) {
            super(cost, null);
            this.cost = cost;
        }

        @NonNull
        @Override
        public CostData getCost() {
            return cost;
        }

    }
    public static final class PriceConfirm extends CostEvent {
        @NonNull
        private final PriceData priceData;

        public PriceConfirm(@NonNull PriceData priceData) {
            super(null, null);
            this.priceData = priceData;
        }

        @NonNull
        public final PriceData getPriceData() {
            return this.priceData;
        }

    }

    public static final class PriceConfirmSuccess extends CostEvent {

        public static final PriceConfirmSuccess INSTANCE = new PriceConfirmSuccess();

        private PriceConfirmSuccess() {
            super(null, null);
        }

    }


}
