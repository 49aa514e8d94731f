/*
 * Gives a PaymentMethodsDialog its wallet manager, user manager and CleverTap helper fields
 * through Dagger's members-injection contract. The constructor keeps three raw Providers in
 * argument order, and injectMembers asks each of them for a value on every call. It then writes
 * the values through the static inject methods in the order wallet, user, helper. Other code can
 * also call those static methods to set a single field without using a provider.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.payment;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentMethodsDialog_MembersInjector implements MembersInjector {
    private final Provider walletManagerProvider;
    private final Provider userManagerProvider;
    private final Provider cleverTapHelperProvider;

    /**
     * The argument order fixes the roles: first the wallet manager, second the user manager, third
     * the helper; the Providers are raw, so a swapped order only fails at the casts in
     * injectMembers.
     */
    public PaymentMethodsDialog_MembersInjector(Provider provider, Provider provider2, Provider provider3) {
        this.walletManagerProvider = provider;
        this.userManagerProvider = provider2;
        this.cleverTapHelperProvider = provider3;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3) {
        return new PaymentMethodsDialog_MembersInjector(provider, provider2, provider3);
    }

    public static void injectCleverTapHelper(PaymentMethodsDialog paymentMethodsDialog, CleverTapHelper cleverTapHelper) {
        paymentMethodsDialog.cleverTapHelper = cleverTapHelper;
    }

    public static void injectUserManager(PaymentMethodsDialog paymentMethodsDialog, UserManager userManager) {
        paymentMethodsDialog.userManager = userManager;
    }

    public static void injectWalletManager(PaymentMethodsDialog paymentMethodsDialog, WalletManager walletManager) {
        paymentMethodsDialog.walletManager = walletManager;
    }

    /**
     * The raw MembersInjector interface hands over an Object, and the cast means any argument
     * other than a PaymentMethodsDialog throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((PaymentMethodsDialog) o);
    }

    public void injectMembers(PaymentMethodsDialog paymentMethodsDialog) {
        // Each call asks every provider for a value again, so injecting two dialogs calls each
        // get() twice.
        injectWalletManager(paymentMethodsDialog, (WalletManager) this.walletManagerProvider.get());
        injectUserManager(paymentMethodsDialog, (UserManager) this.userManagerProvider.get());
        injectCleverTapHelper(paymentMethodsDialog, (CleverTapHelper) this.cleverTapHelperProvider.get());
    }
}
