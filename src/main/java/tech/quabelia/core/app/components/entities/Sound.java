/*
 * Ties each sound to an audio resource id and a string key, both fixed per constant and read
 * through getters.
 */
package tech.quabelia.core.app.components.entities;

import androidx.annotation.NonNull;

import tech.quabelia.core.R;

public enum Sound {
    NEW_ORDER(R.raw.new_order, "sound_new_order"),
    PERSONAL_ORDER(R.raw.forced_order, "sound_forced_order"),
    CANCELED_ORDER(R.raw.canceled_order, "sound_canceled_order"),
    CHANGED_ORDER(R.raw.changed_order, "sound_changed_order"),
    /**
     * Unlike the other entries, this one holds -1 in place of an R.raw id, so getResourceId gives
     * no audio resource for it.
     */
    TEXT_TO_SPEECH(-1, "sound_stream_audio");

    private final int resourceId;

    @NonNull
    private final String key;

    Sound(int resourceId, @NonNull String key) {
        this.resourceId = resourceId;
        this.key = key;
    }

    @NonNull
    public final String getKey() {
        return this.key;
    }

    public final int getResourceId() {
        return this.resourceId;
    }
}
