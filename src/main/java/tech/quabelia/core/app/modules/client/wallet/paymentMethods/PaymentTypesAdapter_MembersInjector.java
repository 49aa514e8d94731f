/*
 * Sets the dateFormatter field of a PaymentTypesAdapter from a javax.inject Provider, acting as a
 * dagger MembersInjector. The untyped injectMembers casts to PaymentTypesAdapter and throws
 * ClassCastException for any other object. Each injection calls the provider's get() once.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentTypesAdapter_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;

    public PaymentTypesAdapter_MembersInjector(Provider dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((PaymentTypesAdapter) instance);
    }

    public void injectMembers(PaymentTypesAdapter paymentTypesAdapter) {
        injectDateFormatter(paymentTypesAdapter, (DateFormatter) this.dateFormatterProvider.get());
    }


    public static MembersInjector create(Provider dateFormatterProvider) {
        return new PaymentTypesAdapter_MembersInjector(dateFormatterProvider);
    }

    public static void injectDateFormatter(PaymentTypesAdapter instance, DateFormatter dateFormatter) {
        // Assigns the field directly, so the adapter's dateFormatter must stay accessible from
        // this package.
        instance.dateFormatter = dateFormatter;
    }
}
