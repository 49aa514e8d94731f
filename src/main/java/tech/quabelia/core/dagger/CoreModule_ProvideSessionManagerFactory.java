package tech.quabelia.core.dagger;

import tech.quabelia.core.managers.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
    private final CoreModule module;

    public CoreModule_ProvideSessionManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(module);
    }

    public static CoreModule_ProvideSessionManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideSessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(CoreModule instance) {
        SessionManager value = instance.provideSessionManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
