/*
 * Sets SearchDriverPresenter's two public fields from Dagger providers. injectMembers gets a
 * TripManager and a ReportingHelper from the providers given at construction and assigns them
 * through the static inject methods.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.searchDriver;

import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchDriverPresenter_MembersInjector implements MembersInjector {

  private final Provider tripManagerProvider;

  private final Provider reportingHelperProvider;

  /**
   * The first provider must supply a TripManager and the second a ReportingHelper, because
   * injectMembers casts their results to those types.
   */
  public SearchDriverPresenter_MembersInjector(Provider provider, Provider provider2) {

    this.tripManagerProvider = provider;
    this.reportingHelperProvider = provider2;
  }

  public static MembersInjector create(Provider provider, Provider provider2) {

    return new SearchDriverPresenter_MembersInjector(provider, provider2);
  }

  public static void injectReportingHelper(SearchDriverPresenter searchDriverPresenter, ReportingHelper reportingHelper2) {

    searchDriverPresenter.reportingHelper = reportingHelper2;
  }

  public static void injectTripManager(SearchDriverPresenter searchDriverPresenter, TripManager tripManager2) {

    searchDriverPresenter.tripManager = tripManager2;
  }

  /**
   * Injects dependency members into the {@code instance}.
   */
  @Override
  public void injectMembers(Object obj) {
    // Casts to SearchDriverPresenter, so passing any other object throws ClassCastException.
    injectMembers((SearchDriverPresenter) obj);
  }

  public void injectMembers(SearchDriverPresenter searchDriverPresenter) {

    // Each call asks both providers again, so whether the presenter gets fresh or shared instances
    // depends on how the providers are scoped.
    injectTripManager(searchDriverPresenter, (TripManager) this.tripManagerProvider.get());

    injectReportingHelper(searchDriverPresenter, (ReportingHelper) this.reportingHelperProvider.get());
  }
}
