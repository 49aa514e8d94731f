/*
 * Gson maps the JSON "data" array onto this list of quests.
 */
package tech.quabelia.core.network.entity.quest.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.quest.Quest

data class QuestsResponse(
    @SerializedName("data")
    val quests: ArrayList<Quest>
)
