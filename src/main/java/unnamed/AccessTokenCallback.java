/*
 * Handles the reply to a request made with an access token. On error it passes the error's k field
 * to onError and stops. On success it stores the reply JSON in the shared ProfileCache map under
 * the token, then gives the same object to onSuccess.
 */
package unnamed;

import com.facebook.FacebookRequestError;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AccessTokenCallback implements RequestCallback {
    public final TokenInfoCallback callback;
    public final String accessToken;

    public AccessTokenCallback(TokenInfoCallback tokenInfoCallback, String str) {
        this.callback = tokenInfoCallback;
        this.accessToken = str;
    }

    @Override
    public final void onCompleted(RequestResponse response) {
        TokenInfoCallback callback = this.callback;
        Intrinsics.s(callback, "$callback");
        String accessToken = this.accessToken;
        Intrinsics.s(accessToken, "$accessToken");
        FacebookRequestError facebookRequestError = response.error;
        if (facebookRequestError != null) {
            callback.onError(facebookRequestError.k);
            return;
        }
        ConcurrentHashMap concurrentHashMap = ProfileCache.cache;
        JSONObject jSONObject = response.jsonObject;
        // A reply with neither an error nor a JSON body fails here, before the cache or the
        // callback is touched.
        if (jSONObject == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // The cache is written before onSuccess runs, so the callback can already read the entry;
        // a later reply for the same token replaces the stored value.
        ProfileCache.cache.put(accessToken, jSONObject);
        callback.onSuccess(jSONObject);
    }
}
