/*
 * Adapts CoreModule's provideAppFeedbackPreferences to Dagger's Factory. Both the instance get()
 * and the static helper call the module and pass the result through Preconditions, so a null from
 * the module fails right at lookup.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideAppFeedbackPreferencesFactory implements Factory<AppFeedbackPreferences> {
    private final CoreModule module;

    public CoreModule_ProvideAppFeedbackPreferencesFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AppFeedbackPreferences get() {
        return provideAppFeedbackPreferences(module);
    }

    /**
     * Same as the constructor; the instance keeps the module for later get() calls.
     */
    public static CoreModule_ProvideAppFeedbackPreferencesFactory create(CoreModule module) {
        return new CoreModule_ProvideAppFeedbackPreferencesFactory(module);
    }

    public static AppFeedbackPreferences provideAppFeedbackPreferences(CoreModule instance) {
        AppFeedbackPreferences value = instance.provideAppFeedbackPreferences();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
