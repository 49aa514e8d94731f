/*
 * Bundles an Order with an optional performance prediction and a ttl, and is not Serializable.
 */
package tech.quabelia.shared.entity.ws

import unnamed.uz3

data class DistributionOrder(
    @uz3("order")
    val order: Order,
    @uz3("performance_prediction")
    val performance: Performance?,
    @uz3("ttl")
    val ttl: Long
)
