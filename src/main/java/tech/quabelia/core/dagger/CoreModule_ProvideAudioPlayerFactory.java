package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.util.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
    private final CoreModule module;

    public CoreModule_ProvideAudioPlayerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AudioPlayer get() {
        return provideAudioPlayer(module);
    }

    public static CoreModule_ProvideAudioPlayerFactory create(CoreModule module) {
        return new CoreModule_ProvideAudioPlayerFactory(module);
    }

    public static AudioPlayer provideAudioPlayer(CoreModule instance) {
        AudioPlayer value = instance.provideAudioPlayer();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
