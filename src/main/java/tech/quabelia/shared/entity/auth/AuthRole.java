/*
 * The two sign-in roles, client and driver, each tagged with a uz3 string.
 */
package tech.quabelia.shared.entity.auth;

import unnamed.uz3;

public enum AuthRole {
    @uz3("client") CLIENT,
    @uz3("driver") DRIVER
}
