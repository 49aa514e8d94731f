/*
 * Sets LocationManager's public applicationContext field from a Context provider; injectMembers
 * asks the provider for a value on every call and casts it, since the provider is raw.
 */
package tech.quabelia.core.managers.location;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationManager_MembersInjector implements MembersInjector<LocationManager> {

    private final Provider applicationContextProvider;

    public LocationManager_MembersInjector(Provider provider) {
        this.applicationContextProvider = provider;
    }

    public static void injectApplicationContext(LocationManager locationManager, Context context) {
        locationManager.applicationContext = context;
    }

    @Override
    public void injectMembers(LocationManager locationManager) {
        injectApplicationContext(locationManager, (Context) this.applicationContextProvider.get());
    }

    public static MembersInjector<LocationManager> create(Provider provider) {
        return new LocationManager_MembersInjector(provider);
    }
}
