package tech.quabelia.core.app.modules.driver.utils;

import android.content.Context;

import tech.quabelia.core.app.components.util.BackgroundDetector;

import unnamed.Injector;
import unnamed.InstanceProvider;

/**
 * Fills the two injectable fields of NotificationsDriverHelper. Each injectMembers call asks the
 * providers again.
 */
public final class NotificationsDriverHelper_MembersInjector implements Injector<NotificationsDriverHelper>{
    private final InstanceProvider<Context> applicationContextProvider;
    private final InstanceProvider<BackgroundDetector> backgroundDetectorProvider;

    public NotificationsDriverHelper_MembersInjector(InstanceProvider<Context> applicationContextProvider, InstanceProvider<BackgroundDetector> backgroundDetectorProvider){

        this.applicationContextProvider=applicationContextProvider;
        this.backgroundDetectorProvider=backgroundDetectorProvider;
    }

    public static Injector<NotificationsDriverHelper> create(InstanceProvider<Context> applicationContextProvider, InstanceProvider<BackgroundDetector> backgroundDetectorProvider)
    {

        return new NotificationsDriverHelper_MembersInjector( applicationContextProvider,  backgroundDetectorProvider);
    }

  @Override
    public void injectMembers(NotificationsDriverHelper instance){

    // The context is injected before the background detector. The helper's constructor needs the
    // context right after inject returns.
    injectApplicationContext( instance,applicationContextProvider.get());
    injectBackgroundDetector( instance,backgroundDetectorProvider.get());


}

    /**
     * Writes the field directly, so applicationContext must stay accessible from this package.
     */
    public static void injectApplicationContext(NotificationsDriverHelper instance,Context applicationContext) {
        instance.applicationContext = applicationContext;
    }

    public static void injectBackgroundDetector(NotificationsDriverHelper instance,BackgroundDetector backgroundDetector) {
        instance.backgroundDetector = backgroundDetector;
    }


}
