/*
 * Sets a ReportingHelper's applicationContext from a single Provider, asking it anew on each
 * injectMembers call.
 */
package tech.quabelia.core.app.components.reporting;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the application context on a ReportingHelper.
 */
public final class ReportingHelper_MembersInjector implements MembersInjector<ReportingHelper> {
  /**
   * The provider itself is kept, not a Context taken from it.
   */
  private final Provider<Context> applicationContextProvider;

  public ReportingHelper_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<ReportingHelper> create(Provider<Context> applicationContextProvider) {
    return new ReportingHelper_MembersInjector(applicationContextProvider);
  }

  @Override
  public void injectMembers(ReportingHelper instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package. Both injectMembers and
   * any caller holding a Context end here.
   */
  public static void injectApplicationContext(ReportingHelper instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
