/*
 * Keeps the session's auth token, chat user id and overlay-permission flag in a private
 * SharedPreferences file named session_info. The constructor first has the dependency graph inject
 * applicationContext and only then opens the preferences, because getApplicationContext throws
 * while that field is unset. Every write goes through apply, so the in-memory value changes at
 * once and the disk write happens later.
 */
package tech.quabelia.core.managers.session;

import android.content.Context;
import android.content.SharedPreferences;

import tech.quabelia.core.dagger.DependencyInjection;

import kotlin.jvm.internal.Intrinsics;

public final class SessionManager {

    public Context applicationContext;

    private final String freshchatKey = "freschat_user_key";
    private final String preferencesKey = "session_info";
    private final String authKey = "session_auth_token";
    private final String overlayPermissionKey = "overlay_permission_requested";
    private final SharedPreferences preferences;

    public SessionManager() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        preferences = getApplicationContext().getSharedPreferences(preferencesKey, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, so the overlay-permission flag is reset along with the token
     * and chat id.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Only the key's presence counts, so a stored empty token still reports authorized until clear
     * removes it.
     */
    public boolean isAuthorized() {
        return preferences.contains(authKey);
    }

    public Context getApplicationContext() {
        Context context = applicationContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    public void setApplicationContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        applicationContext = context;
    }

    /**
     * A missing key yields the empty-string default, and the null branch maps a null result to
     * empty as well, so callers never get null.
     */
    public String getAuthToken() {
        String token = preferences.getString(authKey, "");
        if (token != null) {
            return token;
        } else {
            return "";
        }
    }

    public void setAuthToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        preferences.edit().putString(authKey, value).apply();
    }

    public String getFreshChatUserId() {
        String userId = preferences.getString(freshchatKey, "");
        if (userId != null) {
            return userId;
        } else {
            return "";
        }
    }

    public void setFreshChatUserId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        preferences.edit().putString(freshchatKey, value).apply();
    }

    public boolean getOverlayPermissionRequested() {
        return preferences.getBoolean(overlayPermissionKey, false);
    }

    public void setOverlayPermissionRequested(boolean requested) {
        preferences.edit().putBoolean(overlayPermissionKey, requested).apply();
    }
}
