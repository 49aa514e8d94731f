package tech.quabelia.core.app.modules.client.trip.managers

import tech.quabelia.core.network.entity.app.Business
import tech.quabelia.core.network.entity.ws.client.PaymentType

/**
 * Payment type of a trip together with the business account it is billed to, if any.
 */
data class PaymentInfo(
    @JvmField val paymentType: PaymentType,
    @JvmField val businessAccount: Business?
)
