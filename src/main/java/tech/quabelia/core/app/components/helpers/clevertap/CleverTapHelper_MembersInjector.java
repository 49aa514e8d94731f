/*
 * Fills CleverTapHelper's applicationContext for Dagger. injectMembers takes one Context from the
 * provider on each call and writes it straight into the public field, the same field that
 * setApplicationContext sets.
 */
package tech.quabelia.core.app.components.helpers.clevertap;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CleverTapHelper_MembersInjector implements MembersInjector<CleverTapHelper> {
    private final Provider<Context> applicationContextProvider;

    public CleverTapHelper_MembersInjector(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static MembersInjector<CleverTapHelper> create(Provider<Context> applicationContextProvider) {
        return new CleverTapHelper_MembersInjector(applicationContextProvider);
    }

    public static void injectApplicationContext(CleverTapHelper instance, Context applicationContext) {
        instance.applicationContext = applicationContext;
    }

    public void injectMembers(CleverTapHelper instance) {
        injectApplicationContext(instance, this.applicationContextProvider.get());
    }
}
