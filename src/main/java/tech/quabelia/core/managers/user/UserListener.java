/*
 * Callback interface for user login, role switch, user fetch and user update events. Each method
 * has a default body that forwards to the matching static method in the nested DefaultImpls class.
 * Implementers therefore override only the callbacks they care about, and the rest do nothing.
 */
package tech.quabelia.core.managers.user;

import tech.quabelia.core.managers.metadata.RetryViewAction;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.auth.User;

import kotlin.jvm.internal.Intrinsics;

public interface UserListener {

    default void onLoginSuccess() {
        DefaultImpls.onLoginSuccess(this);
    }

    default void onLoginError(ApiError apiError) {
        DefaultImpls.onLoginError(this, apiError);
    }

    default void onRoleSwitchSuccess() {
        DefaultImpls.onRoleSwitchSuccess(this);
    }

    default void onRoleSwitchError(ApiError apiError) {
        DefaultImpls.onRoleSwitchError(this, apiError);
    }

    default void onUserRequestStarted() {
        DefaultImpls.onUserRequestStarted(this);
    }

    /**
     * Unlike the error callbacks, the default applies no null check to user, so passing null does
     * not throw.
     */
    default void onUserRequestFinished(User user) {
        DefaultImpls.onUserRequestFinished(this, user);
    }

    default void onUpdateRequestStarted() {
        DefaultImpls.onUpdateRequestStarted(this);
    }

    /**
     * Update failures carry a RetryViewAction along with the error; the default ignores both once
     * they pass the null checks in DefaultImpls.
     */
    default void onUpdateRequestError(ApiError apiError, RetryViewAction action) {
        DefaultImpls.onUpdateRequestError(this, apiError, action);
    }

    default void onUpdateRequestFinished(User user) {
        DefaultImpls.onUpdateRequestFinished(this, user);
    }

    default void onError(ApiError apiError, RetryViewAction action) {
        DefaultImpls.onError(this, apiError, action);
    }

    /** Default (no-op) implementations of the listener callbacks. */
    final class DefaultImpls {
        /**
         * Error defaults only null-check their arguments: a null error or action throws even
         * though nothing else happens, while listener is never checked by any method here.
         */
        public static void onError(UserListener listener, ApiError error, RetryViewAction action) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(action, "action");
        }

        public static void onLoginError(UserListener listener, ApiError error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }

        /**
         * Success, started and finished defaults have empty bodies and accept any argument, null
         * included.
         */
        public static void onLoginSuccess(UserListener listener) {
        }

        public static void onRoleSwitchError(UserListener listener, ApiError error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }

        public static void onRoleSwitchSuccess(UserListener listener) {
        }

        public static void onUpdateRequestError(UserListener listener, ApiError error, RetryViewAction action) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(action, "action");
        }

        public static void onUpdateRequestFinished(UserListener listener, User user) {
        }

        public static void onUpdateRequestStarted(UserListener listener) {
        }

        public static void onUserRequestFinished(UserListener listener, User user) {
        }

        public static void onUserRequestStarted(UserListener listener) {
        }
    }
}
