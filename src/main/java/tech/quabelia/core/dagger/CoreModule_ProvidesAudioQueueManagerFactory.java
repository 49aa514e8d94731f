/*
 * Supplies AudioQueueManager through Dagger's Factory interface by forwarding get() to
 * CoreModule.providesAudioQueueManager through a static helper that fails on a null result.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvidesAudioQueueManagerFactory implements Factory<AudioQueueManager> {
    /**
     * Held for the factory's lifetime, so every get() reuses this same module.
     */
    private final CoreModule module;

    public CoreModule_ProvidesAudioQueueManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AudioQueueManager get() {
        return providesAudioQueueManager(module);
    }

    public static CoreModule_ProvidesAudioQueueManagerFactory create(CoreModule module) {
        return new CoreModule_ProvidesAudioQueueManagerFactory(module);
    }

    /**
     * Callable without a factory instance; each call asks the module again, so whether two calls
     * yield the same AudioQueueManager is up to the module's method.
     */
    public static AudioQueueManager providesAudioQueueManager(CoreModule instance) {
        AudioQueueManager value = instance.providesAudioQueueManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
