/*
 * Injects LoginPresenter's public branchHelper field by calling the stored provider's get() on
 * each injectMembers call; injectBranchHelper can also set the field directly from a supplied
 * value.
 */
package tech.quabelia.core.app.modules.common.auth.login;

import tech.quabelia.core.app.components.helpers.BranchHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<BranchHelper> branchHelperProvider;

  public LoginPresenter_MembersInjector(Provider<BranchHelper> branchHelperProvider) {
    this.branchHelperProvider = branchHelperProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<BranchHelper> branchHelperProvider) {
    return new LoginPresenter_MembersInjector(branchHelperProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectBranchHelper(instance, branchHelperProvider.get());
  }

  public static void injectBranchHelper(LoginPresenter instance, BranchHelper branchHelper) {
    instance.branchHelper = branchHelper;
  }
}
