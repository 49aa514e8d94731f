/*
 * A Dagger members injector that fills the public applicationContext field of RegisterPreferences
 * from a Context provider. injectMembers fetches one value from the provider on each call and
 * passes it to the static helper, which assigns the field directly. create is a factory equivalent
 * to the constructor.
 */
package tech.quabelia.core.app.modules.common.auth.register;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterPreferences_MembersInjector implements MembersInjector<RegisterPreferences> {
  private final Provider<Context> applicationContextProvider;

  public RegisterPreferences_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<RegisterPreferences> create(
      Provider<Context> applicationContextProvider) {
    return new RegisterPreferences_MembersInjector(applicationContextProvider);
  }

  @Override
  public void injectMembers(RegisterPreferences instance) {
    // The provider is queried again on every injection rather than cached here.
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectApplicationContext(RegisterPreferences instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
