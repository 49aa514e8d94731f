package tech.quabelia.core.managers.user;

import tech.quabelia.core.managers.metadata.RetryViewAction;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.auth.User;

import unnamed.Intrinsics;

/**
 * Callback contract for user login, role switch, user fetch and user update results, plus a
 * general error callback with a retry action.
 */
public interface UserListener {

    void onLoginSuccess();

    void onLoginError(ApiError apiError);

    void onRoleSwitchSuccess();

    void onRoleSwitchError(ApiError apiError);

    void onUserRequestStarted();

    void onUserRequestFinished(User user);

    void onUpdateRequestStarted();

    void onUpdateRequestError(ApiError apiError, RetryViewAction action);

    void onUpdateRequestFinished(User user);

    void onError(ApiError apiError, RetryViewAction action);

    /** Default (no-op) implementations of the listener callbacks. */
    final class DefaultImpls {
        public static void onError(UserListener listener, ApiError error, RetryViewAction action) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(action, "action");
        }

        public static void onLoginError(UserListener listener, ApiError error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }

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
