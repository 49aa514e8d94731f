/*
 * Sets a ForcedOrderAlert's logger and dateFormatter fields from two providers. Each injectMembers
 * call takes one value from each provider and assigns the logger first, then the date formatter.
 * The static inject methods assign one field directly from a value the caller already holds, with
 * no provider involved.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.alerts;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.db.logger.Logger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForcedOrderAlert_MembersInjector implements MembersInjector<ForcedOrderAlert> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public ForcedOrderAlert_MembersInjector(Provider<Logger> loggerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.loggerProvider = loggerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<ForcedOrderAlert> create(Provider<Logger> loggerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ForcedOrderAlert_MembersInjector(loggerProvider, dateFormatterProvider);
  }

  /**
   * Assigns straight to the field, so ForcedOrderAlert must keep logger visible to this package.
   */
  public static void injectLogger(ForcedOrderAlert instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDateFormatter(ForcedOrderAlert instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  @Override
  public void injectMembers(ForcedOrderAlert instance) {
    // get() runs again on every injectMembers call, so whether alerts share a Logger depends on
    // how the provider is scoped.
    injectLogger(instance, loggerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }
}
