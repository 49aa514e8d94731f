package tech.quabelia.core.dagger;

import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideWebSocketServiceFactory implements Factory<WebSocketService> {
    private final CoreModule module;

    public CoreModule_ProvideWebSocketServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public WebSocketService get() {
        return provideWebSocketService(module);
    }

    public static CoreModule_ProvideWebSocketServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideWebSocketServiceFactory(module);
    }

    public static WebSocketService provideWebSocketService(CoreModule instance) {
        WebSocketService value = instance.provideWebSocketService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
