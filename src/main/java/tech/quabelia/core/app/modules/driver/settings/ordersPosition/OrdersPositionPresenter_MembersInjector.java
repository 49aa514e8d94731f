package tech.quabelia.core.app.modules.driver.settings.ordersPosition;

import tech.quabelia.core.managers.user.UserManager;

import unnamed.gb4;
import unnamed.td5;

/**
 * Assigns the userManager field of an OrdersPositionPresenter that already exists. It does not
 * create the presenter.
 */
public final class OrdersPositionPresenter_MembersInjector implements gb4<OrdersPositionPresenter> {
  private final td5<UserManager> userManagerProvider;

  public OrdersPositionPresenter_MembersInjector(td5<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static gb4<OrdersPositionPresenter> create(
      td5<UserManager> userManagerProvider) {
    return new OrdersPositionPresenter_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(OrdersPositionPresenter instance) {
    // The provider is read once on every call, and nothing is cached between calls.
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(OrdersPositionPresenter instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
