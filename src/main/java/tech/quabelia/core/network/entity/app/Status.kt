package tech.quabelia.shared.entity.app

import tech.quabelia.shared.entity.ws.OrderStatus
import unnamed.uz3

/**
 * id holds an OrderStatus value rather than a plain number; name is paired with it.
 */
data class Status(
    @uz3("id") val id: OrderStatus,
    @uz3("name") val name: String,
)
