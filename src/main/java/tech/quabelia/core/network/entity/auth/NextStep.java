/*
 * Login steps keyed by JSON: sms selects LOGIN_WITH_PHONE and password selects
 * LOGIN_WITH_PASSWORD.
 */
package tech.quabelia.core.network.entity.auth;

import com.google.gson.annotations.SerializedName;

public enum NextStep {
    @SerializedName("sms")
    LOGIN_WITH_PHONE,
    @SerializedName("password")
    LOGIN_WITH_PASSWORD
}
