package tech.quabelia.core;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A user on another phone, as a plain client of the backend stand-in: signed in by phone + SMS code
 * (switched to the driver role if asked), with its own WebSocket. Keeps every event the stand-in sends.
 */
public abstract class WsUser {
    protected static final OkHttpClient HTTP = new OkHttpClient();
    protected final LinkedBlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();
    protected final String token;
    private final WebSocket socket;

    protected WsUser(BackendRule backend, String phone, boolean driver) throws Exception {
        post("auth/v2/verify-phone", "{\"phone\":\"" + phone + "\"}", null);
        String code = backend.server.lastSmsCode(phone);
        String token = post("auth/v2/authenticate", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null).getString("access_token");
        this.token = driver ? post("auth/v1/role/switch", "{\"role\":\"driver\"}", token).getString("access_token") : token;
        socket = HTTP.newWebSocket(new Request.Builder().url("ws://localhost:8787/ws").header("Authorization", "Bearer " + this.token).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        try {
                            events.add(new JSONObject(text));
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
    }

    protected static JSONObject post(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url("http://localhost:8787/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response r = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    public void send(String event, JSONObject data) throws Exception {
        JSONObject m = new JSONObject().put("event", event);
        if (data != null) m.put("data", data);
        socket.send(m.toString());
    }

    /** The next event of this name the user got, waiting up to 10 s. */
    public JSONObject await(String event) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        for (JSONObject e; (e = events.poll(Math.max(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (event.equals(e.getString("event"))) return e;
        }
        throw new AssertionError(getClass().getSimpleName() + " got no " + event);
    }

    /** Whether an event of one of these names came that no await took yet. */
    public boolean has(String... event) {
        List<String> wanted = Arrays.asList(event);
        for (JSONObject e : events) if (wanted.contains(e.optString("event"))) return true;
        return false;
    }

    /** The user, as GET me gives it. */
    public JSONObject me() throws Exception {
        Request request = new Request.Builder().url("http://localhost:8787/app/v1/me").header("Authorization", "Bearer " + token).build();
        try (Response r = HTTP.newCall(request).execute()) {
            return new JSONObject(r.body().string()).getJSONObject("user");
        }
    }

    public void close() {
        socket.close(1000, null);
    }
}
