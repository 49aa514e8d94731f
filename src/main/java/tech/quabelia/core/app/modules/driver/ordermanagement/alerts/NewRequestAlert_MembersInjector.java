/*
 * Sets a NewRequestAlert's dateFormatter field from a provider. injectMembers takes one value from
 * the provider per call, and injectDateFormatter assigns a given value directly.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.alerts;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewRequestAlert_MembersInjector implements MembersInjector<NewRequestAlert> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public NewRequestAlert_MembersInjector(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<NewRequestAlert> create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new NewRequestAlert_MembersInjector(dateFormatterProvider);
  }

  public static void injectDateFormatter(NewRequestAlert instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  @Override
  public void injectMembers(NewRequestAlert instance) {
    // A fresh provider.get() runs per injected alert; sharing depends on the provider's scope.
    injectDateFormatter(instance, dateFormatterProvider.get());
  }
}
