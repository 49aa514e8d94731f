/*
 * Turns CoreModule.provideTutorialSharedPreferences into a Factory of TutorialPreferences; get()
 * forwards the stored module to the static method of the same name, the single place where the
 * module is called and its result checked.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideTutorialSharedPreferencesFactory implements Factory<TutorialPreferences> {
    private final CoreModule module;

    public CoreModule_ProvideTutorialSharedPreferencesFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public TutorialPreferences get() {
        return provideTutorialSharedPreferences(module);
    }

    /**
     * Equivalent to the constructor; module is not checked here, so a null module fails only when
     * get() is first called.
     */
    public static CoreModule_ProvideTutorialSharedPreferencesFactory create(CoreModule module) {
        return new CoreModule_ProvideTutorialSharedPreferencesFactory(module);
    }

    public static TutorialPreferences provideTutorialSharedPreferences(CoreModule instance) {
        // A non-null value passes through unchanged; a null one makes the next line throw
        // NullPointerException.
        TutorialPreferences value = instance.provideTutorialSharedPreferences();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
