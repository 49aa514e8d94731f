package tech.quabelia.core.dagger;

import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideConnectivityMonitorFactory implements Factory<ConnectionMonitor> {
    private final CoreModule module;

    public CoreModule_ProvideConnectivityMonitorFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public ConnectionMonitor get() {
        return provideConnectivityMonitor(module);
    }

    public static CoreModule_ProvideConnectivityMonitorFactory create(CoreModule module) {
        return new CoreModule_ProvideConnectivityMonitorFactory(module);
    }

    public static ConnectionMonitor provideConnectivityMonitor(CoreModule instance) {
        ConnectionMonitor value = instance.provideConnectivityMonitor();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
