package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.helpers.BranchHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideBranchHelperFactory implements Factory<BranchHelper> {
    private final CoreModule module;

    public CoreModule_ProvideBranchHelperFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public BranchHelper get() {
        return provideBranchHelper(module);
    }

    public static CoreModule_ProvideBranchHelperFactory create(CoreModule module) {
        return new CoreModule_ProvideBranchHelperFactory(module);
    }

    public static BranchHelper provideBranchHelper(CoreModule instance) {
        BranchHelper value = instance.provideBranchHelper();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
