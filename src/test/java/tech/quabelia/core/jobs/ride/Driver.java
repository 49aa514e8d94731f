package tech.quabelia.core.jobs.ride;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import tech.quabelia.core.BackendRule;
import tech.quabelia.core.WsUser;

/**
 * The driver's side of the client's trip, as a plain WebSocket client of the backend stand-in: a user
 * signed in by phone + SMS code who switched to the driver role and opened a shift, so the stand-in
 * offers the client's order to this driver (and not to its built-in driver). Each step of the trip is
 * the test's to take.
 */
public final class Driver extends WsUser {
    long orderId;
    /** The order as the stand-in last sent it to this driver. */
    JSONObject order;

    public Driver(BackendRule backend, String phone) throws Exception {
        super(backend, phone, true);
        try (Response r = HTTP.newCall(new Request.Builder().url("http://localhost:8787/app/v1/my-profile").header("Authorization", "Bearer " + token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("first_name", "Vasile")
                        .addFormDataPart("last_name", "Popa").build()).build()).execute()) {
            if (!r.isSuccessful()) throw new AssertionError("the driver's name: " + r.code());
        }
        await("core.shift.state");
        send("core.shift.open", null);
        await("core.shift.open.success");
    }

    /** The order the stand-in offers next (as the client placed it). */
    JSONObject offer() throws Exception {
        order = await("distribution.order.new").getJSONObject("data").getJSONObject("order");
        orderId = order.getLong("id");
        return order;
    }

    /** Claims the order the stand-in offers next. */
    public void claim() throws Exception {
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
        return me().getJSONObject("rating").getDouble("driver");
    }
}
