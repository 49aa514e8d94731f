package tech.quabelia.shared.entity.ws

import unnamed.uz3

/**
 * created_at stays a raw string and is not parsed as a date here.
 */
data class EventOrder(
    @uz3("id")
    val id: Long,
    @uz3("type")
    val type: OrderStatus,
    @uz3("created_at")
    val created_at: String
)
