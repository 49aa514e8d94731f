/*
 * Dagger members injector that sets the audioPlayer field of a VolumeSettingsPresenter from a
 * provider. Each injectMembers call asks the provider for an instance and writes it straight into
 * the presenter's public field, bypassing its null-checking setter.
 */
package tech.quabelia.core.app.modules.driver.settings.volumeSettings;

import tech.quabelia.core.app.components.util.AudioPlayer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VolumeSettingsPresenter_MembersInjector implements MembersInjector {
    private final Provider audioPlayerProvider;

    public VolumeSettingsPresenter_MembersInjector(Provider provider) {
        this.audioPlayerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new VolumeSettingsPresenter_MembersInjector(provider);
    }

    public static void injectAudioPlayer(VolumeSettingsPresenter volumeSettingsPresenter, AudioPlayer audioPlayer) {
        volumeSettingsPresenter.audioPlayer = audioPlayer;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // This is the untyped entry point from MembersInjector; an argument that is not a
        // VolumeSettingsPresenter fails the cast with ClassCastException.
        injectMembers((VolumeSettingsPresenter) instance);
    }

    public void injectMembers(VolumeSettingsPresenter volumeSettingsPresenter) {
        injectAudioPlayer(volumeSettingsPresenter, (AudioPlayer) this.audioPlayerProvider.get());
    }
}
