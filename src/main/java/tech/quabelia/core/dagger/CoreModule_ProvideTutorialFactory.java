package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.common.tutorial.tutorial.Tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideTutorialFactory implements Factory<Tutorial> {
    private final CoreModule module;

    public CoreModule_ProvideTutorialFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public Tutorial get() {
        return provideTutorial(module);
    }

    public static CoreModule_ProvideTutorialFactory create(CoreModule module) {
        return new CoreModule_ProvideTutorialFactory(module);
    }

    public static Tutorial provideTutorial(CoreModule instance) {
        Tutorial value = instance.provideTutorial();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
