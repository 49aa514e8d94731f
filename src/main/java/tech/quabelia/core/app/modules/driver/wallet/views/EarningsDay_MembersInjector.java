package tech.quabelia.core.app.modules.driver.wallet.views;

import tech.quabelia.core.app.components.util.DateFormatter;

import unnamed.Injector;
import unnamed.InstanceProvider;

/**
 * Supplies EarningsDay with its DateFormatter.
 */
public final class EarningsDay_MembersInjector implements Injector<EarningsDay> {
    private final InstanceProvider<DateFormatter> dateFormatterProvider;

    public  EarningsDay_MembersInjector( InstanceProvider<DateFormatter> dateFormatterProvider){

    this.dateFormatterProvider=dateFormatterProvider;
}

    public static Injector<EarningsDay> create(InstanceProvider<DateFormatter> dateFormatterProvider)
    {

        return new  EarningsDay_MembersInjector( dateFormatterProvider);
    }


    @Override
    public void injectMembers(EarningsDay instance){

    // The formatter is fetched again from the provider each time this runs.
    injectDateFormatter( instance,dateFormatterProvider.get());


}

    public static void injectDateFormatter(EarningsDay instance,DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }


}
