package tech.quabelia.core.managers.location;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.td5;

/**
 * Supplies applicationContext from the provider; the field must stay public and non-final because
 * injectApplicationContext assigns it directly.
 */
public final class LocationManager_MembersInjector implements MembersInjector<LocationManager> {

    private final td5 applicationContextProvider;

    public LocationManager_MembersInjector(td5 provider) {
        this.applicationContextProvider = provider;
    }

    public static void injectApplicationContext(LocationManager locationManager, Context context) {
        locationManager.applicationContext = context;
    }

    @Override
    public void injectMembers(LocationManager locationManager) {
        injectApplicationContext(locationManager, (Context) this.applicationContextProvider.get());
    }

    public static MembersInjector<LocationManager> create(td5 provider) {
        return new LocationManager_MembersInjector(provider);
    }
}
