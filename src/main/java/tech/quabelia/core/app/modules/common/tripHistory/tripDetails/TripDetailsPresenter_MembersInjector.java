/*
 * Fills the four dependency fields of an already built TripDetailsPresenter. It follows the same
 * pattern as the splash screen injector. On each injectMembers call, every provider is queried
 * once. Each value is cast to its field type and written straight into the field. The static
 * inject methods set one field each.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripDetails;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.historyService.HistoryServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The providers are raw types, so a wrong binding fails only at the casts in injectMembers, with a
 * ClassCastException.
 */
public final class TripDetailsPresenter_MembersInjector implements MembersInjector {
  private final Provider historyServiceProvider;

  private final Provider sessionManagerProvider;

  private final Provider dateFormatterProvider;

  private final Provider cleverTapHelperProvider;

  /**
   * Arguments must follow the field order. Swapping two would still compile and would fail only at
   * injection.
   */
  public TripDetailsPresenter_MembersInjector(Provider historyServiceProvider,
      Provider sessionManagerProvider,
      Provider dateFormatterProvider,
      Provider cleverTapHelperProvider) {
    this.historyServiceProvider = historyServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
  }

  public static MembersInjector create(
      Provider historyServiceProvider,
      Provider sessionManagerProvider,
      Provider dateFormatterProvider,
      Provider cleverTapHelperProvider) {
    return new TripDetailsPresenter_MembersInjector(historyServiceProvider, sessionManagerProvider, dateFormatterProvider, cleverTapHelperProvider);
  }

  // Untyped entry point of the injector interface
  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a TripDetailsPresenter throws a ClassCastException here.
    injectMembers((TripDetailsPresenter) instance);
  }

  public void injectMembers(TripDetailsPresenter instance) {
    // Fields are set in this order. If a provider throws, the fields after it stay unset.
    injectHistoryService(instance, (HistoryServiceManager) historyServiceProvider.get());
    injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
    injectCleverTapHelper(instance, (CleverTapHelper) cleverTapHelperProvider.get());
  }

  public static void injectHistoryService(TripDetailsPresenter instance,
      HistoryServiceManager historyService) {
    // Direct field write, with no null check, which requires the field to be visible to this
    // package.
    instance.historyService = historyService;
  }

  public static void injectSessionManager(TripDetailsPresenter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectDateFormatter(TripDetailsPresenter instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectCleverTapHelper(TripDetailsPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }
}
