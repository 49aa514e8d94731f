package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideAppFeedbackManagerFactory implements Factory<AppFeedbackManager> {
    private final CoreModule module;

    public CoreModule_ProvideAppFeedbackManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AppFeedbackManager get() {
        return provideAppFeedbackManager(module);
    }

    public static CoreModule_ProvideAppFeedbackManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideAppFeedbackManagerFactory(module);
    }

    public static AppFeedbackManager provideAppFeedbackManager(CoreModule instance) {
        AppFeedbackManager value = instance.provideAppFeedbackManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
