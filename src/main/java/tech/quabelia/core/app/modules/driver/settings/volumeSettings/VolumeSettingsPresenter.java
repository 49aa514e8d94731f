/*
 * Presenter for a volume settings screen that reads and writes volume levels through an injected
 * AudioPlayer. The constructor runs dependency injection before any method uses the player.
 * getVolumeLevels sends the maximum and user levels to the bound view, playSound previews the
 * new-order sound at a chosen level, and save stores the user's level.
 */
package tech.quabelia.core.app.modules.driver.settings.volumeSettings;

import tech.quabelia.core.app.components.entities.Sound;
import tech.quabelia.core.app.components.util.AudioPlayer;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeSettingsPresenter extends BasePresenter<VolumeSettingsContract.View> implements VolumeSettingsContract.Presenter {
    public AudioPlayer audioPlayer;

    public VolumeSettingsPresenter() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    /**
     * Throws UninitializedPropertyAccessException if injection never set audioPlayer, so no method
     * here runs with a null player.
     */
    public final AudioPlayer getAudioPlayer() {
        AudioPlayer audioPlayer = this.audioPlayer;
        if (audioPlayer != null) {
            return audioPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioPlayer");
        throw null;
    }

    @Override
    public void getVolumeLevels() {
        VolumeSettingsContract.View view = getView();
        // With no bound view, the levels are neither read nor sent.
        if (view != null) {
            view.setVolumeLevels(getAudioPlayer().getMaxVolumeLevel(), getAudioPlayer().getUserVolumeLevel());
        }
    }

    @Override
    public void playSound(int level) {
        getAudioPlayer().playSound(Sound.NEW_ORDER, level, true);
    }

    @Override
    public void save(int level) {
        getAudioPlayer().setUserVolumeLevel(level);
    }

    public final void setAudioPlayer(AudioPlayer audioPlayer) {
        Intrinsics.checkNotNullParameter(audioPlayer, "<set-?>");
        this.audioPlayer = audioPlayer;
    }
}
