package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.reporting.ReportingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideReportingHelperFactory implements Factory<ReportingHelper> {
    private final CoreModule module;

    public CoreModule_ProvideReportingHelperFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public ReportingHelper get() {
        return provideReportingHelper(module);
    }

    public static CoreModule_ProvideReportingHelperFactory create(CoreModule module) {
        return new CoreModule_ProvideReportingHelperFactory(module);
    }

    public static ReportingHelper provideReportingHelper(CoreModule instance) {
        ReportingHelper value = instance.provideReportingHelper();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
