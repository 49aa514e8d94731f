/*
 * Dagger members injector that fills a TransactionsAdapter's dateFormatter field. The provider
 * passed to the constructor or to create is stored once, and every injectMembers call calls get()
 * on it and assigns the result directly to the field.
 */
package tech.quabelia.core.app.modules.driver.transactions;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionsAdapter_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;

    public TransactionsAdapter_MembersInjector(Provider provider) {
        this.dateFormatterProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new TransactionsAdapter_MembersInjector(provider);
    }

    public static void injectDateFormatter(TransactionsAdapter transactionsAdapter, DateFormatter dateFormatter) {
        transactionsAdapter.dateFormatter = dateFormatter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Casts the untyped argument, so anything other than a TransactionsAdapter throws
        // ClassCastException.
        injectMembers((TransactionsAdapter) instance);
    }

    public void injectMembers(TransactionsAdapter transactionsAdapter) {
        injectDateFormatter(transactionsAdapter, (DateFormatter) this.dateFormatterProvider.get());
    }
}
