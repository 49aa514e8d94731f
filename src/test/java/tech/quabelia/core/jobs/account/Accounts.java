package tech.quabelia.core.jobs.account;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import tech.quabelia.core.BackendRule;

/**
 * Fixture: an account made on the backend stand-in through its REST API (as another phone would),
 * and reads of what the server holds for the app's own session.
 */
public final class Accounts {
    private static final String AUTH = "http://localhost:8787/auth/v2/", APP = "http://localhost:8787/app/v1/";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Accounts() {
    }

    /** A registered user with a name and, when password is not null, a password; returns the user. */
    static JsonObject create(BackendRule backend, String phone, String first, String last, String password) throws IOException {
        post(AUTH + "verify-phone", "{\"phone\":\"" + phone + "\"}", null);
        String token = post(AUTH + "authenticate", "{\"phone\":\"" + phone + "\",\"code\":\"" + backend.server.lastSmsCode(phone) + "\"}", null)
                .get("access_token").getAsString();
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("first_name", first).addFormDataPart("last_name", last);
        if (password != null) form.addFormDataPart("password", password).addFormDataPart("password_confirmation", password);
        return call(new Request.Builder().url(APP + "my-profile").header("Authorization", "Bearer " + token).post(form.build()).build()).getAsJsonObject("user");
    }

    /** The app's stored session token ("" when logged out). */
    public static String appToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session_info", Context.MODE_PRIVATE)
                .getString("session_auth_token", "");
    }

    /** The user that the server's `me` gives for the app's session. */
    static JsonObject me() throws IOException {
        return call(new Request.Builder().url(APP + "me").header("Authorization", "Bearer " + appToken()).build())
                .getAsJsonObject("user");
    }

    private static JsonObject post(String url, String json, String token) throws IOException {
        return call(new Request.Builder().url(url).post(RequestBody.create(json, MediaType.get("application/json"))).build());
    }

    private static JsonObject call(Request request) throws IOException {
        try (Response response = HTTP.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + body);
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }
}
