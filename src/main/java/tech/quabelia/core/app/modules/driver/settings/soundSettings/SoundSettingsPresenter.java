/*
 * Loads the stored on or off state of five sounds from the AudioPlayer into the view's checkboxes,
 * then has the view attach its listeners. Saving passes the chosen sound and flag pairs back to
 * the AudioPlayer.
 */
package tech.quabelia.core.app.modules.driver.settings.soundSettings;

import java.util.ArrayList;

import tech.quabelia.core.app.components.entities.Sound;
import tech.quabelia.core.app.components.util.AudioPlayer;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.mvp.BasePresenter;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SoundSettingsPresenter extends BasePresenter<SoundsContract.View> implements SoundsContract.Presenter {
   public AudioPlayer audioPlayer;

   public SoundSettingsPresenter() {
      DependencyInjection.INSTANCE.getCoreComponent().inject(this);
   }

   public final AudioPlayer getAudioPlayer() {
      AudioPlayer audioPlayer = this.audioPlayer;
      // An unset field fails fast with an exception naming audioPlayer rather than returning null.
      if (audioPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("audioPlayer");
         throw null;
      }

      return audioPlayer;
   }

   public final void setAudioPlayer(AudioPlayer audioPlayer) {
      this.audioPlayer = audioPlayer;
   }

   @Override
   public void getSoundSettings() {
      // The view is checked for each sound, and the audio player is not queried while no view is
      // attached.
      for (Sound sound : CollectionsKt.listOf(new Sound[]{Sound.NEW_ORDER, Sound.PERSONAL_ORDER, Sound.CANCELED_ORDER, Sound.CHANGED_ORDER, Sound.TEXT_TO_SPEECH})) {
         SoundsContract.View view = this.getView();
         if (view != null) {
            view.setCheckboxValue(sound, this.getAudioPlayer().getSoundSetting(sound));
         }
      }

      // Listeners are attached only after all five values are written, so they are not in place
      // during the initial fill.
      SoundsContract.View view = this.getView();
      if (view != null) {
         view.setListeners();
      }

   }

   @Override
   public void save(ArrayList<Pair<Sound, Boolean>> preferences) {
      this.getAudioPlayer().saveSounds(preferences);
   }
}
