/*
 * Two quest kinds Gson maps from the strings quest and streak.
 */
package tech.quabelia.core.network.entity.quest;

import com.google.gson.annotations.SerializedName;

public enum QuestType {
    @SerializedName("quest")
    QUEST,
    @SerializedName("streak")
    STREAK
}
