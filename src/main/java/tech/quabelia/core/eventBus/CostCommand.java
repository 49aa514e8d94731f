/*
 * Commands about order cost. Confirm carries an order id with an optional driver price, and
 * TakeCash wraps one PaymentUpdateData. Both are nested under a base with a private constructor
 * and keep their payload in final fields.
 */
package tech.quabelia.core.eventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.quabelia.core.network.entity.ws.client.PaymentUpdateData;
import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CostCommand extends Command {

  public CostCommand(DefaultConstructorMarker marker) {
    this();
  }

  private CostCommand() {

  }

    public static final class Confirm extends CostCommand {
        private final long orderId;
        @Nullable
        private final Double driverPrice;

        public Confirm(long orderId, @Nullable Double driverPrice) {
            this.orderId = orderId;
            this.driverPrice = driverPrice;
        }

        // Kotlin default-argument constructor: bit 1 of mask means driverPrice is omitted
        public Confirm(long orderId, Double driverPrice, int mask, DefaultConstructorMarker marker) {
            // Worked case: with mask 2 or 3, mask & 2 is nonzero, so driverPrice becomes null
            // whatever was passed. With mask 1, bit 1 is clear and the argument is kept. The
            // marker is never read.
            this(orderId, (mask & 2) != 0 ? null : driverPrice);
        }

        public final long getOrderId() {
            return this.orderId;
        }

        @Nullable
        public final Double getDriverPrice() {
            return this.driverPrice;
        }
    }

    public static final class TakeCash extends CostCommand {
        @NonNull
        private final PaymentUpdateData data;

        public TakeCash(@NonNull PaymentUpdateData data) {
            this.data = data;
        }

        @NonNull
        public final PaymentUpdateData getData() {
            return this.data;
        }
    }
}
