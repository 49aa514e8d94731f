/*
 * Two placement values, top and bottom, each tagged with a uz3 string.
 */
package tech.quabelia.shared.entity.auth;

import unnamed.uz3;

public enum DriverOrdersPosition {
    @uz3("top") TOP,
    @uz3("bottom") BOTTOM
}
