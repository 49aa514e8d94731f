package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.util.BackgroundDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideBackgroundDetectorFactory implements Factory<BackgroundDetector> {
    private final CoreModule module;

    public CoreModule_ProvideBackgroundDetectorFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public BackgroundDetector get() {
        return provideBackgroundDetector(module);
    }

    public static CoreModule_ProvideBackgroundDetectorFactory create(CoreModule module) {
        return new CoreModule_ProvideBackgroundDetectorFactory(module);
    }

    public static BackgroundDetector provideBackgroundDetector(CoreModule instance) {
        BackgroundDetector value = instance.provideBackgroundDetector();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
