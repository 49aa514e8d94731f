/*
 * Fills the applicationContext field of an AddressStorage: injectMembers takes a Context from the
 * provider and passes it to the static injectApplicationContext, which assigns the lateinit
 * property.
 */
package tech.quabelia.core.db.address;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the application context on an AddressStorage.
 */
public final class AddressStorage_MembersInjector implements MembersInjector<AddressStorage> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<Context> applicationContextProvider;

  public AddressStorage_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<AddressStorage> create(Provider<Context> applicationContextProvider) {
    return new AddressStorage_MembersInjector(applicationContextProvider);
  }

  @Override
  public void injectMembers(AddressStorage instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectApplicationContext(AddressStorage instance, Context applicationContext) {
    // Has to run before AddressStorage first reads its lazy preferences, which use this lateinit
    // field and would otherwise throw.
    instance.applicationContext = applicationContext;
  }
}
