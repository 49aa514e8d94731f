// Stand-in for the app's backend (not served anywhere), written from the app's calls: the in-memory
// state (catalogue of regions and tariffs, users, tokens, SMS codes, addresses, cards, wallets,
// business accounts, trips, ratings, shifts) and the JSON shapes the app's entity classes read.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.backend.Json.a;
import static stubs.backend.Json.o;

final class State {
    static final String BUSINESS_CODE = "ACME2024", BUSINESS_PIN = "4321";
    static final double OPTION_PRICE = 10, SERVICE_FEE = 0.15;
    static final int CASH = 1, CARD = 2, WALLET = 3, BUSINESS = 4;

    final String base;
    final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    State(String base) {
        this.base = base;
        regions.add(new Region(1, "Chișinău", 47.0105, 28.8638, 1.0, false,
                new double[][]{{46.90, 28.70}, {46.90, 29.00}, {47.10, 29.00}, {47.10, 28.70}},
                new double[][]{{46.96, 28.77}, {46.96, 28.92}, {47.07, 28.92}, {47.07, 28.77}}));
        regions.add(new Region(2, "Bălți", 47.7615, 27.9290, 0.8, true,
                new double[][]{{47.70, 27.85}, {47.70, 28.00}, {47.82, 28.00}, {47.82, 27.85}},
                new double[][]{{47.73, 27.89}, {47.73, 27.96}, {47.79, 27.96}, {47.79, 27.89}}));
        carClasses.add(carClass(1, "Economy", "Affordable everyday rides", 4, new double[]{20, 5, 1, 40}));
        carClasses.add(carClass(2, "Comfort", "Newer cars with more room", 4, new double[]{30, 7, 1.5, 60}));
        carClasses.add(carClass(3, "Van", "Up to seven passengers", 7, new double[]{40, 9, 2, 80}));
        options.add(named(1, "Child seat", "A child seat is fitted", "option", "child_seat"));
        options.add(named(2, "Pet friendly", "Travelling with a pet", "option", "pet"));
        options.add(named(3, "Air conditioning", "Air conditioning on", "wish", "air"));
        options.add(named(4, "Non-smoking", "Non-smoking driver", "wish", "no_smoking"));
        paymentTypes.add(paymentType(CASH, "Cash", "Pay the driver in cash", "cash"));
        paymentTypes.add(paymentType(CARD, "Card", "Pay with a saved card", "card"));
        paymentTypes.add(paymentType(WALLET, "Wallet", "Pay from the wallet balance", "wallet"));
        paymentTypes.add(paymentType(BUSINESS, "Business", "Charged to a business account", "business"));
        String[][] reasons = {{"driver_late", "Driver is late", "client", "false"}, {"changed_mind", "Changed my mind", "client", "false"},
                {"wrong_address", "Wrong pickup address", "client", "false"}, {"client_other", "Other", "client", "true"},
                {"client_no_show", "Client did not show up", "driver", "false"}, {"driver_other", "Other", "driver", "true"}};
        for (int i = 0; i < reasons.length; i++) {
            cancelReasons.add(o("id", i + 1, "name", reasons[i][1], "key", reasons[i][0], "type", reasons[i][2],
                    "required_comment", Boolean.parseBoolean(reasons[i][3])));
        }
        String[] endorsementNames = {"Clean car", "Great conversation", "Safe driving", "Good music"};
        for (int i = 0; i < endorsementNames.length; i++) {
            endorsements.add(o("id", i + 1, "name", endorsementNames[i], "icon", icon("endorsement" + (i + 1))));
        }
        String[][] reviewReasons = {{"Rude behaviour", "true"}, {"Dirty car", "false"}, {"Dangerous driving", "false"},
                {"Late pickup", "false"}, {"Long route", "false"}, {"Other", "true"}, {"Excellent service", "false"}};
        for (int i = 0; i < reviewReasons.length; i++) {
            reviewReasons(i + 1, reviewReasons[i][0], Boolean.parseBoolean(reviewReasons[i][1]));
        }
        promos.put("welcome10", o("id", 1, "code", "WELCOME10", "discount", 10, "discount_percent", true, "discount_max_value", 50));
        promos.put("ride20", o("id", 2, "code", "RIDE20", "discount", 20, "discount_percent", false));
        companies.put(1L, o("id", 1, "name", "Acme SRL", "regionId", 1));
        // The built-in driver plays the driver's side when no driver is online.
        bot = newUser("+37360000000");
        bot.firstName = "Ion";
        bot.lastName = "Rusu";
        makeDriver(bot);
    }

    // ------------------------------------------------------------------ catalogue

    static final class Region {
        final long id;
        final String name;
        final double centerLat, centerLng, factor;
        final boolean allowEditPrice;
        final double[][] area, city;

        Region(long id, String name, double lat, double lng, double factor, boolean allowEditPrice, double[][] area, double[][] city) {
            this.id = id;
            this.name = name;
            this.centerLat = lat;
            this.centerLng = lng;
            this.factor = factor;
            this.allowEditPrice = allowEditPrice;
            this.area = area;
            this.city = city;
        }
    }

    final List<Region> regions = new ArrayList<>();
    final List<JsonObject> carClasses = new ArrayList<>();
    final Map<Long, double[]> tariffs = new HashMap<>();
    final List<JsonObject> options = new ArrayList<>();
    final List<JsonObject> paymentTypes = new ArrayList<>();
    final List<JsonObject> cancelReasons = new ArrayList<>();
    final List<JsonObject> endorsements = new ArrayList<>();
    /** Reasons a client gives about a driver / a driver about a client, by star rating. */
    final Map<Integer, List<JsonObject>> reasonsAboutDriver = new LinkedHashMap<>(), reasonsAboutClient = new LinkedHashMap<>();
    final Map<String, JsonObject> promos = new HashMap<>();
    final Map<Long, JsonObject> companies = new HashMap<>();
    final JsonObject currency = o("code", "MDL", "short_name", "lei");

    String icon(String name) {
        return base + "/icons/" + name + ".png";
    }

    private JsonObject carClass(long id, String name, String description, int seats, double[] tariff) {
        tariffs.put(id, tariff);
        return o("id", id, "name", name, "description", description, "icon", icon("class" + id), "light_icon", icon("class" + id + "_light"),
                "short_description", description, "seats_nb", seats);
    }

    private JsonObject named(long id, String name, String description, String type, String icon) {
        return o("id", id, "name", name, "description", description, "type", type, "icon", icon(icon), "light_icon", icon(icon + "_light"));
    }

    private JsonObject paymentType(int id, String name, String description, String key) {
        return o("id", id, "name", name, "description", description, "key", key, "icon", icon(key), "light_icon", icon(key + "_light"));
    }

    private void reviewReasons(int id, String name, boolean comment) {
        for (int stars = 1; stars <= 5; stars++) {
            boolean good = name.startsWith("Excellent");
            if (good != (stars == 5)) continue;
            reasonsAboutDriver.computeIfAbsent(stars, k -> new ArrayList<>()).add(o("id", id, "name", name, "type", "driver", "required_comment", comment));
            if (!name.contains("car") && !name.contains("driving")) {
                reasonsAboutClient.computeIfAbsent(stars, k -> new ArrayList<>()).add(o("id", id, "name", name, "type", "client", "required_comment", comment));
            }
        }
    }

    Region region(long id) {
        for (Region r : regions) if (r.id == id) return r;
        return null;
    }

    /** The region whose area holds the point, or null outside every region. */
    Region regionAt(double lat, double lng) {
        for (Region r : regions) if (Geo.inside(lat, lng, r.area)) return r;
        return null;
    }

    JsonObject carClass(long id) {
        for (JsonObject c : carClasses) if (c.get("id").getAsLong() == id) return c;
        return null;
    }

    JsonObject paymentType(long id) {
        for (JsonObject p : paymentTypes) if (p.get("id").getAsLong() == id) return p.deepCopy();
        return null;
    }

    JsonObject option(long id) {
        for (JsonObject p : options) if (p.get("id").getAsLong() == id) return p;
        return null;
    }

    JsonObject cancelReason(long id) {
        for (JsonObject r : cancelReasons) if (r.get("id").getAsLong() == id) return r;
        return null;
    }

    /** The tariff of a car class in a region: base + per km + per minute + options, at least the minimum. */
    double price(Region r, long classId, double metres, double seconds, int optionCount) {
        double[] t = tariffs.getOrDefault(classId, tariffs.get(1L));
        double p = t[0] + t[1] * metres / 1000 + t[2] * seconds / 60 + OPTION_PRICE * optionCount;
        return Math.round(Math.max(t[3], p) * r.factor);
    }

    /** The price after a promo code (percent with a cap, or a fixed amount). */
    static double discounted(JsonObject promo, double price) {
        if (promo == null) return price;
        double d = promo.get("discount").getAsDouble();
        double off = promo.get("discount_percent").getAsBoolean() ? price * d / 100 : d;
        if (Json.has(promo, "discount_max_value")) off = Math.min(off, promo.get("discount_max_value").getAsDouble());
        return Math.max(0, Math.round(price - off));
    }

    JsonObject regionRef(Region r) {
        return o("id", r.id, "name", r.name);
    }

    static JsonObject area(double[][] ring) {
        JsonArray coords = new JsonArray();
        for (double[] p : ring) coords.add(a(p[1], p[0]));
        coords.add(a(ring[0][1], ring[0][0]));
        return o("type", "Polygon", "coordinates", a((Object) coords));
    }

    JsonObject metadataRegion(Region r) {
        return o("id", r.id, "name", r.name, "area", area(r.area), "city_area", area(r.city), "is_active", true,
                "faq_url", base + "/pages/faq", "chat_url", base + "/pages/chat", "terms_and_conditions_url", base + "/pages/terms",
                "privacy_policy_url", base + "/pages/privacy", "support_phone_number", "+37322000000",
                "classes", a(carClasses), "payment_types", a(paymentTypes), "endorsements", a(endorsements), "currency", currency,
                "cancel_reasons", a(cancelReasons), "options", a(options), "central_point", o("lat", r.centerLat, "lng", r.centerLng),
                "allow_edit_price", r.allowEditPrice);
    }

    // ------------------------------------------------------------------ people

    static final class User {
        long id;
        String phone, firstName = "", lastName = "", email, password, idno, photo, lang = "ro", freshchatRestoreId;
        String clientTheme, clientLanguage, driverOrderPosition = "top", currentRole = "client", driverCode;
        String createdAt, phoneVerifiedAt, emailVerifiedAt;
        /** The referral code ("refid") given when the account was made, if any. */
        String referredBy;
        boolean shareLiveLocation = true, showTripEstimate = true, clientPromo = true, driverPromo = true, driver, blocked, partnerIncomplete;
        /** What the app last reported: its permissions (app-permission) and each uploaded log file. */
        JsonObject permissionReport;
        final List<byte[]> logUploads = new ArrayList<>();
        List<String> clientNotifications = new ArrayList<>();
        List<Long> wishes = new ArrayList<>();
        List<Long> driverClasses = new ArrayList<>();
        Integer maxOrdersShow;
        JsonObject car;
        double wallet;
        final List<Tx> walletTx = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final Set<Long> businessIds = new LinkedHashSet<>();
        final List<JsonObject> addresses = new ArrayList<>();
        JsonObject lastPosition;
    }

    static final class Session {
        final long userId;
        final String role;

        Session(long userId, String role) {
            this.userId = userId;
            this.role = role;
        }
    }

    static final class Card {
        long id;
        String number, type, expire;
        boolean isDefault, confirmed;
    }

    static final class Tx {
        long id, at;
        String type, title, card;
        double amount;
        Long orderId;
    }

    final User bot;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> byPhone = new HashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final Map<String, String> photoTypes = new HashMap<>();

    synchronized long id() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    User user(String phone) {
        Long id = byPhone.get(phone);
        return id == null ? null : users.get(id);
    }

    User newUser(String phone) {
        User u = new User();
        u.id = id();
        u.phone = phone;
        u.createdAt = Json.time(now());
        users.put(u.id, u);
        byPhone.put(phone, u.id);
        return u;
    }

    String issueToken(User u, String role) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), new Session(u.id, role));
        return sb.toString();
    }

    String issueSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        return code;
    }

    /** Gives a user the driver's side: a car from the fleet, a driver code and every car class. */
    void makeDriver(User u) {
        if (u.driver) return;
        u.driver = true;
        u.driverCode = "D" + (1000 + u.id);
        String[][] fleet = {{"Dacia", "Logan", "White", "#FFFFFF"}, {"Toyota", "Prius", "Silver", "#C0C0C0"}, {"Skoda", "Octavia", "Black", "#000000"}};
        String[] c = fleet[(int) (u.id % fleet.length)];
        u.car = o("id", u.id, "brand", o("id", u.id % fleet.length + 1, "name", c[0]), "model", o("id", u.id % fleet.length + 11, "name", c[1]),
                "color", o("id", u.id % fleet.length + 21, "name", c[2], "color", c[3]), "engine", "1.5", "chassis", "sedan", "seats_nb", 4,
                "year", 2019, "registration_nb", String.format("C %s %03d", (char) ('A' + u.id % 26) + "B", u.id % 1000), "photo", null);
        for (JsonObject cc : carClasses) u.driverClasses.add(cc.get("id").getAsLong());
    }

    // ------------------------------------------------------------------ ratings

    static final class Rating {
        long id, orderId, givenBy, givenTo, at;
        int rating;
        String comment, type;
        List<Integer> endorsements = new ArrayList<>(), reasons = new ArrayList<>();
    }

    final List<Rating> ratings = new ArrayList<>();

    /** The average of the ratings a user got in a role ("client"/"driver"); 5 with none. */
    double ratingOf(long userId, String role) {
        double sum = 0;
        int n = 0;
        for (Rating r : ratings) {
            if (r.givenTo == userId && role.equals(r.type)) {
                sum += r.rating;
                n++;
            }
        }
        return n == 0 ? 5.0 : Math.round(sum / n * 100) / 100.0;
    }

    JsonObject ratingJson(Rating r) {
        List<JsonObject> ends = new ArrayList<>(), reasons = new ArrayList<>();
        for (int e : r.endorsements) for (JsonObject x : endorsements) if (x.get("id").getAsInt() == e) ends.add(x);
        Map<Integer, List<JsonObject>> table = "driver".equals(r.type) ? reasonsAboutDriver : reasonsAboutClient;
        for (int id : r.reasons) {
            for (JsonObject x : table.getOrDefault(r.rating, new ArrayList<>())) if (x.get("id").getAsInt() == id) reasons.add(x);
        }
        return o("id", r.id, "rating", r.rating, "comment", r.comment, "order_id", r.orderId, "type", r.type, "given_by", r.givenBy,
                "given_to", r.givenTo, "created_at", Json.time(r.at), "endorsements", a(ends), "rating_reasons", a(reasons));
    }

    /** Stores a rating; the rated user must be the other side of the trip. */
    Rating rate(User by, Trip t, int stars, String comment, JsonArray endorsementIds, JsonArray reasonIds) {
        Rating r = new Rating();
        r.id = id();
        r.orderId = t.id;
        r.givenBy = by.id;
        boolean byClient = t.clientId == by.id;
        r.givenTo = byClient ? (t.driverId == null ? 0 : t.driverId) : t.clientId;
        r.type = byClient ? "driver" : "client";
        r.rating = Math.max(1, Math.min(5, stars));
        r.comment = comment;
        r.at = now();
        for (int i = 0; i < endorsementIds.size(); i++) r.endorsements.add(endorsementIds.get(i).getAsInt());
        for (int i = 0; i < reasonIds.size(); i++) r.reasons.add(reasonIds.get(i).getAsInt());
        ratings.removeIf(x -> x.orderId == t.id && x.givenBy == by.id);
        ratings.add(r);
        if (byClient) t.clientRating = r.rating;
        else t.driverRating = r.rating;
        return r;
    }

    // ------------------------------------------------------------------ user JSON

    int ridesOf(User u) {
        int n = 0;
        for (Trip t : trips.values()) {
            if (t.status == 80 && (t.clientId == u.id || (t.driverId != null && t.driverId == u.id))) n++;
        }
        return n;
    }

    JsonObject userJson(User u) {
        List<JsonObject> wishes = new ArrayList<>();
        for (long w : u.wishes) if (option(w) != null) wishes.add(option(w));
        List<JsonObject> classes = new ArrayList<>();
        for (long c : u.driverClasses) classes.add(o("id", c));
        // The app keeps the user's default card in this card payment method (no card: it orders in cash).
        JsonObject payment = paymentType(CARD);
        Card card = defaultCard(u);
        if (card != null) payment.add("card", cardJson(card));
        return o("id", u.id, "idno", u.idno, "first_name", u.firstName, "last_name", u.lastName, "lang", u.lang, "phone", u.phone,
                "email", u.email, "has_password", u.password != null, "profile_picture", u.photo, "email_verified_at", u.emailVerifiedAt,
                "phone_verified_at", u.phoneVerifiedAt, "rating", o("client", ratingOf(u.id, "client"), "driver", ratingOf(u.id, "driver")),
                "blocked", u.blocked, "block", u.blocked ? o("id", u.id, "blocking_reason", o("id", 1, "name", "Blocked", "description", "Blocked by support",
                        "type", "driver", "key", "blocked", "actions", "chat"), "blocked_until", Json.time(now() + 86400000L), "blocking_comment", null) : null, "performance_indicator", 100, "car", u.car, "code", u.driverCode, "rides_number", ridesOf(u),
                "options", a(wishes), "wishes", a(wishes), "share_live_location", u.shareLiveLocation, "show_trip_estimate", u.showTripEstimate,
                "client_promo_notifications", u.clientPromo, "driver_promo_notifications", u.driverPromo,
                "client_account_notifications", a(u.clientNotifications), "driver_account_notifications", a(),
                "freshchatRestoreId", u.freshchatRestoreId, "driver_new_order_position", u.driverOrderPosition, "payment_method", payment,
                "classes", u.driver ? a(classes) : null, "max_orders_show", u.maxOrdersShow, "is_independent_driver", u.driver ? true : null,
                "current_role", u.currentRole, "profile_status", u.driver ? (u.partnerIncomplete ? "partner_incomplete" : "partner_complete") : null,
                "referral", "R" + u.id, "referral_url", base + "/share?ref=R" + u.id);
    }

    JsonObject driverJson(User u) {
        return o("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "profile_picture", u.photo, "phone", u.phone,
                "rating", ratingOf(u.id, "driver"), "performance_indicator", 100);
    }

    JsonObject clientJson(User u) {
        return o("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "profile_picture", u.photo, "phone", u.phone,
                "rating", String.valueOf(ratingOf(u.id, "client")));
    }

    // ------------------------------------------------------------------ cards and wallet

    Card defaultCard(User u) {
        for (Card c : u.cards) if (c.confirmed && c.isDefault) return c;
        return null;
    }

    JsonObject cardJson(Card c) {
        return o("id", c.id, "number", c.number, "type", c.type, "expire", c.expire, "is_default", c.isDefault);
    }

    JsonArray cardsJson(User u) {
        JsonArray out = new JsonArray();
        for (Card c : u.cards) if (c.confirmed) out.add(cardJson(c));
        return out;
    }

    JsonObject walletJson(User u) {
        return o("id", u.id, "balance", Math.round(u.wallet * 100) / 100.0, "currency", currency.get("code").getAsString());
    }

    Tx addTx(User u, String type, String title, double amount, Long orderId, String card) {
        Tx tx = new Tx();
        tx.id = id();
        tx.at = now();
        tx.type = type;
        tx.title = title;
        tx.amount = amount;
        tx.orderId = orderId;
        tx.card = card;
        u.wallet += amount;
        u.walletTx.add(tx);
        return tx;
    }

    // ------------------------------------------------------------------ trips and shifts

    static final class Trip {
        long id, clientId, createdAt, routePointIndex, acceptedAt, pickedAt;
        String uuid, comment;
        Region region;
        int status;
        JsonArray routePoints, options;
        Long driverId, shiftId, closedAt, pickupEta;
        boolean simulated, userFollowed, clientSkippedRating;
        JsonObject carClass, paymentType, business, cancelReason, promo, position, clientPosition;
        double distance, seconds, estimate, calculated, finalPrice;
        Double discountedEstimate, driverPrice;
        Integer clientRating, driverRating;
        final List<JsonObject> events = new ArrayList<>();
        final Set<Long> offeredTo = new LinkedHashSet<>(), declinedBy = new LinkedHashSet<>();
    }

    static final class Shift {
        long id, driverId, openedAt;
        Long closedAt;
    }

    final Map<Long, Trip> trips = new LinkedHashMap<>();
    final List<Shift> shifts = new ArrayList<>();

    static String statusName(int status) {
        switch (status) {
            case 10: return "created";
            case 15: return "manual_searching";
            case 20: return "searching";
            case 30: return "driver_found";
            case 40: return "driver_on_road";
            case 50: return "driver_on_spot";
            case 60: return "going_to_destination";
            case 70: return "at_destination";
            case 80: return "completed";
            case 90: return "not_completed";
            default: return "none";
        }
    }

    void setStatus(Trip t, int status) {
        t.status = status;
        t.events.add(o("id", id(), "type", status, "created_at", Json.time(now())));
    }

    Trip activeTrip(long userId, boolean asDriver) {
        for (Trip t : trips.values()) {
            boolean mine = asDriver ? t.driverId != null && t.driverId == userId : t.clientId == userId;
            if (mine && t.status < 80) return t;
        }
        return null;
    }

    Shift openShift(long driverId) {
        for (Shift s : shifts) if (s.driverId == driverId && s.closedAt == null) return s;
        return null;
    }

    /** The Cost the taximeter reports: distance covered so far along the route and the price for it. */
    JsonObject costJson(Trip t, boolean finished) {
        return costJson(t, finished, t.routePointIndex);
    }

    /** As above, over the route up to the point of this index. */
    JsonObject costJson(Trip t, boolean finished, long upTo) {
        JsonArray route = new JsonArray();
        for (int i = 0; i < t.routePoints.size() && i <= upTo; i++) {
            JsonObject p = t.routePoints.get(i).getAsJsonObject();
            route.add(o("latitude", p.get("latitude"), "longitude", p.get("longitude")));
        }
        double metres = finished ? t.distance : Geo.length(Geo.points(route));
        double seconds = metres / Geo.SPEED;
        double calc = finished ? t.calculated : price(t.region, t.carClass.get("id").getAsLong(), metres, seconds, t.options.size());
        return o("order_id", t.id, "is_finished", finished, "route", route, "created_at", Json.time(t.pickedAt == 0 ? t.createdAt : t.pickedAt),
                "closed_at", t.closedAt == null ? null : Json.time(t.closedAt), "pricing_id", t.carClass.get("id"), "driver_id", t.driverId,
                "client_id", t.clientId, "company_id", 0, "car_class_id", t.carClass.get("id"), "region_id", t.region.id, "is_outside", false,
                "final_price", Json.money(finished ? t.finalPrice : discounted(t.promo, calc)), "calculated_price", Json.money(calc),
                "discounted_calculated_price", t.promo == null ? null : Json.money(discounted(t.promo, calc)), "total_seconds", Json.money(seconds),
                "total_meters", Math.round(metres), "driver_asking", t.driverPrice == null ? 0 : t.driverPrice);
    }

    JsonObject orderJson(Trip t) {
        return orderJson(t, "driver");
    }

    /** The order as one side of the trip ("client" or "driver") gets it: with that side's cancel reasons only. */
    JsonObject orderJson(Trip t, String side) {
        User client = users.get(t.clientId);
        User driver = t.driverId == null ? null : users.get(t.driverId);
        List<JsonObject> reasons = new ArrayList<>(cancelReasons);
        reasons.removeIf(r -> !side.equals(r.get("type").getAsString()));
        Long left = t.pickupEta == null || t.status >= 50 ? null : Math.max(0, (t.pickupEta - now()) / 1000);
        return o("id", t.id, "unique_id", t.uuid, "region", regionRef(t.region), "status", o("id", t.status, "name", statusName(t.status)),
                // The app reads route_point_index as the id of the route point the trip is at (not its position).
                "route_point_index", t.routePoints.get((int) t.routePointIndex).getAsJsonObject().get("id"), "route_points", t.routePoints, "client", clientJson(client), "options", t.options,
                "car_class", t.carClass, "payment_type", t.paymentType, "is_user_followed", t.userFollowed, "cancel_reason", t.cancelReason,
                "estimate", Json.money(t.estimate), "discounted_estimate", t.discountedEstimate == null ? null : Json.money(t.discountedEstimate),
                "can_cancel", t.status < 60, "order_cancel_reasons", a(reasons), "comment", t.comment, "position", t.position,
                "events", a(t.events), "driver", driver == null ? null : driverJson(driver), "car", driver == null ? null : driver.car,
                "shift_id", t.shiftId, "currency", currency, "estimated_pick_up_time", t.pickupEta == null ? null : Json.time(t.pickupEta),
                "estimated_pick_up_time_left", left, "promocode", t.promo, "calculation", t.pickedAt == 0 ? null : costJson(t, t.status == 80),
                "performance_prediction", o("positive_action_points", 5, "negative_action_points", 10, "negative_action_points_on_cancellation", 20),
                "business_account", t.business, "has_surcharge", false);
    }

    /** A served trip as the history screens read it (TripHistory), seen by the given user. */
    JsonObject historyJson(Trip t, long viewer) {
        User client = users.get(t.clientId);
        User driver = users.get(t.driverId);
        boolean asClient = t.clientId == viewer;
        Rating given = null;
        for (Rating r : ratings) if (r.orderId == t.id && r.givenBy == viewer) given = r;
        Map<Integer, List<JsonObject>> table = asClient ? reasonsAboutDriver : reasonsAboutClient;
        List<JsonObject> allReasons = new ArrayList<>();
        // Each reason once (the star counts share them), without the 5-star praise.
        for (Map.Entry<Integer, List<JsonObject>> e : table.entrySet()) {
            for (JsonObject x : e.getValue()) if (e.getKey() < 5 && !allReasons.contains(x)) allReasons.add(x);
        }
        JsonObject givenJson = given == null ? null : ratingJson(given);
        return o("id", t.id, "driver", driverJson(driver), "car", driver.car, "client", clientJson(client), "route_points", t.routePoints,
                "status", o("id", t.status, "name", statusName(t.status)), "region", regionRef(t.region), "created_at", Json.time(t.createdAt),
                "closed_at", t.closedAt == null ? null : Json.time(t.closedAt), "final_price", t.finalPrice, "calculated_price", t.calculated,
                "driver_price", t.driverPrice, "rating", given == null ? null : given.rating,
                "rating_options", o("rating_reasons", a(allReasons), "endorsements", a(endorsements)),
                "endorsements", givenJson == null ? a() : givenJson.get("endorsements"), "options", t.options, "car_class", t.carClass,
                "payment_type", t.paymentType, "currency", currency, "comment", t.comment);
    }
}
