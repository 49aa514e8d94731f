/*
 * Fills the two injected fields of OrdersListPresenter, the user manager and a helper, from Dagger
 * providers. injectMembers takes one value from each provider per call, user manager first, and
 * assigns it straight to the presenter's fields, which therefore cannot be private. The static
 * per-field methods do the same assignment with values the caller supplies, and create builds the
 * injector from the two providers.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.user.UserManager;

public final class OrdersListPresenter_MembersInjector implements MembersInjector<OrdersListPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CleverTapHelper> cleverTapHelperProvider;

  public OrdersListPresenter_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.cleverTapHelperProvider = cleverTapHelperProvider;
  }

  public static MembersInjector<OrdersListPresenter> create(
      Provider<UserManager> userManagerProvider,
      Provider<CleverTapHelper> cleverTapHelperProvider) {
    return new OrdersListPresenter_MembersInjector(userManagerProvider, cleverTapHelperProvider);
  }

  @Override
  public void injectMembers(OrdersListPresenter instance) {
    // Values come from the providers when injection runs, not when the injector is built.
    injectUserManager(instance, userManagerProvider.get());
    injectCleverTapHelper(instance, cleverTapHelperProvider.get());
  }

  @InjectedFieldSignature("tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListPresenter.userManager")
  public static void injectUserManager(OrdersListPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListPresenter.cleverTapHelper")
  public static void injectCleverTapHelper(OrdersListPresenter instance,
      CleverTapHelper cleverTapHelper) {
    instance.cleverTapHelper = cleverTapHelper;
  }
}
