/*
 * Adapts CoreModule.providesNotificationsDriverHelper to Factory<NotificationsDriverHelper>: the
 * constructor or create() binds one module, and each get() runs the static provider method, which
 * invokes the module and checks that the value is not null.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvidesNotificationsDriverHelperFactory implements Factory<NotificationsDriverHelper> {
    private final CoreModule module;

    /**
     * The module is stored as given; a null module is not caught here and surfaces as
     * NullPointerException on the first get().
     */
    public CoreModule_ProvidesNotificationsDriverHelperFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public NotificationsDriverHelper get() {
        return providesNotificationsDriverHelper(module);
    }

    public static CoreModule_ProvidesNotificationsDriverHelperFactory create(CoreModule module) {
        return new CoreModule_ProvidesNotificationsDriverHelperFactory(module);
    }

    public static NotificationsDriverHelper providesNotificationsDriverHelper(CoreModule instance) {
        // checkNotNullFromProvides below throws NullPointerException if this is null, so get()
        // never returns null.
        NotificationsDriverHelper value = instance.providesNotificationsDriverHelper();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
