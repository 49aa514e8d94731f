/*
 * Sets the userManager and metadataManager fields of a ReferralPresenter through Dagger's
 * MembersInjector. Both providers are kept at construction. injectMembers asks each one for an
 * instance and writes it into the matching field, and the two static helpers let a caller assign
 * either manager directly.
 */
package tech.quabelia.core.app.modules.client.referral;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.user.UserManager;

public final class ReferralPresenter_MembersInjector implements MembersInjector<ReferralPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetadataManager> metadataManagerProvider;

  public ReferralPresenter_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MetadataManager> metadataManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.metadataManagerProvider = metadataManagerProvider;
  }

  public static MembersInjector<ReferralPresenter> create(Provider<UserManager> userManagerProvider,
      Provider<MetadataManager> metadataManagerProvider) {
    return new ReferralPresenter_MembersInjector(userManagerProvider, metadataManagerProvider);
  }

  @Override
  public void injectMembers(ReferralPresenter instance) {
    // The user manager is set before the metadata manager, and each provider is asked once per
    // call, so a second injection may give new instances if the bindings are not shared.
    injectUserManager(instance, userManagerProvider.get());
    injectMetadataManager(instance, metadataManagerProvider.get());
  }

  /**
   * Assigns only userManager, leaving metadataManager as it was.
   */
  public static void injectUserManager(ReferralPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Assigns only metadataManager, leaving userManager as it was.
   */
  public static void injectMetadataManager(ReferralPresenter instance,
      MetadataManager metadataManager) {
    instance.metadataManager = metadataManager;
  }
}
