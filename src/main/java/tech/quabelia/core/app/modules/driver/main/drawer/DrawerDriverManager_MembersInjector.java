package tech.quabelia.core.app.modules.driver.main.drawer;

import dagger.MembersInjector;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;

import unnamed.td5;

/**
 * Same pattern as the presenter's injector, with a single cleverTapHelper field set after
 * construction.
 */
public final class DrawerDriverManager_MembersInjector implements MembersInjector<DrawerDriverManager> {
    private final td5 cleverTapHelperProvider;

    @Override
    public void injectMembers(DrawerDriverManager drawerDriverManager) {
        // The cast throws ClassCastException if the provider yields a different type.
        injectCleverTapHelper(drawerDriverManager, (CleverTapHelper) this.cleverTapHelperProvider.get());
    }

    public DrawerDriverManager_MembersInjector(td5 provider) {
        this.cleverTapHelperProvider = provider;
    }

    public static MembersInjector<DrawerDriverManager> create(td5 provider) {
        return new DrawerDriverManager_MembersInjector(provider);
    }

    public static void injectCleverTapHelper(DrawerDriverManager drawerDriverManager, CleverTapHelper cleverTapHelper) {
        drawerDriverManager.cleverTapHelper = cleverTapHelper;
    }
}
