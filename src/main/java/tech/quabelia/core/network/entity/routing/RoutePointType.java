/*
 * Four route point kinds with no JSON names or fields attached.
 */
package tech.quabelia.core.network.entity.routing;

public enum RoutePointType {
    PICKUP,
    STOP,
    DESTINATION,
    CAR
}
