package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.network.webSocketService.WebSocketService;

import unnamed.gb4;
import unnamed.td5;

/**
 * Fills the helper's web socket service from a provider.
 */
public final class AuthDriverServiceHelper_MembersInjector implements gb4 {
    private final td5 webSocketServiceProvider;

    public AuthDriverServiceHelper_MembersInjector(td5 provider) {
        this.webSocketServiceProvider = provider;
    }

    public static gb4 create(td5 provider) {
        return new AuthDriverServiceHelper_MembersInjector(provider);
    }

    public void injectMembers(Object instance) {
        injectMembers((AuthDriverServiceHelper) instance);
    }

    public void injectMembers(AuthDriverServiceHelper authDriverServiceHelper) {
        injectWebSocketService(authDriverServiceHelper, (WebSocketService) this.webSocketServiceProvider.get());
    }

    /**
     * Writes the public field directly, bypassing the setter, so the field must stay non-private.
     */
    public static void injectWebSocketService(AuthDriverServiceHelper authDriverServiceHelper, WebSocketService webSocketService) {
        authDriverServiceHelper.webSocketService = webSocketService;
    }
}
