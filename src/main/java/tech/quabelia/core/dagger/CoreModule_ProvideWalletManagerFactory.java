package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideWalletManagerFactory implements Factory<WalletManager> {
    private final CoreModule module;

    public CoreModule_ProvideWalletManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public WalletManager get() {
        return provideWalletManager(module);
    }

    public static CoreModule_ProvideWalletManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideWalletManagerFactory(module);
    }

    public static WalletManager provideWalletManager(CoreModule instance) {
        WalletManager value = instance.provideWalletManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
