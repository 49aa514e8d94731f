/*
 * Enumerates five trip fragment kinds, one of them named NONE.
 */
package tech.quabelia.core.app.modules.client.trip.fragments;

public enum FragmentType {
    RIDE,
    SELECT_CAR_CLASS,
    SEARCH_DRIVER,
    ACTIVE_TRIP,
    NONE
    ;
}
