// Stand-in for the app's backend (not served anywhere), written from the app's calls: the WebSocket
// side. Authenticates each connection by its token, sends the state on connect and runs the trip
// lifecycle: estimates, orders, offers to online drivers, the built-in driver on a timer when no
// driver takes the order, cancel/timeout, route and payment changes, location sharing, ratings and
// the driver's shift and order steps.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static stubs.backend.Json.a;
import static stubs.backend.Json.o;

final class TripEngine {
    /** Delay between the built-in driver's steps (-Dbackend.stepMillis). */
    final long stepMillis = Long.getLong("backend.stepMillis", 3000);
    /** A searching order is cancelled with core.order.timeoutcancel after this long; 0 = never (-Dbackend.searchTimeoutMillis). */
    final long searchTimeoutMillis = Long.getLong("backend.searchTimeoutMillis", 0);
    /** How long an offer stays open for online drivers (-Dbackend.offerTtlMillis). */
    final long offerTtlMillis = Long.getLong("backend.offerTtlMillis", 30000);
    /** Whether the built-in driver takes orders no online driver took (-Dbackend.autoDriver=false turns it off). */
    final boolean autoDriver = !"false".equalsIgnoreCase(System.getProperty("backend.autoDriver"));
    /**
     * How orders are offered to online drivers (-Dbackend.offerKind): "list" (distribution.order.new, the default),
     * "forced" (distribution.order.new.forced) or "personal" (core.order.personal).
     */
    final String offerEvent = "forced".equals(System.getProperty("backend.offerKind")) ? "distribution.order.new.forced"
            : "personal".equals(System.getProperty("backend.offerKind")) ? "core.order.personal" : "distribution.order.new";
    /** Test set-up: card payments are declined (the driver's price confirmation of a card trip fails). */
    volatile boolean declineCards;

    private final State st;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-trips");
        t.setDaemon(true);
        return t;
    });

    TripEngine(State st) {
        this.st = st;
    }

    void stop() {
        timer.shutdownNow();
        for (Conn c : conns) c.ws.close(1001, "server stopping");
    }

    WebSocketListener connect(State.Session session) {
        return new Conn(session);
    }

    /** Test set-up: how many authenticated sockets the user has open in the role. */
    int sockets(long userId, boolean asDriver) {
        int n = 0;
        for (Conn c : conns) if (c.uid() == userId && c.driver() == asDriver) n++;
        return n;
    }

    /** Test set-up: when (epoch ms) the user's newest authenticated socket in the role signed in; 0 when none is open. */
    long signedIn(long userId, boolean asDriver) {
        long at = 0;
        for (Conn c : conns) if (c.uid() == userId && c.driver() == asDriver) at = Math.max(at, c.signedIn);
        return at;
    }

    /** Test set-up: the server drops the user's sockets, as when it restarts (1001, going away). */
    void drop(long userId) {
        for (Conn c : conns) {
            if (c.uid() == userId && conns.remove(c)) c.ws.close(1001, "server restarting");
        }
    }

    final class Conn extends WebSocketListener {
        final State.Session session;
        WebSocket ws;
        long signedIn;

        Conn(State.Session session) {
            this.session = session;
        }

        boolean driver() {
            return "driver".equals(session.role);
        }

        long uid() {
            return session.userId;
        }

        void send(String event, Object data) {
            ws.send(o("event", event, "data", data).toString());
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            if (session == null) {
                ws.send(o("event", "authentication.error", "data", o("code", 401, "message", "Unauthenticated.")).toString());
                ws.close(1000, "unauthenticated");
                return;
            }
            synchronized (st) {
                signedIn = System.currentTimeMillis();
                conns.add(this);
                send("authentication.success", o("code", 200));
                sendState(this);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject m = Json.parse(text);
            String event = Json.str(m, "event");
            if (event == null || session == null) return;
            synchronized (st) {
                try {
                    handle(this, event, m.get("data"));
                } catch (RuntimeException e) {
                    System.err.println("backend: " + event + " failed: " + e);
                    send(event + ".error", error(500, "Server error: " + e.getMessage()));
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            conns.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            conns.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            conns.remove(this);
        }
    }

    static JsonObject error(int code, String message) {
        return o("code", code, "message", message);
    }

    private void toUser(long userId, boolean asDriver, String event, Object data) {
        for (Conn c : conns) if (c.uid() == userId && c.driver() == asDriver) c.send(event, data);
    }

    private void toClient(State.Trip t, String event) {
        toUser(t.clientId, false, event, st.orderJson(t, "client"));
    }

    /** Sends the order to its driver's connections (the built-in driver has none). */
    private void toDriver(State.Trip t, String event, Object data) {
        if (t.driverId != null && !t.simulated) toUser(t.driverId, true, event, data);
    }

    private void later(long millis, Runnable r) {
        timer.schedule(() -> {
            synchronized (st) {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    System.err.println("backend: timer step failed: " + e);
                    e.printStackTrace();
                }
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    private void sendState(Conn c) {
        State.User u = st.users.get(c.uid());
        if (c.driver()) {
            c.send("core.shift.state", shiftJson(u, st.openShift(u.id)));
            if (st.openShift(u.id) != null) for (State.Trip t : searching()) offer(t);
        } else {
            State.Trip t = st.activeTrip(u.id, false);
            c.send("core.order.state", t == null ? new JsonObject() : st.orderJson(t, "client"));
        }
    }

    private void handle(Conn c, String event, JsonElement data) {
        JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        switch (event) {
            case "taximeter.order.estimate": estimate(c, d); break;
            case "core.order.create": create(c, d); break;
            case "core.order.cancel": cancel(c, d); break;
            case "core.order.paymenttypechange": paymentChange(c, d); break;
            case "core.order.routepointschange": routeChange(c, d); break;
            case "core.order.client.share.location.start": share(c, d, true); break;
            case "core.order.client.share.location.stop": share(c, d, false); break;
            case "tracking.user.locationreport": locationReport(c, data); break;
            case "order.rating.accept": rate(c, d, true); break;
            case "order.rating.deny": rate(c, d, false); break;
            case "core.shift.open": shiftOpen(c); break;
            case "core.shift.close": shiftClose(c); break;
            case "core.shift.state": sendState(c); break;
            case "distribution.order.claim":
            case "core.order.personal.accept": claim(c, d); break;
            case "distribution.order.decline": decline(c, d, false); break;
            case "core.order.personal.deny": decline(c, d, true); break;
            case "core.order.client.pickup":
            case "core.order.client.picked":
            case "core.order.atdestination": driverStep(c, d, event); break;
            case "core.order.markpoint": markPoint(c, d); break;
            case "taximeter.order.pricecalculation.confirm": priceConfirm(c, d); break;
            default: System.err.println("backend: ignored WebSocket event " + event);
        }
    }

    // ------------------------------------------------------------------ client: estimate and order

    private JsonObject promo(JsonObject d) {
        JsonObject p = Json.obj(d, "promocode");
        String code = p == null ? null : Json.str(p, "code");
        return code == null ? null : st.promos.get(code.toLowerCase());
    }

    private void estimate(Conn c, JsonObject d) {
        String err = "taximeter.order.estimate.error";
        List<double[]> pts = Geo.points(Json.arr(d, "points"));
        if (pts.isEmpty()) {
            c.send(err, error(422, "The route has no points."));
            return;
        }
        State.Region r = st.regionAt(pts.get(0)[0], pts.get(0)[1]);
        if (r == null) {
            c.send(err, error(404, "The pickup point is outside the service area."));
            return;
        }
        double metres = Geo.length(pts), seconds = metres / Geo.SPEED;
        JsonObject promo = promo(d);
        Set<Long> wanted = new LinkedHashSet<>();
        for (JsonElement e : Json.arr(d, "car_class_ids")) wanted.add(e.getAsLong());
        JsonArray out = new JsonArray();
        for (JsonObject cc : st.carClasses) {
            long id = cc.get("id").getAsLong();
            if (!wanted.isEmpty() && !wanted.contains(id)) continue;
            // One figure, the route's price that the order is estimated at (the app shows max_price on the class).
            double price = st.price(r, id, metres, seconds, 0);
            out.add(o("min_price", Json.money(price), "max_price", Json.money(price), "car_class_id", id, "currency", st.currency,
                    "discounted_min_price", promo == null ? null : Json.money(State.discounted(promo, price)),
                    "discounted_max_price", promo == null ? null : Json.money(State.discounted(promo, price)), "promocode", promo));
        }
        c.send("taximeter.order.estimate.success", o("data", out));
    }

    /** Route points with ids and numbers (the pickup is number 1, as the app reads it); points already passed keep their times. */
    private JsonArray routePoints(JsonArray in, JsonArray old, long passed) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < in.size(); i++) {
            JsonObject p = in.get(i).getAsJsonObject().deepCopy();
            JsonObject before = old != null && i < old.size() && i < passed ? old.get(i).getAsJsonObject() : null;
            p.addProperty("id", before != null ? before.get("id").getAsLong() : st.id());
            p.addProperty("number", i + 1);
            p.remove("started_at");
            p.remove("ended_at");
            if (before != null && before.has("started_at")) p.add("started_at", before.get("started_at"));
            if (before != null && before.has("ended_at")) p.add("ended_at", before.get("ended_at"));
            out.add(p);
        }
        return out;
    }

    /** The payment type an order asks for, with the default card for card payments; null when it can't be used. */
    private JsonObject payment(State.User u, JsonObject requested, JsonObject business) {
        long id = requested == null ? State.CASH : Json.num(requested, "id", State.CASH);
        JsonObject p = st.paymentType(id);
        if (p == null) return null;
        if (id == State.CARD) {
            State.Card card = st.defaultCard(u);
            if (card == null) return null;
            p.add("card", st.cardJson(card));
        }
        if (id == State.BUSINESS && (business == null || !u.businessIds.contains(Json.num(business, "id", -1)))) return null;
        return p;
    }

    private void price(State.Trip t) {
        List<double[]> pts = Geo.points(t.routePoints);
        t.distance = Geo.length(pts);
        t.seconds = t.distance / Geo.SPEED;
        t.estimate = st.price(t.region, t.carClass.get("id").getAsLong(), t.distance, t.seconds, t.options.size());
        t.discountedEstimate = t.promo == null ? null : State.discounted(t.promo, t.estimate);
    }

    private void create(Conn c, JsonObject d) {
        String err = "core.order.create.error";
        State.User u = st.users.get(c.uid());
        if (c.driver()) {
            c.send(err, error(403, "Switch to the client role to order a ride."));
            return;
        }
        if (st.activeTrip(u.id, false) != null) {
            c.send(err, error(409, "You already have an active trip."));
            return;
        }
        JsonArray rps = Json.arr(d, "route_points");
        List<double[]> pts = Geo.points(rps);
        if (pts.isEmpty() || pts.size() != rps.size()) {
            c.send(err, error(422, "The pickup point is required."));
            return;
        }
        JsonObject cc = Json.obj(d, "car_class");
        JsonObject carClass = cc == null ? null : st.carClass(Json.num(cc, "id", -1));
        if (carClass == null) {
            c.send(err, error(422, "Choose a car class."));
            return;
        }
        State.Region region = st.regionAt(pts.get(0)[0], pts.get(0)[1]);
        if (region == null) {
            c.send(err, error(404, "The pickup point is outside the service area."));
            return;
        }
        JsonObject business = Json.obj(d, "business_account");
        JsonObject payment = payment(u, Json.obj(d, "payment_type"), business);
        if (payment == null) {
            c.send(err, error(422, "This payment method can't be used: add a card or join a business account first."));
            return;
        }
        State.Trip t = new State.Trip();
        t.id = st.id();
        t.uuid = UUID.randomUUID().toString();
        t.clientId = u.id;
        t.region = region;
        t.createdAt = State.now();
        t.routePoints = routePoints(rps, null, 0);
        t.carClass = carClass;
        t.paymentType = payment;
        t.business = payment.get("id").getAsLong() == State.BUSINESS ? st.companies.get(Json.num(business, "id", -1)) : null;
        t.promo = promo(d);
        t.comment = Json.str(d, "comment");
        t.options = new JsonArray();
        for (JsonElement e : Json.arr(d, "options")) {
            JsonObject opt = e.isJsonObject() ? st.option(Json.num(e.getAsJsonObject(), "id", -1)) : null;
            if (opt != null) t.options.add(opt);
        }
        price(t);
        st.setStatus(t, 10);
        st.setStatus(t, 20);
        st.trips.put(t.id, t);
        toClient(t, "core.order.create.success");
        if (searchTimeoutMillis > 0) later(searchTimeoutMillis, () -> timeout(t));
        offer(t);
    }

    /**
     * Test set-up: the client's order (Economy, cash) over the route points, placed as the WebSocket's
     * core.order.create places it and served to the end by the built-in driver at once.
     */
    State.Trip serve(State.User client, JsonArray routePoints) {
        create(new Conn(new State.Session(client.id, "client")), o("route_points", routePoints, "car_class", o("id", 1)));
        State.Trip t = st.activeTrip(client.id, false);
        for (int stage = 0; t.status < 80; stage++) bot(t, stage);
        return t;
    }

    /**
     * Test set-up: the client's order (Economy, cash) over the route points, served to the end at once by the
     * given driver; the driver's phone is not told (the trip is part of the driver's past).
     */
    State.Trip serve(State.User client, JsonArray routePoints, State.User driver) {
        create(new Conn(new State.Session(client.id, "client")), o("route_points", routePoints, "car_class", o("id", 1)));
        State.Trip t = st.activeTrip(client.id, false);
        t.simulated = true;
        assign(t, driver, null);
        for (int status : new int[]{30, 40, 50}) st.setStatus(t, status);
        picked(t);
        for (int i = 1; i < t.routePoints.size() - 1; i++) markStop(t, i);
        atDestination(t);
        complete(t);
        return t;
    }

    // ------------------------------------------------------------------ distribution

    private List<State.Trip> searching() {
        List<State.Trip> out = new ArrayList<>();
        for (State.Trip t : st.trips.values()) if (t.status == 20 && t.driverId == null) out.add(t);
        return out;
    }

    private JsonObject distribution(State.Trip t) {
        return o("order", st.orderJson(t), "performance_prediction", o("positive_action_points", 5, "negative_action_points", 10,
                "negative_action_points_on_cancellation", 20), "ttl", offerTtlMillis);
    }

    /** Offers the order to free online drivers; with none left to ask, hands it to the built-in driver. */
    private void offer(State.Trip t) {
        if (t.status != 20 || t.driverId != null) return;
        Set<Long> free = new LinkedHashSet<>();
        for (Conn c : conns) {
            long id = c.uid();
            if (c.driver() && st.openShift(id) != null && st.activeTrip(id, true) == null && !t.offeredTo.contains(id) && id != t.clientId) free.add(id);
        }
        for (long id : free) {
            t.offeredTo.add(id);
            toUser(id, true, offerEvent, distribution(t));
        }
        if (!free.isEmpty()) {
            later(offerTtlMillis, () -> expire(t, free));
        } else if (t.declinedBy.containsAll(t.offeredTo) && autoDriver) {
            later(stepMillis, () -> bot(t, 0));
        }
    }

    private void expire(State.Trip t, Set<Long> offered) {
        if (t.status != 20 || t.driverId != null) return;
        for (long id : offered) {
            if (t.declinedBy.add(id)) toUser(id, true, "distribution.order.revoke", distribution(t));
        }
        offer(t);
    }

    private void revokeOthers(State.Trip t) {
        for (long id : t.offeredTo) {
            if ((t.driverId == null || id != t.driverId) && !t.declinedBy.contains(id)) toUser(id, true, "distribution.order.revoke", distribution(t));
        }
    }

    private void timeout(State.Trip t) {
        if (t.status != 20 || t.driverId != null) return;
        t.cancelReason = o("id", 0, "name", "timeout", "message", "No driver accepted the order in time.");
        st.setStatus(t, 90);
        t.closedAt = State.now();
        toClient(t, "core.order.timeoutcancel");
        revokeOthers(t);
    }

    private void assign(State.Trip t, State.User driver, JsonObject position) {
        JsonObject pickup = t.routePoints.get(0).getAsJsonObject();
        t.driverId = driver.id;
        State.Shift shift = st.openShift(driver.id);
        t.shiftId = shift == null ? null : shift.id;
        t.acceptedAt = State.now();
        t.position = position != null ? position : location(pickup.get("latitude").getAsDouble() + 0.009, pickup.get("longitude").getAsDouble());
        double metres = Geo.distance(t.position.get("latitude").getAsDouble(), t.position.get("longitude").getAsDouble(),
                pickup.get("latitude").getAsDouble(), pickup.get("longitude").getAsDouble());
        t.pickupEta = State.now() + Math.round(metres / Geo.SPEED * 1000);
    }

    static JsonObject location(double lat, double lng) {
        long now = State.now();
        return o("latitude", lat, "longitude", lng, "accuracy", 5, "speed", Geo.SPEED, "direction", 0, "time", Json.time(now),
                "timestamp", now, "server_time", Json.time(now));
    }

    // ------------------------------------------------------------------ the built-in driver

    /** One step of the built-in driver; each step schedules the next until the trip completes. */
    private void bot(State.Trip t, int stage) {
        if (t.status >= 80) return;
        int last = t.routePoints.size() - 1;
        if (stage == 0) {
            if (t.status != 20 || t.driverId != null) return;
            t.simulated = true;
            assign(t, st.bot, null);
            revokeOthers(t);
            st.setStatus(t, 30);
            toClient(t, "core.order.driver.found");
        } else if (!t.simulated) {
            return;
        } else if (stage == 1) {
            st.setStatus(t, 40);
            moveBot(t, (t.position.get("latitude").getAsDouble() + point(t, 0)[0]) / 2, (t.position.get("longitude").getAsDouble() + point(t, 0)[1]) / 2);
            toClient(t, "core.order.client.pickup");
        } else if (stage == 2) {
            atPickup(t);
            moveBot(t, point(t, 0)[0], point(t, 0)[1]);
            toClient(t, "core.order.client.pickup");
        } else if (stage == 3) {
            picked(t);
            toClient(t, "core.order.client.picked");
        } else if (stage - 3 < last) {
            markStop(t, stage - 3);
            moveBot(t, point(t, stage - 3)[0], point(t, stage - 3)[1]);
            toClient(t, "core.order.markpoint");
        } else if (t.status == 60) {
            atDestination(t);
            moveBot(t, point(t, last)[0], point(t, last)[1]);
            toClient(t, "core.order.atdestination");
        } else {
            complete(t);
            return;
        }
        if (t.status == 60) toUser(t.clientId, false, "taximeter.order.pricecalculation.incremented", o("calculation", st.costJson(t, false)));
        later(stepMillis, () -> bot(t, stage + 1));
    }

    private static double[] point(State.Trip t, int i) {
        JsonObject p = t.routePoints.get(i).getAsJsonObject();
        return new double[]{p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()};
    }

    private void moveBot(State.Trip t, double lat, double lng) {
        t.position = location(lat, lng);
        toUser(t.clientId, false, "core.order.user.location", a(t.position));
    }

    // ------------------------------------------------------------------ trip steps (both drivers)

    /** At the pickup: the way to it ends there (the client's waiting time counts from its ended_at). */
    private void atPickup(State.Trip t) {
        st.setStatus(t, 50);
        t.routePoints.get(0).getAsJsonObject().addProperty("ended_at", Json.time(State.now()));
    }

    private void picked(State.Trip t) {
        st.setStatus(t, 60);
        t.pickedAt = State.now();
        JsonObject p = t.routePoints.get(0).getAsJsonObject();
        if (!p.has("started_at")) p.addProperty("started_at", Json.time(t.pickedAt));
        p.addProperty("ended_at", Json.time(t.pickedAt));
        t.routePointIndex = Math.min(1, t.routePoints.size() - 1);
    }

    private void markStop(State.Trip t, int i) {
        JsonObject p = t.routePoints.get(i).getAsJsonObject();
        String now = Json.time(State.now());
        if (!p.has("started_at")) p.addProperty("started_at", now);
        p.addProperty("ended_at", now);
        t.routePointIndex = Math.min(i + 1, t.routePoints.size() - 1);
    }

    private void atDestination(State.Trip t) {
        st.setStatus(t, 70);
        int last = t.routePoints.size() - 1;
        JsonObject p = t.routePoints.get(last).getAsJsonObject();
        if (!p.has("started_at")) p.addProperty("started_at", Json.time(State.now()));
        t.routePointIndex = last;
        price(t);
        t.calculated = t.estimate;
        t.finalPrice = State.discounted(t.promo, t.calculated);
    }

    private void complete(State.Trip t) {
        if (t.driverPrice != null) t.finalPrice = t.driverPrice;
        JsonObject p = t.routePoints.get(t.routePoints.size() - 1).getAsJsonObject();
        p.addProperty("ended_at", Json.time(State.now()));
        st.setStatus(t, 80);
        t.closedAt = State.now();
        settle(t);
        State.User driver = st.users.get(t.driverId);
        // The shift's stats count the trip before it completes: the app shows its orders list with them.
        toDriver(t, "core.shift.state.update", shiftJson(driver, st.openShift(driver.id)));
        toClient(t, "core.order.complete");
        toDriver(t, "core.order.complete", st.orderJson(t));
        toUser(t.clientId, false, "order.rating.request", review(t, st.reasonsAboutDriver));
        toDriver(t, "order.rating.request", review(t, st.reasonsAboutClient));
    }

    /** Money after a trip: wallet payments leave the client's wallet; the driver gets the fare minus the fee (cash: owes the fee). */
    private void settle(State.Trip t) {
        String key = t.paymentType.get("key").getAsString();
        State.User client = st.users.get(t.clientId), driver = st.users.get(t.driverId);
        if ("wallet".equals(key)) st.addTx(client, "trip", "Trip #" + t.id, -t.finalPrice, t.id, null);
        double fee = Math.round(t.finalPrice * State.SERVICE_FEE * 100) / 100.0;
        if ("cash".equals(key)) st.addTx(driver, "service_fee", "Service fee, trip #" + t.id, -fee, t.id, null);
        else st.addTx(driver, "trip_income", "Trip #" + t.id + " (" + key + ")", t.finalPrice - fee, t.id, null);
    }

    private JsonObject review(State.Trip t, java.util.Map<Integer, List<JsonObject>> reasons) {
        JsonObject byStars = new JsonObject();
        for (int s = 1; s <= 5; s++) byStars.add("Rating " + s, a(reasons.getOrDefault(s, new ArrayList<>())));
        State.User driver = st.users.get(t.driverId);
        return o("order_id", t.id, "rating_reasons", byStars, "client", st.clientJson(st.users.get(t.clientId)),
                "endorsements", a(st.endorsements), "car", driver.car, "driver", st.driverJson(driver), "route_points", t.routePoints);
    }

    private JsonObject priceInfo(State.Trip t) {
        double[] tariff = st.tariffs.get(t.carClass.get("id").getAsLong());
        double f = t.region.factor, km = t.distance / 1000, min = t.seconds / 60;
        JsonArray parts = a(part("Base fare", null, 1, 1, tariff[0] * f), part("Distance", String.format("%.1f km", km), 2, km, tariff[1] * f),
                part("Time", String.format("%.0f min", min), 3, min, tariff[2] * f));
        if (t.options.size() > 0) parts.add(part("Options", null, 4, t.options.size(), State.OPTION_PRICE * f));
        return o("parts", parts, "calculated_price", t.calculated, "discounted_calculated_price", t.promo == null ? null : t.finalPrice,
                "final_price", t.driverPrice != null ? t.driverPrice : t.finalPrice, "currency", st.currency, "payment_type", t.paymentType,
                "order_id", t.id, "payment_status", 0);
    }

    private static JsonObject part(String title, String subtitle, int type, double quantity, double perQuantity) {
        return o("Title", title, "Subtitle", subtitle, "Type", type, "Quantity", Math.round(quantity * 100) / 100.0,
                "PricePerQuantity", Math.round(perQuantity * 100) / 100.0, "Total", Math.round(quantity * perQuantity * 100) / 100.0);
    }

    // ------------------------------------------------------------------ client: changes during a trip

    /** The trip named in the data if this connection's user takes part in it. */
    private State.Trip trip(Conn c, JsonObject d, String key) {
        State.Trip t = st.trips.get(Json.num(d, key, -1));
        if (t == null) return null;
        boolean mine = c.driver() ? t.driverId != null && t.driverId == c.uid() : t.clientId == c.uid();
        return mine ? t : null;
    }

    private void cancel(Conn c, JsonObject d) {
        String err = "core.order.cancel.error";
        State.Trip t = trip(c, d, "order_id");
        if (t == null || t.status >= 80) {
            c.send(err, error(404, "No active order with this id."));
            return;
        }
        if (t.status >= 60) {
            c.send(err, error(409, "The trip has started and can't be cancelled."));
            return;
        }
        JsonObject reason = st.cancelReason(Json.num(d, "cancel_reason_id", -1));
        String message = Json.str(d, "cancel_reason_message");
        if (reason != null && reason.get("required_comment").getAsBoolean() && (message == null || message.trim().isEmpty())) {
            c.send(err, error(422, "Please write the reason."));
            return;
        }
        t.cancelReason = o("id", reason == null ? 0 : reason.get("id").getAsInt(), "name", reason == null ? null : reason.get("name").getAsString(),
                "message", message != null ? message : reason != null ? reason.get("name").getAsString() : "");
        st.setStatus(t, 90);
        t.closedAt = State.now();
        if (c.driver()) {
            toDriver(t, "core.order.cancel.success", st.orderJson(t));
            toClient(t, "core.order.canceled");
        } else {
            toClient(t, "core.order.cancel.success");
            toDriver(t, "core.order.canceled", st.orderJson(t));
            revokeOthers(t);
        }
    }

    private void paymentChange(Conn c, JsonObject d) {
        String err = "core.order.paymenttypechange.error";
        State.Trip t = trip(c, d, "id");
        if (t == null || t.status >= 80) {
            c.send(err, error(404, "No active order with this id."));
            return;
        }
        JsonObject business = Json.obj(d, "business_account");
        JsonObject payment = payment(st.users.get(t.clientId), Json.obj(d, "payment_type"), business);
        if (payment == null) {
            c.send(err, error(422, "This payment method can't be used."));
            return;
        }
        t.paymentType = payment;
        t.business = payment.get("id").getAsLong() == State.BUSINESS ? st.companies.get(Json.num(business, "id", -1)) : null;
        toClient(t, "core.order.paymenttypechange.success");
        toDriver(t, c.driver() ? "core.order.paymenttypechange.success" : "core.order.paymenttypechange", st.orderJson(t));
    }

    private void routeChange(Conn c, JsonObject d) {
        String err = "core.order.routepointschange.error";
        State.Trip t = trip(c, d, "id");
        if (t == null || t.status >= 70 || c.driver()) {
            c.send(err, error(404, "No active order with this id."));
            return;
        }
        JsonArray rps = Json.arr(d, "route_points");
        if (rps.size() == 0 || Geo.points(rps).size() != rps.size()) {
            c.send(err, error(422, "The route needs at least the pickup point."));
            return;
        }
        long passed = t.status >= 60 ? t.routePointIndex : 0;
        t.routePoints = routePoints(rps, t.routePoints, passed);
        t.routePointIndex = Math.min(t.routePointIndex, t.routePoints.size() - 1);
        price(t);
        toClient(t, "core.order.routepointschange.success");
        toDriver(t, "core.order.routepointschange", st.orderJson(t));
        // The trip sheet takes a new price only from the taximeter's calculation: before the pickup,
        // that of the whole new route (its estimate); on the way, that of the route so far.
        toUser(t.clientId, false, "taximeter.order.pricecalculation.incremented",
                o("calculation", st.costJson(t, false, t.status < 60 ? t.routePoints.size() - 1 : t.routePointIndex)));
    }

    private void share(Conn c, JsonObject d, boolean start) {
        String event = "core.order.client.share.location." + (start ? "start" : "stop");
        State.Trip t = trip(c, d, "order_id");
        if (t == null || c.driver() || t.status >= 80) {
            c.send(event + ".error", error(404, "No active order with this id."));
            return;
        }
        t.userFollowed = start;
        c.send(event + ".success", o("order_id", t.id));
    }

    private void locationReport(Conn c, JsonElement data) {
        JsonArray list = data == null ? new JsonArray() : data.isJsonArray() ? data.getAsJsonArray() : Json.arr(data.getAsJsonObject(), "data");
        if (list.size() == 0 || !list.get(list.size() - 1).isJsonObject()) return;
        JsonObject last = list.get(list.size() - 1).getAsJsonObject();
        last.addProperty("server_time", Json.time(State.now()));
        st.users.get(c.uid()).lastPosition = last;
        State.Trip t = st.activeTrip(c.uid(), c.driver());
        if (t == null) return;
        if (c.driver()) {
            t.position = last;
            toUser(t.clientId, false, "core.order.user.location", a(last));
        } else if (t.userFollowed) {
            t.clientPosition = last;
            toDriver(t, "core.order.user.location", a(last));
        }
    }

    private void rate(Conn c, JsonObject d, boolean accept) {
        String event = accept ? "order.rating.accept" : "order.rating.deny";
        State.Trip t = trip(c, d, "order_id");
        if (t == null || t.status != 80) {
            c.send(event + ".error", error(404, "No completed trip with this id."));
            return;
        }
        if (accept) {
            int stars = (int) Json.num(d, "rating", 0);
            if (stars < 1 || stars > 5) {
                c.send(event + ".error", error(422, "The rating must be from 1 to 5."));
                return;
            }
            st.rate(st.users.get(c.uid()), t, stars, Json.str(d, "comment"), Json.arr(d, "endorsements"), Json.arr(d, "rating_reasons"));
        } else if (!c.driver()) {
            t.clientSkippedRating = true;
        }
        c.send(event + ".success", o("order_id", t.id));
    }

    // ------------------------------------------------------------------ driver: shift and order steps

    JsonObject shiftJson(State.User u, State.Shift s) {
        int count = 0, total = 0;
        double sum = 0;
        JsonArray orders = new JsonArray();
        for (State.Trip t : st.trips.values()) {
            if (t.driverId == null || t.driverId != u.id) continue;
            if (t.status == 80) total++;
            if (s != null && t.status == 80 && t.shiftId != null && t.shiftId == s.id) {
                count++;
                sum += t.finalPrice;
            }
            if (t.status < 80) orders.add(st.orderJson(t));
        }
        long working = s == null ? 0 : ((s.closedAt == null ? State.now() : s.closedAt) - s.openedAt) / 1000;
        boolean open = s != null && s.closedAt == null;
        return o("id", s == null ? 0 : s.id, "driver", st.driverJson(u), "car", u.car, "state", open ? 1 : 0, "status", open ? 1 : 0,
                "is_closed", !open, "currency", st.currency, "stats", o("orders_count", count, "total_orders_count", total,
                        "final_price_sum", sum, "rating", st.ratingOf(u.id, "driver"), "performance_indicator", 100, "working_seconds", working),
                "orders", orders);
    }

    private void shiftOpen(Conn c) {
        State.User u = st.users.get(c.uid());
        if (!c.driver() || !u.driver || u.car == null) {
            c.send("core.shift.open.error", error(403, "Only a driver with a car can open a shift."));
            return;
        }
        State.Shift s = st.openShift(u.id);
        if (s == null) {
            s = new State.Shift();
            s.id = st.id();
            s.driverId = u.id;
            s.openedAt = State.now();
            st.shifts.add(s);
        }
        toUser(u.id, true, "core.shift.open.success", shiftJson(u, s));
        for (State.Trip t : searching()) offer(t);
    }

    private void shiftClose(Conn c) {
        State.User u = st.users.get(c.uid());
        State.Shift s = st.openShift(u.id);
        if (!c.driver() || s == null) {
            c.send("core.shift.close.error", error(409, "No open shift."));
            return;
        }
        if (st.activeTrip(u.id, true) != null) {
            c.send("core.shift.close.error", error(409, "Finish the active order before closing the shift."));
            return;
        }
        s.closedAt = State.now();
        toUser(u.id, true, "core.shift.close.success", shiftJson(u, s));
    }

    private void claim(Conn c, JsonObject d) {
        State.Trip t = st.trips.get(Json.num(d, "order_id", -1));
        if (t == null || !c.driver()) return;
        if (t.status != 20 || t.driverId != null || !t.offeredTo.contains(c.uid()) || t.declinedBy.contains(c.uid())
                || st.openShift(c.uid()) == null || st.activeTrip(c.uid(), true) != null) {
            c.send("distribution.order.claim.declined", distribution(t));
            return;
        }
        JsonObject position = Json.obj(d, "position");
        State.User u = st.users.get(c.uid());
        assign(t, u, position != null ? position : u.lastPosition);
        st.setStatus(t, 30);
        st.setStatus(t, 40);
        toUser(u.id, true, "distribution.order.claim.success", distribution(t));
        toUser(u.id, true, "distribution.order.confirmed", distribution(t));
        // The driver's state now holds the order: the app opens its active order from this snapshot.
        toUser(u.id, true, "core.shift.state", shiftJson(u, st.openShift(u.id)));
        revokeOthers(t);
        toClient(t, "core.order.driver.found");
    }

    private void decline(Conn c, JsonObject d, boolean personal) {
        State.Trip t = st.trips.get(Json.num(d, "order_id", -1));
        if (t == null || !c.driver()) return;
        t.declinedBy.add(c.uid());
        if (personal) toUser(c.uid(), true, "core.order.deny", st.orderJson(t));
        else toUser(c.uid(), true, "distribution.order.declined", distribution(t));
        offer(t);
    }

    private void driverStep(Conn c, JsonObject d, String event) {
        State.Trip t = trip(c, d, "order_id");
        if (t == null || !c.driver() || t.simulated) {
            c.send(event + ".error", error(404, "No active order with this id."));
            return;
        }
        JsonObject position = Json.obj(d, "position");
        if (position != null) t.position = position;
        boolean ok = true;
        switch (event) {
            case "core.order.client.pickup":
                ok = t.status == 30 || t.status == 40;
                if (ok) atPickup(t);
                break;
            case "core.order.client.picked":
                ok = t.status == 50;
                if (ok) picked(t);
                break;
            default:
                ok = t.status == 60;
                if (ok) atDestination(t);
        }
        if (!ok) {
            c.send(event + ".error", error(409, "The order is " + State.statusName(t.status) + "."));
            return;
        }
        toUser(c.uid(), true, event + ".success", st.orderJson(t));
        toClient(t, event);
        if (t.status == 60) toDriver(t, "taximeter.order.pricecalculation.started", o("calculation", st.costJson(t, false)));
        if (t.status == 70) toDriver(t, "taximeter.order.pricecalculation.confirm", o("data", priceInfo(t)));
    }

    private void markPoint(Conn c, JsonObject d) {
        String err = "core.order.markpoint.error";
        State.Trip t = trip(c, d, "order_id");
        if (t == null || !c.driver() || t.simulated || t.status != 60) {
            c.send(err, error(404, "No order on its way with this id."));
            return;
        }
        long pointId = Json.num(d, "point_id", -1);
        int index = -1;
        for (int i = 0; i < t.routePoints.size(); i++) {
            if (t.routePoints.get(i).getAsJsonObject().get("id").getAsLong() == pointId) index = i;
        }
        if (index < 0) {
            c.send(err, error(404, "The order has no such route point."));
            return;
        }
        JsonObject p = t.routePoints.get(index).getAsJsonObject();
        String type = String.valueOf(Json.str(d, "type"));
        if ("start".equals(type)) p.addProperty("started_at", Json.time(State.now()));
        else markStop(t, index);
        toUser(c.uid(), true, "core.order.markpoint.success", st.orderJson(t));
        toClient(t, "core.order.markpoint");
        JsonObject cost = o("calculation", st.costJson(t, false));
        toDriver(t, "taximeter.order.pricecalculation.incremented", cost);
        toUser(t.clientId, false, "taximeter.order.pricecalculation.incremented", cost);
    }

    private void priceConfirm(Conn c, JsonObject d) {
        String err = "taximeter.order.pricecalculation.confirm.error";
        State.Trip t = trip(c, d, "id");
        if (t == null || !c.driver() || t.status != 70) {
            c.send(err, error(404, "No order at its destination with this id."));
            return;
        }
        Double asked = Json.dbl(d, "driver_price");
        if (asked != null && t.region.allowEditPrice) {
            if (asked < 0 || asked > t.calculated * 1.5) {
                c.send(err, error(4023, "The price is too far from the calculated price."));
                return;
            }
            t.driverPrice = asked;
        }
        if (declineCards && "card".equals(t.paymentType.get("key").getAsString())) {
            c.send(err, error(402, "The card payment was declined."));
            // The client hears of it too: the app asks its user for another payment method.
            toUser(t.clientId, false, err, error(402, "The card payment was declined."));
            return;
        }
        c.send("taximeter.order.pricecalculation.confirm.success", o("data", priceInfo(t)));
        complete(t);
    }
}
