/*
 * Maps one feedback record from snake_case JSON keys onto Kotlin properties; created_at stays a
 * raw string and is never parsed as a date.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

data class AppFeedback(
  @SerializedName("id") val id: Long,
  @SerializedName("comment") val comment: String,
  @SerializedName("rating") val rating: Int,
  @SerializedName("user_id") val userId: Long,
  @SerializedName("region_id") val regionId: Int,
  @SerializedName("created_at") val createdAt: String)
