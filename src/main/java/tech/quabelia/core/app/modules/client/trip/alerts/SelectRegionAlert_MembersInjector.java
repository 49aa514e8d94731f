/*
 * Sets SelectRegionAlert's metadataManager field from a provider, taking one instance per
 * injectMembers call. The untyped overload casts its argument and delegates, so an argument of the
 * wrong type fails with ClassCastException.
 */
package tech.quabelia.core.app.modules.client.trip.alerts;

import tech.quabelia.core.managers.metadata.MetadataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectRegionAlert_MembersInjector implements MembersInjector {
    private final Provider metadataManagerProvider;

    public SelectRegionAlert_MembersInjector(Provider metadataManagerProvider) {
        this.metadataManagerProvider = metadataManagerProvider;
    }

    public static MembersInjector create(Provider metadataManagerProvider) {
        return new SelectRegionAlert_MembersInjector(metadataManagerProvider);
    }

    public static void injectMetadataManager(SelectRegionAlert selectRegionAlert, MetadataManager metadataManager) {
        // Writes the field directly, so the field must be visible from this package.
        selectRegionAlert.metadataManager = metadataManager;
    }

    public void injectMembers(SelectRegionAlert selectRegionAlert) {
        injectMetadataManager(selectRegionAlert, (MetadataManager) this.metadataManagerProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((SelectRegionAlert) obj);
    }
}
