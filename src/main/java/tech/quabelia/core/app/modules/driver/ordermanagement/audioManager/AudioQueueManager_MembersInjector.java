/*
 * Sets an AudioQueueManager's audioPlayer field from a provider. injectMembers takes one value
 * from the provider per call, and injectAudioPlayer assigns a given value directly.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.audioManager;

import tech.quabelia.core.app.components.util.AudioPlayer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioQueueManager_MembersInjector implements MembersInjector<AudioQueueManager> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  public AudioQueueManager_MembersInjector(Provider<AudioPlayer> audioPlayerProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static MembersInjector<AudioQueueManager> create(
      Provider<AudioPlayer> audioPlayerProvider) {
    return new AudioQueueManager_MembersInjector(audioPlayerProvider);
  }

  public static void injectAudioPlayer(AudioQueueManager instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  @Override
  public void injectMembers(AudioQueueManager instance) {
    // get() runs per injection, so two managers share a player only if the provider returns the
    // same one.
    injectAudioPlayer(instance, audioPlayerProvider.get());
  }
}
