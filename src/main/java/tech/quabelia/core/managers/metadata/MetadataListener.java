package tech.quabelia.core.managers.metadata;

import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.response.MetadataResponse;

import unnamed.Intrinsics;

/**
 * Callbacks for a metadata request. onError carries the action to offer for retrying.
 */
public interface MetadataListener {

    void onMetadataRequestStarted();

    void onRegionAvailable(MetadataResponse metadata);

    void onRegionError(MetadataResponse metadata);

    void onComplete();

    void onError(ApiError apiError, RetryViewAction action);

    // Default bodies for implementors that do not handle every callback.
    final class DefaultImpls {
        public static void onMetadataRequestStarted(MetadataListener listener) {
        }

        public static void onRegionAvailable(MetadataListener listener, MetadataResponse metadata) {
        }

        public static void onRegionError(MetadataListener listener, MetadataResponse metadata) {
        }

        public static void onComplete(MetadataListener listener) {
        }

        /**
         * Only onError checks its arguments, so a null error or action throws even though the body
         * does nothing.
         */
        public static void onError(MetadataListener listener, ApiError apiError, RetryViewAction action) {
            Intrinsics.checkNotNullParameter(apiError, "error");
            Intrinsics.checkNotNullParameter(action, "action");
        }
    }
}
