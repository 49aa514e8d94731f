/*
 * Sets UpdateManager.applicationContext from a stored provider; UpdateManager's constructor needs
 * it before creating the Play Core update manager.
 */
package tech.quabelia.core.managers.update;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class UpdateManager_MembersInjector implements MembersInjector<UpdateManager> {
  private final Provider<Context> applicationContextProvider;

  public UpdateManager_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<UpdateManager> create(Provider<Context> applicationContextProvider) {
    return new UpdateManager_MembersInjector(applicationContextProvider);
  }

  public static void injectApplicationContext(UpdateManager instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  /**
   * The provider is queried on each call, and a throw from it leaves the field unset.
   */
  @Override
  public void injectMembers(UpdateManager instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
  }
}
