/*
 * Dagger members injector for TransactionsDayAdapter. It keeps one DateFormatter provider and, on
 * each injectMembers call, calls get() on it and writes the result into the adapter's
 * dateFormatter field.
 */
package tech.quabelia.core.app.modules.driver.transactions;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionsDayAdapter_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;

    public TransactionsDayAdapter_MembersInjector(Provider provider) {
        this.dateFormatterProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new TransactionsDayAdapter_MembersInjector(provider);
    }

    /**
     * This static helper works without an injector instance; it assigns the field directly, so
     * dateFormatter must be visible from this package.
     */
    public static void injectDateFormatter(TransactionsDayAdapter transactionsDayAdapter, DateFormatter dateFormatter) {
        transactionsDayAdapter.dateFormatter = dateFormatter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        injectMembers((TransactionsDayAdapter) instance);
    }

    public void injectMembers(TransactionsDayAdapter transactionsDayAdapter) {
        injectDateFormatter(transactionsDayAdapter, (DateFormatter) this.dateFormatterProvider.get());
    }
}
