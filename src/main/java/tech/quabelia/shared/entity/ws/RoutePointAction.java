/*
 * Route point actions start, end and finish, each tagged with a uz3 string.
 */
package tech.quabelia.shared.entity.ws;

import unnamed.uz3;

public enum RoutePointAction {
    @uz3("start") START,
    @uz3("end") END,
    @uz3("finish") FINISH
}
