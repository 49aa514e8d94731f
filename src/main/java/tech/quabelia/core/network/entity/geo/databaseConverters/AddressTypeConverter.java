/*
 * Converts an AddressType to JSON text and back with Gson, building a new Gson on each call so the
 * converter keeps no state.
 */
package tech.quabelia.core.network.entity.geo.databaseConverters;

import com.google.gson.Gson;

import tech.quabelia.core.network.entity.geo.AddressType;

import kotlin.jvm.internal.Intrinsics;

public final class AddressTypeConverter {
    public final String fromAddressType(AddressType addressType) {
        Intrinsics.checkNotNullParameter(addressType, "addressType");
        String json = new Gson().toJson(addressType);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(addressType)");
        return json;
    }

    /**
     * A null argument, or JSON that Gson turns into null such as the literal null, makes the
     * not-null checks throw instead of returning null.
     */
    public final AddressType toAddressType(String addressTypeString) {
        Intrinsics.checkNotNullParameter(addressTypeString, "addressTypeString");
        AddressType addressType = new Gson().fromJson(addressTypeString, AddressType.class);
        Intrinsics.checkNotNullExpressionValue(addressType, "Gson().fromJson(addressT\u2026 AddressType::class.java)");
        return addressType;
    }
}
