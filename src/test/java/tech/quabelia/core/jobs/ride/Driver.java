package tech.quabelia.core.jobs.ride;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import tech.quabelia.core.BackendRule;

/**
 * The driver's side of the client's trip, as a plain WebSocket client of the backend stand-in: a user
 * signed in by phone + SMS code who switched to the driver role and opened a shift, so the stand-in
 * offers the client's order to this driver (and not to its built-in driver). Each step of the trip is
 * the test's to take.
 */
final class Driver {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final LinkedBlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();
    private final WebSocket socket;
    private final String token;
    long orderId;
    /** The order as the stand-in last sent it to this driver. */
    JSONObject order;

    Driver(BackendRule backend, String phone) throws Exception {
        post("auth/v2/verify-phone", "{\"phone\":\"" + phone + "\"}", null);
        String code = backend.server.lastSmsCode(phone);
        String token = post("auth/v2/authenticate", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null).getString("access_token");
        token = post("auth/v1/role/switch", "{\"role\":\"driver\"}", token).getString("access_token");
        this.token = token;
        try (Response r = HTTP.newCall(new Request.Builder().url("http://localhost:8787/app/v1/my-profile").header("Authorization", "Bearer " + token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("first_name", "Vasile")
                        .addFormDataPart("last_name", "Popa").build()).build()).execute()) {
            if (!r.isSuccessful()) throw new AssertionError("the driver's name: " + r.code());
        }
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
        await("core.shift.state");
        send("core.shift.open", null);
        await("core.shift.open.success");
    }

    private static JSONObject post(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url("http://localhost:8787/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response r = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    void send(String event, JSONObject data) throws Exception {
        JSONObject m = new JSONObject().put("event", event);
        if (data != null) m.put("data", data);
        socket.send(m.toString());
    }

    /** The order the stand-in offers next (as the client placed it). */
    JSONObject offer() throws Exception {
        order = await("distribution.order.new").getJSONObject("data").getJSONObject("order");
        orderId = order.getLong("id");
        return order;
    }

    /** Claims the order the stand-in offers next. */
    void claim() throws Exception {
        if (order == null) offer();
        send("distribution.order.claim", new JSONObject().put("order_id", orderId));
        order = await("distribution.order.confirmed").getJSONObject("data").getJSONObject("order");
    }

    /** A step of the order: core.order.client.pickup, core.order.client.picked, core.order.atdestination. */
    void step(String event) throws Exception {
        send(event, new JSONObject().put("order_id", orderId));
        await(event + ".success");
    }

    /** The driver confirms the price at the destination, which completes the trip. */
    void complete() throws Exception {
        send("taximeter.order.pricecalculation.confirm", new JSONObject().put("id", orderId));
        await("taximeter.order.pricecalculation.confirm.success");
    }

    /** The driver's phone reports where it is. */
    void at(double lat, double lng) throws Exception {
        send("tracking.user.locationreport", new JSONObject().put("data", new JSONArray().put(new JSONObject()
                .put("latitude", lat).put("longitude", lng).put("accuracy", 5).put("timestamp", System.currentTimeMillis()))));
    }

    /** The order as the next event of this name brings it. */
    JSONObject orderOf(String event) throws Exception {
        return order = await(event).getJSONObject("data");
    }

    /** The driver's rating as the stand-in keeps it. */
    double rating() throws Exception {
        Request request = new Request.Builder().url("http://localhost:8787/app/v1/me").header("Authorization", "Bearer " + token).build();
        try (Response r = HTTP.newCall(request).execute()) {
            return new JSONObject(r.body().string()).getJSONObject("user").getJSONObject("rating").getDouble("driver");
        }
    }

    /** Whether an event of this name came and waits to be read. */
    boolean pending(String event) {
        for (JSONObject e : events) if (event.equals(e.optString("event"))) return true;
        return false;
    }

    /** The next event of this name the driver got, waiting up to 10 s. */
    JSONObject await(String event) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        for (JSONObject e; (e = events.poll(Math.max(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (event.equals(e.getString("event"))) return e;
        }
        throw new AssertionError("the driver got no " + event);
    }

    void close() {
        socket.close(1000, null);
    }
}
