/*
 * Address categories. FAVORITE is tagged favourite, which is spelled differently from the
 * constant.
 */
package tech.quabelia.shared.entity.geo;

import unnamed.uz3;

public enum AddressTypeKey {
    @uz3("favourite") FAVORITE,
    @uz3("search") SEARCH,
    @uz3("other") OTHER
}
