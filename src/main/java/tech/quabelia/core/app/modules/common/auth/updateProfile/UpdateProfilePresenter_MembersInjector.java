/*
 * A Dagger members injector that sets the public userManager field of UpdateProfilePresenter.
 * injectMembers takes one UserManager from the provider on each call and hands it to the static
 * helper, which assigns the field directly. create is a factory equivalent to the constructor.
 */
package tech.quabelia.core.app.modules.common.auth.updateProfile;

import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateProfilePresenter_MembersInjector implements MembersInjector<UpdateProfilePresenter> {
  private final Provider<UserManager> userManagerProvider;

  public UpdateProfilePresenter_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<UpdateProfilePresenter> create(
      Provider<UserManager> userManagerProvider) {
    return new UpdateProfilePresenter_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(UpdateProfilePresenter instance) {
    // This is the only field it injects, so the presenter gets no other dependencies this way.
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(UpdateProfilePresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
