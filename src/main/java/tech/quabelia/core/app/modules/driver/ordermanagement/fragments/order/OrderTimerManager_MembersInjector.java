/*
 * Sets the dateFormatter field of an OrderTimerManager from a Provider held since construction,
 * through Dagger's MembersInjector interface.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

final public class OrderTimerManager_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;

    public OrderTimerManager_MembersInjector(Provider dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static MembersInjector create(Provider dateFormatterProvider) {
        return new OrderTimerManager_MembersInjector(dateFormatterProvider);
    }

    public void injectMembers(Object instance) {
        // The Object overload casts to OrderTimerManager, so any other instance type fails with
        // ClassCastException.
        injectMembers((OrderTimerManager) instance);
    }

    public void injectMembers(OrderTimerManager instance) {
        // The raw Provider returns Object, hence the cast; get is called again on every injection.
        injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
    }

    public static void injectDateFormatter(OrderTimerManager instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
