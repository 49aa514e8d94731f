/*
 * Fills the userManager field of an OrdersPositionPresenter from a provider, either via
 * injectMembers or via the static setter.
 */
package tech.quabelia.core.app.modules.driver.settings.ordersPosition;

import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrdersPositionPresenter_MembersInjector implements MembersInjector<OrdersPositionPresenter> {
  private final Provider<UserManager> userManagerProvider;

  public OrdersPositionPresenter_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<OrdersPositionPresenter> create(
      Provider<UserManager> userManagerProvider) {
    return new OrdersPositionPresenter_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(OrdersPositionPresenter instance) {
    // Fetches from the provider on each call, and whatever it returns, null included, is written
    // to the field as is.
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(OrdersPositionPresenter instance,
      UserManager userManager) {
    // This direct write needs the presenter's field to be visible from this package.
    instance.userManager = userManager;
  }
}
