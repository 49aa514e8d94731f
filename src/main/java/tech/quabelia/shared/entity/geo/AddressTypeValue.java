/*
 * Six address kinds, each tagged with its own lowercase name as a uz3 string.
 */
package tech.quabelia.shared.entity.geo;

import unnamed.uz3;

public enum AddressTypeValue {

    @uz3("custom") CUSTOM,
    @uz3("work") WORK,
    @uz3("home") HOME,
    @uz3("address") ADDRESS,
    @uz3("venue") VENUE,
    @uz3("other") OTHER

}
