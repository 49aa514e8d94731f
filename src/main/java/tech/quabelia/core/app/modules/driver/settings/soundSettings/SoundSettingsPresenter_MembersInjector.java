/*
 * Sets the audioPlayer field of a SoundSettingsPresenter from a provider, through injectMembers or
 * the static setter.
 */
package tech.quabelia.core.app.modules.driver.settings.soundSettings;

import tech.quabelia.core.app.components.util.AudioPlayer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SoundSettingsPresenter_MembersInjector implements MembersInjector<SoundSettingsPresenter> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  public SoundSettingsPresenter_MembersInjector(Provider<AudioPlayer> audioPlayerProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static MembersInjector<SoundSettingsPresenter> create(
      Provider<AudioPlayer> audioPlayerProvider) {
    return new SoundSettingsPresenter_MembersInjector(audioPlayerProvider);
  }

  @Override
  public void injectMembers(SoundSettingsPresenter instance) {
    // Calls get on each call, so whether this yields a new or a shared AudioPlayer depends on the
    // provider.
    injectAudioPlayer(instance, audioPlayerProvider.get());
  }

  public static void injectAudioPlayer(SoundSettingsPresenter instance,
      AudioPlayer audioPlayer) {
    // Writes the public field directly and does not go through setAudioPlayer.
    instance.audioPlayer = audioPlayer;
  }
}
