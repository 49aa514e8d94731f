/*
 * A Dagger members injector that sets the dateFormatter field of EarningsDay from a single
 * provider each time injectMembers runs.
 */
package tech.quabelia.core.app.modules.driver.wallet.views;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EarningsDay_MembersInjector implements MembersInjector<EarningsDay> {
    private final Provider<DateFormatter> dateFormatterProvider;

    public  EarningsDay_MembersInjector( Provider<DateFormatter> dateFormatterProvider){

    this.dateFormatterProvider=dateFormatterProvider;
}

    public static MembersInjector<EarningsDay> create(Provider<DateFormatter> dateFormatterProvider)
    {

        return new  EarningsDay_MembersInjector( dateFormatterProvider);
    }


    @Override
    public void injectMembers(EarningsDay instance){

    injectDateFormatter( instance,dateFormatterProvider.get());


}

    /**
     * Assigns directly, with no null check; the field must stay visible from this package.
     */
    public static void injectDateFormatter(EarningsDay instance,DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }


}
