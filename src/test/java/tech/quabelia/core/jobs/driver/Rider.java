package tech.quabelia.core.jobs.driver;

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

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;

/**
 * The client's side of a trip, as a plain WebSocket client of the backend stand-in: signs a client in
 * by phone + SMS code and orders a cash ride in Chișinău (pickup and destination), so that the
 * stand-in offers it to the online driver. Keeps every event the stand-in sends to this client.
 */
final class Rider {
    static final String PICKUP = "Piața Marii Adunări Naționale", STOP = "Strada București", DESTINATION = "Strada Alba Iulia";
    private static final OkHttpClient HTTP = new OkHttpClient();
    final LinkedBlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();
    private final WebSocket socket;
    private final String token;

    Rider(BackendRule backend, String phone) throws Exception {
        post("auth/v2/verify-phone", "{\"phone\":\"" + phone + "\"}");
        String code = backend.server.lastSmsCode(phone);
        token = post("auth/v2/authenticate", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}").getString("access_token");
        socket = HTTP.newWebSocket(new Request.Builder().url("ws://localhost:8787/ws").header("Authorization", "Bearer " + token).build(),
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
        await("authentication.success");
    }

    private static JSONObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("http://localhost:8787/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response r = HTTP.newCall(request).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** City centres: Chișinău (no price edits) and Bălți (drivers may edit the final price). */
    static final double[] CHISINAU = {47.0105, 28.8638}, BALTI = {47.7615, 27.9290};

    /** Orders an Economy ride paid in cash in Chișinău. */
    void order() throws Exception {
        order(CHISINAU);
    }

    /** Orders an Economy ride paid in cash from the city centre, with one stop 1 km north, to a point 2 km north. */
    void order(double[] city) throws Exception {
        StringBuilder points = new StringBuilder();
        String[] names = {PICKUP, STOP, DESTINATION};
        for (int i = 0; i < 3; i++) {
            points.append(i == 0 ? "" : ",").append(String.format(java.util.Locale.ROOT, "{\"latitude\":%.4f,\"longitude\":%.4f,\"name\":\"%s\"}",
                    city[0] + 0.009 * i, city[1], names[i]));
        }
        socket.send("{\"event\":\"core.order.create\",\"data\":{\"car_class\":{\"id\":1},\"payment_type\":{\"id\":1},\"route_points\":["
                + points + "]}}");
        await("core.order.create.success");
    }

    /** The next event of this name the client got, waiting up to 10 s (while the app waits too). */
    JSONObject await(String event) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        for (JSONObject e; (e = events.poll(Math.max(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (event.equals(e.getString("event"))) return e;
        }
        throw new AssertionError("the client got no " + event);
    }

    /** The next event of one of these names the client got, while the app runs on. */
    JSONObject await(AppRun run, String... event) throws Exception {
        java.util.List<String> wanted = java.util.Arrays.asList(event);
        JSONObject[] found = new JSONObject[1];
        DriverStart.await(run, () -> {
            for (JSONObject e; found[0] == null && (e = events.poll()) != null; ) {
                if (wanted.contains(e.optString("event"))) found[0] = e;
            }
            return found[0] != null;
        }, "the client's " + wanted);
        return found[0];
    }

    /** The client's user, as GET me gives it. */
    JSONObject me() throws Exception {
        Request request = new Request.Builder().url("http://localhost:8787/app/v1/me").header("Authorization", "Bearer " + token).build();
        try (Response r = HTTP.newCall(request).execute()) {
            return new JSONObject(r.body().string()).getJSONObject("user");
        }
    }

    /** Whether an event of one of these names came that no await took yet. */
    boolean has(String... event) {
        java.util.List<String> wanted = java.util.Arrays.asList(event);
        for (JSONObject e : events) if (wanted.contains(e.optString("event"))) return true;
        return false;
    }

    void close() {
        socket.close(1000, null);
    }
}
