/*
 * Mirrors an application record, mapping snake_case JSON keys such as user_id and region_id to
 * camelCase properties.
 */
package tech.quabelia.shared.entity.app

import com.google.gson.annotations.SerializedName

/**
 * submittedDate is kept as a raw string, and companyId is the only nullable field.
 */
data class Application(
    @SerializedName("id") val id: Long,
    @SerializedName(value = "user_id") val userId: Long,
    @SerializedName("region_id") val regionId: Int,
    @SerializedName("status") val status: ApplicationStatus,
    @SerializedName("submitted_date") val submittedDate: String,
    @SerializedName(value = "company_id") val companyId: Long?
)
