package tech.quabelia.core.app.modules.driver.ordermanagement.models

/** An order's id, as `Order.id` carries it. */
typealias OrderId = Long
