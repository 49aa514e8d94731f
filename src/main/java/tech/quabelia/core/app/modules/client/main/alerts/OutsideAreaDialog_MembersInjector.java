/*
 * Sets the metadataManager field of an OutsideAreaDialog through Dagger's MembersInjector. The
 * constructor keeps a provider, and injectMembers takes a MetadataManager from it and writes that
 * value into the dialog's field. The static injectMetadataManager assigns a manager the caller
 * already has.
 */
package tech.quabelia.core.app.modules.client.main.alerts;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.managers.metadata.MetadataManager;

public final class OutsideAreaDialog_MembersInjector implements MembersInjector<OutsideAreaDialog> {
  private final Provider<MetadataManager> metadataManagerProvider;

  public OutsideAreaDialog_MembersInjector(Provider<MetadataManager> metadataManagerProvider) {
    this.metadataManagerProvider = metadataManagerProvider;
  }

  public static MembersInjector<OutsideAreaDialog> create(
      Provider<MetadataManager> metadataManagerProvider) {
    return new OutsideAreaDialog_MembersInjector(metadataManagerProvider);
  }

  @Override
  public void injectMembers(OutsideAreaDialog instance) {
    // Each injection asks the provider anew, so sharing across dialogs follows the provider's
    // binding.
    injectMetadataManager(instance, metadataManagerProvider.get());
  }

  public static void injectMetadataManager(OutsideAreaDialog instance,
      MetadataManager metadataManager) {
    instance.metadataManager = metadataManager;
  }
}
