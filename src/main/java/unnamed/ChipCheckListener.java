/*
 * Handles a compound button's checked-state change according to kind. Kind 0 first updates a
 * ChipSelection group reached through the chip, then forwards the event to a listener held by the
 * chip. Every other kind hands the event and an ActivitySoundSettingsBinding to
 * SoundSettingsActivity.onSoundToggled.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import tech.quabelia.core.app.modules.driver.settings.soundSettings.SoundSettingsActivity;
import tech.quabelia.core.databinding.ActivitySoundSettingsBinding;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged, and with it how target is cast: a Chip for 0 and an
     * ActivitySoundSettingsBinding for any other value.
     */
    public final int kind;
    public final Object target;

    public ChipCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                Chip chip = (Chip)this.target;
                CheckHook checkHook = chip.l;
                if (checkHook != null) {
                    GroupBridge bridge = (GroupBridge) checkHook;
                    if (isChecked) {
                        // The group is notified only when check or uncheck reports true, and
                        // uncheck also gets the group's selectionRequired flag.
                        if (((ChipSelection) bridge.group).check(chip)) {
                            ((ChipSelection) bridge.group).notifyChanged();
                        }
                    } else if (((ChipSelection) bridge.group).uncheck(chip, ((ChipSelection) bridge.group).selectionRequired)) {
                        ((ChipSelection) bridge.group).notifyChanged();
                    }
                }

                // Forwarding happens even when the chip has no bridge, after any group update.
                CompoundButton.OnCheckedChangeListener externalListener = chip.k;
                if (externalListener != null) {
                    externalListener.onCheckedChanged(buttonView, isChecked);
                }

                return;
            }
            default:
                SoundSettingsActivity.onSoundToggled((ActivitySoundSettingsBinding)this.target, buttonView, isChecked);
                return;
        }
    }
}
