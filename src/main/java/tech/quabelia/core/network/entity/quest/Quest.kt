/*
 * Gson maps JSON keys id and type onto these fields.
 */
package tech.quabelia.core.network.entity.quest

import com.google.gson.annotations.SerializedName

data class Quest(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: QuestType
)
