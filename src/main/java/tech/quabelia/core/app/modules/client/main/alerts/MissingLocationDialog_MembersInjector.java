/*
 * Sets the metadataManager field of a MissingLocationDialog through Dagger's MembersInjector. The
 * provider passed to the constructor is kept, and injectMembers asks it for a MetadataManager and
 * writes that value into the dialog's field. The static injectMetadataManager lets a caller assign
 * a manager it already holds, without a provider.
 */
package tech.quabelia.core.app.modules.client.main.alerts;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.managers.metadata.MetadataManager;

public final class MissingLocationDialog_MembersInjector implements MembersInjector<MissingLocationDialog> {
  private final Provider<MetadataManager> metadataManagerProvider;

  public MissingLocationDialog_MembersInjector(Provider<MetadataManager> metadataManagerProvider) {
    this.metadataManagerProvider = metadataManagerProvider;
  }

  public static MembersInjector<MissingLocationDialog> create(
      Provider<MetadataManager> metadataManagerProvider) {
    return new MissingLocationDialog_MembersInjector(metadataManagerProvider);
  }

  @Override
  public void injectMembers(MissingLocationDialog instance) {
    // The provider is asked again on each call, so whether two dialogs share one manager depends
    // on how the provider is bound.
    injectMetadataManager(instance, metadataManagerProvider.get());
  }

  public static void injectMetadataManager(MissingLocationDialog instance,
      MetadataManager metadataManager) {
    instance.metadataManager = metadataManager;
  }
}
