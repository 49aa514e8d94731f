/*
 * Fills the applicationContext and trueTimeImpl fields of a DateFormatter from two Dagger
 * Providers. injectMembers asks each provider for a value, context first, and hands it to a static
 * inject method that assigns the field directly. The static methods can also set a single field
 * alone.
 */
package tech.quabelia.core.app.components.util;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import com.instacart.truetime.time.TrueTimeImpl;

public final class DateFormatter_MembersInjector implements MembersInjector<DateFormatter> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<TrueTimeImpl> trueTimeImplProvider;

  public DateFormatter_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<TrueTimeImpl> trueTimeImplProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.trueTimeImplProvider = trueTimeImplProvider;
  }

  public static MembersInjector<DateFormatter> create(
      Provider<Context> applicationContextProvider,
      Provider<TrueTimeImpl> trueTimeImplProvider) {
    return new DateFormatter_MembersInjector(applicationContextProvider, trueTimeImplProvider);
  }

  @Override
  public void injectMembers(DateFormatter instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    // get() runs again on each injection, so the provider's binding decides whether every
    // formatter receives the same TrueTimeImpl. If the context provider throws, this field is not
    // set.
    injectTrueTimeImpl(instance, trueTimeImplProvider.get());
  }

  public static void injectApplicationContext(DateFormatter instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectTrueTimeImpl(DateFormatter instance, TrueTimeImpl trueTimeImpl) {
    instance.trueTimeImpl = trueTimeImpl;
  }
}
