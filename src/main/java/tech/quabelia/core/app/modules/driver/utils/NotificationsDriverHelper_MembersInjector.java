/*
 * A Dagger members injector that fills the two public fields of NotificationsDriverHelper from its
 * providers; until they are set, the helper's getters throw.
 */
package tech.quabelia.core.app.modules.driver.utils;

import android.content.Context;

import tech.quabelia.core.app.components.util.BackgroundDetector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsDriverHelper_MembersInjector implements MembersInjector<NotificationsDriverHelper>{
    private final Provider<Context> applicationContextProvider;
    private final Provider<BackgroundDetector> backgroundDetectorProvider;

    public NotificationsDriverHelper_MembersInjector(Provider<Context> applicationContextProvider, Provider<BackgroundDetector> backgroundDetectorProvider){

        this.applicationContextProvider=applicationContextProvider;
        this.backgroundDetectorProvider=backgroundDetectorProvider;
    }

    public static MembersInjector<NotificationsDriverHelper> create(Provider<Context> applicationContextProvider, Provider<BackgroundDetector> backgroundDetectorProvider)
    {

        return new NotificationsDriverHelper_MembersInjector( applicationContextProvider,  backgroundDetectorProvider);
    }

  @Override
    public void injectMembers(NotificationsDriverHelper instance){

    injectApplicationContext( instance,applicationContextProvider.get());
    injectBackgroundDetector( instance,backgroundDetectorProvider.get());


}

    /**
     * Assigns the field directly and skips the setter's null check, so a null from a provider only
     * shows up later, when the getter throws.
     */
    public static void injectApplicationContext(NotificationsDriverHelper instance,Context applicationContext) {
        instance.applicationContext = applicationContext;
    }

    /**
     * Assigns directly like the context, with no null check.
     */
    public static void injectBackgroundDetector(NotificationsDriverHelper instance,BackgroundDetector backgroundDetector) {
        instance.backgroundDetector = backgroundDetector;
    }


}
