/*
 * Sets the date formatter on a TransactionListAdapter, taking a fresh value from the provider on
 * each injectMembers call. The static injectDateFormatter writes the adapter's public field
 * directly, so it can be used without an injector instance.
 */
package tech.quabelia.core.app.modules.common.neuroWallet.adapter;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionListAdapter_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;

    public TransactionListAdapter_MembersInjector(Provider dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static MembersInjector create(Provider dateFormatterProvider) {
        return new TransactionListAdapter_MembersInjector(dateFormatterProvider);
    }

    public static void injectDateFormatter(TransactionListAdapter instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    /**
     * Untyped entry point; any argument that is not a TransactionListAdapter fails the cast.
     */
    public void injectMembers(Object instance) {
        injectMembers((TransactionListAdapter) instance);
    }

    public void injectMembers(TransactionListAdapter instance) {
        injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
    }
}
