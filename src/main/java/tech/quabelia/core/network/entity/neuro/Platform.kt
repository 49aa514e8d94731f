/*
 * Gson maps one platform entry from JSON, reading each snake_case key into the matching camelCase
 * property.
 */
package tech.quabelia.core.network.entity.neuro

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key leaves it null, and creditsTtl stays text rather
 * than a number.
 */
data class Platform(
    @SerializedName(value = "platform_name")
    val platformName: String?,
    @SerializedName(value = "cta_url")
    val ctaUrl: String?,
    @SerializedName(value = "credits_ttl")
    val creditsTtl: String?,
    @SerializedName(value = "monthly_operation_limit")
    val monthlyOperationLimit: Int?,
    @SerializedName(value = "amount")
    val amount: Int?
)
