/*
 * Sets DrawerDriverManager's single cleverTapHelper field for Dagger. The constructor or create
 * stores one Provider. injectMembers obtains a CleverTapHelper from it and assigns it through the
 * static injectCleverTapHelper. That setter writes the field directly and can also be called on
 * its own.
 */
package tech.quabelia.core.app.modules.driver.main.drawer;

import dagger.MembersInjector;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;

import javax.inject.Provider;

public final class DrawerDriverManager_MembersInjector implements MembersInjector<DrawerDriverManager> {
    private final Provider cleverTapHelperProvider;

    @Override
    public void injectMembers(DrawerDriverManager drawerDriverManager) {
        injectCleverTapHelper(drawerDriverManager, (CleverTapHelper) this.cleverTapHelperProvider.get());
    }

    public DrawerDriverManager_MembersInjector(Provider provider) {
        this.cleverTapHelperProvider = provider;
    }

    public static MembersInjector<DrawerDriverManager> create(Provider provider) {
        return new DrawerDriverManager_MembersInjector(provider);
    }

    public static void injectCleverTapHelper(DrawerDriverManager drawerDriverManager, CleverTapHelper cleverTapHelper) {
        drawerDriverManager.cleverTapHelper = cleverTapHelper;
    }
}
