package tech.quabelia.core.jobs.driver;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.WsUser;

/**
 * The client's side of a trip, as a plain WebSocket client of the backend stand-in: signs a client in
 * by phone + SMS code and orders a cash ride in Chișinău (pickup and destination), so that the
 * stand-in offers it to the online driver. Keeps every event the stand-in sends to this client.
 */
public final class Rider extends WsUser {
    static final String PICKUP = "Piața Marii Adunări Naționale", STOP = "Strada București", DESTINATION = "Strada Alba Iulia";

    public Rider(BackendRule backend, String phone) throws Exception {
        super(backend, phone, false);
        await("authentication.success");
    }

    /** City centres: Chișinău (no price edits) and Bălți (drivers may edit the final price). */
    static final double[] CHISINAU = {47.0105, 28.8638}, BALTI = {47.7615, 27.9290};

    private int paymentType = 1;

    /** The client adds a card (confirmed on the stand-in's 3-D Secure page) and pays the next order with it. */
    Rider payingByCard() throws Exception {
        Request add = new Request.Builder().url("http://localhost:8787/app/v1/credit-cards").header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"card_number\":\"4242424242424242\",\"card_exp_month\":\"12\",\"card_exp_year\":\"2099\",\"card_cvc\":\"123\"}",
                        MediaType.get("application/json"))).build();
        String confirm;
        try (Response r = HTTP.newCall(add).execute()) {
            confirm = new JSONObject(r.body().string()).getString("next_action") + "/pay.backend.example/api/stripe/auth/true";
        }
        try (Response r = HTTP.newCall(new Request.Builder().url(confirm).build()).execute()) {
            if (!r.body().string().contains("Card verified")) throw new AssertionError("the card was not added");
        }
        paymentType = 2;
        return this;
    }

    /** Orders an Economy ride paid in cash in Chișinău. */
    public void order() throws Exception {
        order(CHISINAU);
    }

    /** Orders an Economy ride paid in cash (by card after payingByCard) from the city centre, with one stop 1 km north, to a point 2 km north. */
    void order(double[] city) throws Exception {
        StringBuilder points = new StringBuilder();
        String[] names = {PICKUP, STOP, DESTINATION};
        for (int i = 0; i < 3; i++) {
            points.append(i == 0 ? "" : ",").append(String.format(java.util.Locale.ROOT, "{\"latitude\":%.4f,\"longitude\":%.4f,\"name\":\"%s\"}",
                    city[0] + 0.009 * i, city[1], names[i]));
        }
        send("core.order.create", new JSONObject("{\"car_class\":{\"id\":1},\"payment_type\":{\"id\":" + paymentType + "},\"route_points\":["
                + points + "]}"));
        await("core.order.create.success");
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
}
