/*
 * Fills the webSocketService field of an AuthDriverServiceHelper from a Dagger Provider. The
 * instance injectMembers fetches a value from the provider on each call and passes it to the
 * static injectWebSocketService, which assigns the field.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthDriverServiceHelper_MembersInjector implements MembersInjector {
    private final Provider webSocketServiceProvider;

    public AuthDriverServiceHelper_MembersInjector(Provider provider) {
        this.webSocketServiceProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new AuthDriverServiceHelper_MembersInjector(provider);
    }

    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for any argument that is not an
        // AuthDriverServiceHelper.
        injectMembers((AuthDriverServiceHelper) instance);
    }

    public void injectMembers(AuthDriverServiceHelper authDriverServiceHelper) {
        injectWebSocketService(authDriverServiceHelper, (WebSocketService) this.webSocketServiceProvider.get());
    }

    public static void injectWebSocketService(AuthDriverServiceHelper authDriverServiceHelper, WebSocketService webSocketService) {
        authDriverServiceHelper.webSocketService = webSocketService;
    }
}
