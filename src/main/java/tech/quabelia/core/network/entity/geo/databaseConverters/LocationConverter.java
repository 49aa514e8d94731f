/*
 * Serializes an AddressLocation to JSON text with Gson and parses it back, creating a fresh Gson
 * for each call.
 */
package tech.quabelia.core.network.entity.geo.databaseConverters;

import com.google.gson.Gson;

import tech.quabelia.core.network.entity.geo.AddressLocation;

import kotlin.jvm.internal.Intrinsics;

public final class LocationConverter {
    public final String fromLocationObject(AddressLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");
        String json = new Gson().toJson(location);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(location)");
        return json;
    }

    /**
     * Null input, or JSON that Gson reads as null such as the literal null, fails the not-null
     * checks and throws.
     */
    public final AddressLocation toLocationObject(String locationJson) {
        Intrinsics.checkNotNullParameter(locationJson, "locationJson");
        AddressLocation location = new Gson().fromJson(locationJson, AddressLocation.class);
        Intrinsics.checkNotNullExpressionValue(location, "Gson().fromJson(location\u2026on::class.javaObjectType)");
        return location;
    }
}
