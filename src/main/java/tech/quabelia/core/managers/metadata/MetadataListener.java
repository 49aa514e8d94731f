/*
 * Callback contract for the steps of a metadata request: start, region available or in error,
 * completion, and failure with a retry action. Each default method forwards to a static no-op in
 * DefaultImpls, so an implementor overrides only the callbacks it needs and the rest do nothing.
 */
package tech.quabelia.core.managers.metadata;

import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.response.MetadataResponse;

import kotlin.jvm.internal.Intrinsics;

public interface MetadataListener {

    default void onMetadataRequestStarted() {
        DefaultImpls.onMetadataRequestStarted(this);
    }

    default void onRegionAvailable(MetadataResponse metadata) {
        DefaultImpls.onRegionAvailable(this, metadata);
    }

    default void onRegionError(MetadataResponse metadata) {
        DefaultImpls.onRegionError(this, metadata);
    }

    default void onComplete() {
        DefaultImpls.onComplete(this);
    }

    default void onError(ApiError apiError, RetryViewAction action) {
        DefaultImpls.onError(this, apiError, action);
    }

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
         * The default failure handler still rejects a null apiError or action by throwing from the
         * Kotlin null check, though it does nothing else with them.
         */
        public static void onError(MetadataListener listener, ApiError apiError, RetryViewAction action) {
            Intrinsics.checkNotNullParameter(apiError, "error");
            Intrinsics.checkNotNullParameter(action, "action");
        }
    }
}
