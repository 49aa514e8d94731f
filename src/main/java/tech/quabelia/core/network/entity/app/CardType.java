/*
 * Card brands Gson maps from lowercase names; OTHER has no serialized name, so Gson uses its
 * constant name.
 */
package tech.quabelia.core.network.entity.app;

import com.google.gson.annotations.SerializedName;

public enum CardType {
    @SerializedName("visa")
    VISA,
    @SerializedName("mastercard")
    MASTERCARD,
    OTHER
}
