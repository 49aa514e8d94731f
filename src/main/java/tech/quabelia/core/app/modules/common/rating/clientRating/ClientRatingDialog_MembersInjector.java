/*
 * Fills a ClientRatingDialog's date formatter and CleverTap helper fields from two providers,
 * calling each provider's get once per injectMembers call. The date formatter is set first, then
 * the helper. The static inject methods write the dialog's fields directly, so either one can set
 * a single field without an injector instance.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClientRatingDialog_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;
    private final Provider cleverTapHelperProvider;

    public ClientRatingDialog_MembersInjector(Provider dateFormatterProvider, Provider cleverTapHelperProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
    }

    public static MembersInjector create(Provider dateFormatterProvider, Provider cleverTapHelperProvider) {
        return new ClientRatingDialog_MembersInjector(dateFormatterProvider, cleverTapHelperProvider);
    }

    public static void injectCleverTapHelper(ClientRatingDialog instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }

    /**
     * Casts the untyped argument; anything other than a ClientRatingDialog throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ClientRatingDialog) instance);
    }

    /**
     * Each field is overwritten, so a second call replaces the values set earlier.
     */
    public void injectMembers(ClientRatingDialog instance) {
        injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
        injectCleverTapHelper(instance, (CleverTapHelper) cleverTapHelperProvider.get());
    }

    public static void injectDateFormatter(ClientRatingDialog instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
