// Stand-in for the app's backend (not served anywhere), written from the app's calls: one local
// server for the auth API (/auth/), the app API (/app/), the WebSocket (/ws), the GraphHopper route
// (/route) and the pages and files the app opens (3-D Secure page, photos, icons, region pages), and
// on the next port, over HTTPS, the deep-link service's API (Branch, see Links).
// In-memory state; listens on 127.0.0.1 only. Start: java stubs.backend.BackendServer [port].
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

import static stubs.backend.Json.a;
import static stubs.backend.Json.o;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8787;
    /** The business account a client can join (POST business-accounts with this code and PIN). */
    public static final String BUSINESS_CODE = State.BUSINESS_CODE, BUSINESS_PIN = State.BUSINESS_PIN;
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final int port;
    private final MockWebServer server = new MockWebServer();
    /** The deep-link service (Branch's API), over HTTPS on the next port. */
    private final MockWebServer linkServer = new MockWebServer();
    private final Links links = new Links();
    /** The HTTPS listener's certificate, for localhost, made anew for each server. */
    private final HeldCertificate certificate = new HeldCertificate.Builder()
            .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
    private final State st;
    private final Geo geo = new Geo();
    private final TripEngine trips;
    private final Map<String, State.Card> pendingCards = new HashMap<>();
    private final Map<String, Long> pendingOwners = new HashMap<>();
    private final Map<String, byte[]> icons = new HashMap<>();
    private Thread drain, linkDrain;

    public BackendServer() {
        this(DEFAULT_PORT);
    }

    public BackendServer(int port) {
        this.port = port;
        this.st = new State("http://localhost:" + port);
        this.trips = new TripEngine(st);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in on http://localhost:" + s.port + "/ (auth /auth/, app /app/, WebSocket /ws, GraphHopper /route)"
                + " and " + s.linkApiUrl() + " (Branch API, with a certificate of its own)");
        Thread.currentThread().join();
    }

    public void start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        MOCK_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        // MockWebServer keeps every request for takeRequest(); this thread drops them.
        drain = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) server.takeRequest();
            } catch (InterruptedException ignored) {
                // stopping
            }
        }, "backend-drain");
        drain.setDaemon(true);
        drain.start();
        linkServer.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        linkServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return links.dispatch(request);
            }
        });
        linkServer.start(InetAddress.getByName("127.0.0.1"), port + 1);
        linkDrain = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) linkServer.takeRequest();
            } catch (InterruptedException ignored) {
                // stopping
            }
        }, "backend-link-drain");
        linkDrain.setDaemon(true);
        linkDrain.start();
    }

    public void stop() {
        trips.stop();
        if (drain != null) drain.interrupt();
        if (linkDrain != null) linkDrain.interrupt();
        try {
            server.shutdown();
            linkServer.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    /** The base URL of the deep-link service's API (Branch's), for the SDK's Branch.setAPIUrl. */
    public String linkApiUrl() {
        return "https://localhost:" + (port + 1) + "/";
    }

    /** Sockets of a client that trusts this run's certificate of the HTTPS listener. */
    public SSLSocketFactory trustingSocketFactory() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory();
    }

    /**
     * Test set-up: a link of the app's deep-link service holding the data, as the service's link API
     * (POST v1/url) makes it for a marketer; returns its URL.
     */
    public String link(JsonObject data) {
        return links.make(Json.o("data", data));
    }

    /** How many sessions of the app the deep link opened (each tap on it that reached the app). */
    public int linkOpens(String link) {
        return links.opens(link);
    }

    public int getPort() {
        return port;
    }

    /** The last SMS code sent to the phone (login code or reset code), or null. */
    public String lastSmsCode(String phone) {
        synchronized (st) {
            return st.lastSms.get(phone);
        }
    }

    /** The referral code that the user's sign-up carried ("refid"), or null. */
    public String referralOf(String phone) {
        synchronized (st) {
            State.User u = st.user(phone);
            return u == null ? null : u.referredBy;
        }
    }

    /** The status id (OrderStatus value) of the client's latest trip, or 0 without one. */
    public int lastTripStatus(String clientPhone) {
        synchronized (st) {
            State.User u = st.user(clientPhone);
            int status = 0;
            for (State.Trip t : st.trips.values()) if (u != null && t.clientId == u.id) status = t.status;
            return status;
        }
    }

    /** Whether the client skipped rating the driver of its latest trip (order.rating.deny). */
    public boolean ratingSkipped(String clientPhone) {
        synchronized (st) {
            State.User u = st.user(clientPhone);
            boolean skipped = false;
            for (State.Trip t : st.trips.values()) if (u != null && t.clientId == u.id) skipped = t.clientSkippedRating;
            return skipped;
        }
    }

    /**
     * Test set-up: a trip of the client's past (the client is created when the phone is new), ordered over the
     * points (latitude, longitude), each named as reverse geocoding names it, and served by the built-in driver.
     * Returns the trip's id.
     */
    public long serveTrip(String clientPhone, double[]... points) {
        synchronized (st) {
            State.User u = st.user(clientPhone) != null ? st.user(clientPhone) : st.newUser(clientPhone);
            return trips.serve(u, namedRoute(points)).id;
        }
    }

    /**
     * Test set-up: a trip of the driver's past (the driver must have switched to the driver's side; the
     * client is created when the phone is new), ordered over the points and paid in cash. Returns the trip's id.
     */
    public long serveDriverTrip(String driverPhone, String clientPhone, double[]... points) {
        synchronized (st) {
            State.User u = st.user(clientPhone) != null ? st.user(clientPhone) : st.newUser(clientPhone);
            return trips.serve(u, namedRoute(points), st.user(driverPhone)).id;
        }
    }

    /** The points (latitude, longitude) as route points, each named as reverse geocoding names it. */
    private JsonArray namedRoute(double[]... points) {
        JsonArray route = new JsonArray();
        for (double[] p : points) {
            List<JsonObject> found = geo.reverse(p[0], p[1], null);
            String name = found.isEmpty() ? null : found.get(0).get("title").getAsString();
            route.add(o("latitude", p[0], "longitude", p[1], "name", name, "address_name", name));
        }
        return route;
    }

    /** Test set-up: support blocks the user (GET me then says blocked, with the reason). */
    public void block(String phone) {
        synchronized (st) {
            st.user(phone).blocked = true;
        }
    }

    /** Test set-up: every card payment is declined (the price confirmation of a card trip fails, code 402). */
    public void declineCardPayments() {
        trips.declineCards = true;
    }

    /** Test set-up: the driver's partner profile lacks its documents (GET me says profile_status partner_incomplete). */
    public void partnerIncomplete(String phone) {
        synchronized (st) {
            st.user(phone).partnerIncomplete = true;
        }
    }

    /** The app-permission report the user's app sent last (JSON text), or null. */
    public String permissionReport(String phone) {
        synchronized (st) {
            State.User u = st.user(phone);
            return u == null || u.permissionReport == null ? null : u.permissionReport.toString();
        }
    }

    /** How many log files the user's app uploaded. */
    public int logUploads(String phone) {
        synchronized (st) {
            State.User u = st.user(phone);
            return u == null ? 0 : u.logUploads.size();
        }
    }

    /** The log file (zip) that the user's app uploaded last, or null. */
    public byte[] lastLogUpload(String phone) {
        synchronized (st) {
            State.User u = st.user(phone);
            return u == null || u.logUploads.isEmpty() ? null : u.logUploads.get(u.logUploads.size() - 1);
        }
    }

    /** The support chat's restore id that the user's app stored in the profile, or null. */
    public String freshchatRestoreId(String phone) {
        synchronized (st) {
            State.User u = st.user(phone);
            return u == null ? null : u.freshchatRestoreId;
        }
    }

    /** How many authenticated WebSockets the user has open in the role ("client" or "driver"). */
    public int sockets(String phone, String role) {
        synchronized (st) {
            State.User u = st.user(phone);
            return u == null ? 0 : trips.sockets(u.id, "driver".equals(role));
        }
    }

    /** When (epoch ms) the user's newest open WebSocket in the role ("client" or "driver") was authenticated; 0 when none is open. */
    public long socketSignedIn(String phone, String role) {
        synchronized (st) {
            State.User u = st.user(phone);
            return u == null ? 0 : trips.signedIn(u.id, "driver".equals(role));
        }
    }

    /** Test set-up: the stand-in closes the user's WebSockets, as a server restart does. */
    public void dropSockets(String phone) {
        synchronized (st) {
            State.User u = st.user(phone);
            if (u != null) trips.drop(u.id);
        }
    }

    /** Test set-up: the user's sessions end on the server (their tokens are refused from now on) and their WebSockets close. */
    public void endSessions(String phone) {
        synchronized (st) {
            State.User u = st.user(phone);
            st.tokens.values().removeIf(s -> s.userId == u.id);
            trips.drop(u.id);
        }
    }

    // ------------------------------------------------------------------ plumbing

    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject errors;

        ApiError(int status, String message, JsonObject errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    /** The app's error shape: {"message": ..., "errors": {field: [message]}}. */
    static ApiError fail(int status, String field, String message) {
        return new ApiError(status, message, field == null ? null : o(field, a(message)));
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse json(JsonElement body) {
        return json(200, body);
    }

    private static MockResponse html(int status, String title, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h2>" + esc(title) + "</h2>"
                        + body + "</body></html>");
    }

    private static MockResponse bytes(String type, byte[] data) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    MockResponse dispatch(RecordedRequest r) {
        try {
            HttpUrl url = r.getRequestUrl();
            List<String> seg = new ArrayList<>(url.pathSegments());
            seg.removeIf(String::isEmpty);
            if (seg.isEmpty()) return html(200, "Backend stand-in", "<p>auth /auth/, app /app/, WebSocket /ws, route /route</p>");
            String head = seg.remove(0);
            if ("graphhopper".equals(head) && !seg.isEmpty()) head = seg.remove(0);
            if (!seg.isEmpty() && seg.get(0).matches("v\\d+") && ("auth".equals(head) || "app".equals(head))) seg.remove(0);
            String path = String.join("/", seg);
            synchronized (st) {
                switch (head) {
                    case "ws": return webSocket(r);
                    case "route": return route(url);
                    case "auth": return auth(r, path);
                    case "app": return app(r, path, seg, url);
                    case "3ds": return threeDs(seg, url);
                    case "photos": return photo(path);
                    case "icons": return icon(path);
                    case "pages":
                    case "terms":   // the phone screen's terms and privacy links (strings terms_url, privacy_url)
                    case "privacy":
                    case "share":
                    case "neuro": return html(200, "Rides", "<p>" + esc(head + " " + path) + "</p><p>This page is served by the backend stand-in.</p>");
                    default: throw fail(404, null, "Not found.");
                }
            }
        } catch (ApiError e) {
            return json(e.status, o("message", e.getMessage(), "errors", e.errors));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, o("message", "Server error: " + e));
        }
    }

    private static JsonObject body(RecordedRequest r) {
        return Json.parse(r.getBody().clone().readUtf8());
    }

    private State.Session session(RecordedRequest r, boolean required) {
        String h = r.getHeader("Authorization");
        State.Session s = h != null && h.startsWith("Bearer ") ? st.tokens.get(h.substring(7).trim()) : null;
        if (s == null && required) throw fail(401, null, "Unauthenticated.");
        return s;
    }

    private State.User user(RecordedRequest r) {
        return st.users.get(session(r, true).userId);
    }

    private static String required(JsonObject b, String field, String message) {
        String v = Json.str(b, field);
        if (v == null || v.trim().isEmpty()) throw fail(422, field, message);
        return v.trim();
    }

    private void sms(String phone, String code) {
        String line = "SMS code for " + phone + ": " + code;
        System.out.println(line);
        System.out.flush();
        String log = System.getProperty("backend.smslog");
        if (log != null) {
            try {
                Files.write(Paths.get(log), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                System.err.println("backend: can't write " + log + ": " + e);
            }
        }
    }

    // ------------------------------------------------------------------ WebSocket and route

    private MockResponse webSocket(RecordedRequest r) {
        return new MockResponse().withWebSocketUpgrade(trips.connect(session(r, false)));
    }

    private MockResponse route(HttpUrl url) {
        List<double[]> points = new ArrayList<>();
        for (String p : url.queryParameterValues("point")) {
            String[] ll = p == null ? new String[0] : p.split(",");
            try {
                points.add(new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())});
            } catch (RuntimeException e) {
                return json(400, o("message", "Cannot parse point '" + p + "'"));
            }
        }
        if (points.size() < 2) return json(400, o("message", "At least 2 points have to be specified, but was:" + points.size()));
        return json(Geo.route(points));
    }

    // ------------------------------------------------------------------ auth API

    private static String phone(JsonObject b) {
        String p = required(b, "phone", "The phone field is required.").replaceAll("[^+0-9]", "");
        if (p.replace("+", "").length() < 6) throw fail(422, "phone", "The phone number is invalid.");
        return p;
    }

    private MockResponse auth(RecordedRequest r, String path) {
        JsonObject b = body(r);
        switch (path) {
            case "verify-phone": {
                String phone = phone(b);
                State.User u = st.user(phone);
                boolean hasPassword = u != null && u.password != null;
                if (hasPassword && !Boolean.TRUE.equals(Json.bool(b, "force_sms"))) {
                    return json(o("message", "Enter your password.", "next_step", "password", "has_password", true, "new_account", false));
                }
                sms(phone, st.issueSmsCode(phone));
                return json(o("message", "We sent a code by SMS to " + phone + ".", "next_step", "sms", "has_password", hasPassword, "new_account", u == null));
            }
            case "authenticate": {
                String phone = phone(b);
                String code = required(b, "code", "The code field is required.");
                if (!code.equals(st.smsCodes.get(phone))) throw fail(422, "code", "The code is invalid.");
                st.smsCodes.remove(phone);
                State.User u = st.user(phone);
                if (u == null) {
                    u = st.newUser(phone);
                    u.referredBy = Json.str(b, "refid");
                }
                u.phoneVerifiedAt = Json.time(State.now());
                return json(o("access_token", st.issueToken(u, u.currentRole)));
            }
            case "login": {
                String phone = phone(b);
                String password = required(b, "password", "The password field is required.");
                State.User u = st.user(phone);
                if (u == null) throw fail(422, "phone", "No account uses this phone number.");
                if (!password.equals(u.password)) throw fail(422, "password", "The password is incorrect.");
                return json(o("access_token", st.issueToken(u, u.currentRole)));
            }
            case "reset-password": {
                String phone = phone(b);
                State.User u = st.user(phone);
                if (u == null) throw fail(422, "phone", "No account uses this phone number.");
                u.password = null;
                sms(phone, st.issueSmsCode(phone));
                return json(o("message", "Your password was reset. Log in with the code we sent by SMS to " + phone + " and set a new one."));
            }
            case "role/switch": {
                String token = r.getHeader("Authorization") == null ? "" : r.getHeader("Authorization").replaceFirst("^Bearer ", "").trim();
                State.User u = user(r);
                String role = required(b, "role", "The role field is required.");
                if (!role.equals("client") && !role.equals("driver")) throw fail(422, "role", "The role must be client or driver.");
                if (role.equals("driver")) st.makeDriver(u);
                u.currentRole = role;
                st.tokens.remove(token);
                return json(o("success", true, "access_token", st.issueToken(u, role)));
            }
            default:
                throw fail(404, null, "Not found.");
        }
    }

    // ------------------------------------------------------------------ app API

    private MockResponse app(RecordedRequest r, String path, List<String> seg, HttpUrl url) {
        String method = r.getMethod();
        String first = seg.isEmpty() ? "" : seg.get(0);
        switch (first) {
            case "regions": {
                JsonArray taxi = new JsonArray();
                for (State.Region reg : st.regions) taxi.add(st.regionRef(reg));
                return json(o("taxi_regions", taxi, "rent_regions", a()));
            }
            case "search":
            case "reverse": return geocode(first, url);
            case "me": return json(o("user", st.userJson(user(r)), "default_tab", "ride"));
            case "my-profile": return profile(r, user(r));
            case "logs": {
                State.User u = user(r);
                byte[] file = new byte[0];
                for (Part p : multipart(r)) if ("file".equals(p.name)) file = p.data;
                if (file.length == 0) throw fail(422, "file", "The file field is required.");
                u.logUploads.add(file);
                System.out.println("backend: log upload from user " + u.id + ", " + file.length + " bytes");
                return json(o("message", "Log received (" + file.length + " bytes)."));
            }
            case "settings": return settings(r, user(r));
            case "metadata": return metadata(r);
            case "app-permission": {
                user(r).permissionReport = body(r);
                return json(o("message", "Permissions saved."));
            }
            case "addresses": return addresses(r, user(r), method, seg);
            case "client":
            case "driver": return history(user(r), first, seg, url);
            case "neuro": return json(neuro(user(r), true));
            case "getPaymentMethodsByRegion": return paymentMethods(user(r), url);
            case "credit-cards": return cards(r, user(r), method, seg);
            case "wallet": return topUp(r, user(r), seg);
            case "business-accounts": return joinBusiness(r, user(r));
            case "validate-promocode": return promo(r);
            case "ratings": return rate(r, user(r));
            case "driverEarnings": return earnings(user(r), url);
            case "driverTransactionsByDate": return driverTransactions(user(r), seg);
            case "textToSpeech": return speech(user(r), url);
            default: throw fail(404, null, "Not found: " + path);
        }
    }

    /**
     * The driver's spoken addresses (GET v1/textToSpeech?text=&lang=&response_type=stream): no speech engine
     * here, so the audio is silence as long as the text would take to say (WAV, 8 kHz, 8-bit mono).
     */
    private MockResponse speech(State.User u, HttpUrl url) {
        String text = url.queryParameter("text");
        if (text == null || text.trim().isEmpty()) throw fail(422, "text", "The text field is required.");
        int samples = 8000 * Math.min(10, 1 + text.length() / 15);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) wav.put((byte) 128);
        return bytes("audio/wav", wav.array());
    }

    private MockResponse geocode(String kind, HttpUrl url) {
        Double lat = parse(url.queryParameter("lat")), lng = parse(url.queryParameter("lng"));
        String layers = url.queryParameter("layers");
        List<JsonObject> found;
        String text;
        if (kind.equals("search")) {
            text = url.queryParameter("text") == null ? "" : url.queryParameter("text");
            found = geo.search(text, lat, lng, layers);
        } else {
            if (lat == null || lng == null) throw fail(422, "lat", "The lat and lng fields are required.");
            found = geo.reverse(lat, lng, layers);
            text = found.isEmpty() ? "" : found.get(0).get("title").getAsString();
        }
        JsonObject location = lat != null && lng != null ? o("lat", lat, "lng", lng) : o("lat", st.regions.get(0).centerLat, "lng", st.regions.get(0).centerLng);
        return json(o("response", o("text", text, "location", location, "address", a(found))));
    }

    private static Double parse(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static final class Part {
        String name, filename, type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static List<Part> multipart(RecordedRequest r) {
        MediaType type = MediaType.parse(String.valueOf(r.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) throw fail(422, null, "Expected a multipart body.");
        List<Part> parts = new ArrayList<>();
        try (MultipartReader reader = new MultipartReader(r.getBody().clone(), boundary)) {
            for (MultipartReader.Part p; (p = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(p.headers().get("Content-Disposition"));
                Part part = new Part();
                Matcher m = NAME.matcher(disposition);
                part.name = m.find() ? m.group(1) : "";
                Matcher f = FILENAME.matcher(disposition);
                part.filename = f.find() ? f.group(1) : null;
                part.type = p.headers().get("Content-Type");
                part.data = p.body().readByteArray();
                parts.add(part);
            }
        } catch (IOException e) {
            throw fail(422, null, "Malformed multipart body: " + e.getMessage());
        }
        return parts;
    }

    private MockResponse profile(RecordedRequest r, State.User u) {
        Map<String, String> f = new LinkedHashMap<>();
        Part photo = null;
        for (Part p : multipart(r)) {
            if (p.filename != null) {
                if ("profile_picture".equals(p.name)) photo = p;
            } else {
                f.put(p.name, p.text());
            }
        }
        JsonObject errors = new JsonObject();
        for (String name : new String[]{"first_name", "last_name"}) {
            if (f.containsKey(name) && f.get(name).trim().isEmpty()) {
                errors.add(name, a("The " + name.replace('_', ' ') + " field is required."));
            }
        }
        String email = f.get("email");
        if (email != null) {
            if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("email", a("The email must be a valid email address."));
            for (State.User other : st.users.values()) {
                if (other != u && email.trim().equalsIgnoreCase(other.email)) errors.add("email", a("The email has already been taken."));
            }
        }
        String password = f.get("password");
        if (password != null) {
            if (password.length() < 6) errors.add("password", a("The password must be at least 6 characters."));
            else if (f.containsKey("password_confirmation") && !password.equals(f.get("password_confirmation"))) {
                errors.add("password", a("The password confirmation does not match."));
            }
            if (u.password != null && !u.password.equals(f.get("old_password"))) errors.add("old_password", a("The old password is incorrect."));
        }
        String idno = f.get("idno");
        if (idno != null && !idno.trim().matches("\\d{13}")) errors.add("idno", a("The personal id must have 13 digits."));
        if (photo != null && photo.data.length == 0) errors.add("profile_picture", a("The picture is empty."));
        if (errors.size() > 0) {
            String first = errors.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsString();
            throw new ApiError(422, first, errors);
        }
        if (f.containsKey("first_name")) u.firstName = f.get("first_name").trim();
        if (f.containsKey("last_name")) u.lastName = f.get("last_name").trim();
        if (email != null) u.email = email.trim();
        if (password != null) u.password = password;
        if (idno != null) u.idno = idno.trim();
        if (f.containsKey("freshchatRestoreId")) u.freshchatRestoreId = f.get("freshchatRestoreId");
        if (photo != null) {
            String ext = photo.filename.contains(".") ? photo.filename.substring(photo.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "jpg";
            String name = u.id + "-" + st.id() + "." + ext.replaceAll("[^a-z0-9]", "");
            st.photos.put(name, photo.data);
            st.photoTypes.put(name, photo.type != null ? photo.type : "image/" + ("jpg".equals(ext) ? "jpeg" : ext));
            u.photo = st.base + "/photos/" + name;
        }
        return json(o("user", st.userJson(u)));
    }

    private MockResponse photo(String name) {
        byte[] data = st.photos.get(name);
        if (data == null) throw fail(404, null, "No such photo.");
        return bytes(st.photoTypes.get(name), data);
    }

    /** A small round icon in a colour derived from its name, so every icon URL of the catalogue loads. */
    private MockResponse icon(String name) {
        byte[] png = icons.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.6f, n.contains("light") ? 0.95f : 0.6f));
            g.fillOval(4, 4, 56, 56);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return bytes("image/png", png);
    }

    private MockResponse settings(RecordedRequest r, State.User u) {
        JsonObject b = body(r);
        if (Json.has(b, "wishes")) {
            List<Long> wishes = new ArrayList<>();
            for (JsonElement e : Json.arr(b, "wishes")) {
                if (st.option(e.getAsLong()) == null) throw fail(422, "wishes", "Unknown wish " + e + ".");
                wishes.add(e.getAsLong());
            }
            u.wishes = wishes;
        }
        if (Json.has(b, "classes")) {
            List<Long> classes = new ArrayList<>();
            for (JsonElement e : Json.arr(b, "classes")) {
                if (st.carClass(e.getAsLong()) == null) throw fail(422, "classes", "Unknown car class " + e + ".");
                classes.add(e.getAsLong());
            }
            if (classes.isEmpty()) throw fail(422, "classes", "Choose at least one car class.");
            u.driverClasses = classes;
        }
        String position = Json.str(b, "driver_new_order_position");
        if (position != null && !position.equals("top") && !position.equals("bottom")) throw fail(422, "driver_new_order_position", "Must be top or bottom.");
        String currency = Json.str(b, "currency");
        if (currency != null && !currency.equals(st.currency.get("code").getAsString())) throw fail(422, "currency", "Unknown currency.");
        if (Json.bool(b, "share_live_location") != null) u.shareLiveLocation = Json.bool(b, "share_live_location");
        if (Json.bool(b, "show_trip_estimate") != null) u.showTripEstimate = Json.bool(b, "show_trip_estimate");
        if (Json.bool(b, "client_promo_notifications") != null) u.clientPromo = Json.bool(b, "client_promo_notifications");
        if (Json.has(b, "client_account_notifications")) {
            u.clientNotifications = new ArrayList<>();
            for (JsonElement e : Json.arr(b, "client_account_notifications")) u.clientNotifications.add(e.getAsString());
        }
        if (Json.has(b, "client_theme")) u.clientTheme = Json.str(b, "client_theme");
        if (Json.has(b, "client_language")) u.lang = u.clientLanguage = Json.str(b, "client_language");
        if (position != null) u.driverOrderPosition = position;
        if (Json.has(b, "max_orders_show")) u.maxOrdersShow = (int) Json.num(b, "max_orders_show", 0);
        return json(o("user", st.userJson(u)));
    }

    private MockResponse metadata(RecordedRequest r) {
        JsonObject b = body(r);
        State.Session s = session(r, false);
        Double lat = Json.dbl(b, "lat"), lng = Json.dbl(b, "lng");
        if (lat == null || lng == null) {
            lat = parse(r.getHeader("X-LAT"));
            lng = parse(r.getHeader("X-LNG"));
        }
        State.Region region = null;
        if (Json.has(b, "region_id")) region = st.region(Json.num(b, "region_id", -1));
        else if (lat != null && lng != null) region = st.regionAt(lat, lng);
        Long build = parse(r.getHeader("Build-Number")) == null ? null : parse(r.getHeader("Build-Number")).longValue();
        boolean forceUpdate = build != null && build < Long.getLong("backend.minBuild", 0);
        JsonObject neuro = s == null ? null : o("balance", neuro(st.users.get(s.userId), false).get("balance"));
        // The drawer's marketing block: the way to the other role (its tap switches role).
        JsonObject marketing = s != null && "driver".equals(s.role)
                ? o("title", "Ride as a client", "text", "Switch back to ordering rides.", "image", st.icon("marketing_client"), "link", st.base + "/pages/ride")
                : o("title", "Drive with us", "text", "Earn with your car: switch to the driver's side.", "image", st.icon("marketing_driver"), "link", st.base + "/pages/drive");
        if (region == null) {
            JsonArray regions = new JsonArray();
            for (State.Region reg : st.regions) regions.add(st.regionRef(reg));
            // The point asked about (not a region's centre: the app moves its last location there).
            State.Region first = st.regions.get(0);
            JsonObject centre = lat != null && lng != null ? o("lat", lat, "lng", lng) : o("lat", first.centerLat, "lng", first.centerLng);
            return json(o("force-update", forceUpdate, "regions", regions, "central_point", centre, "neuro", neuro, "marketing_view", marketing));
        }
        return json(o("force-update", forceUpdate, "region", st.metadataRegion(region), "regions", a(),
                "central_point", o("lat", region.centerLat, "lng", region.centerLng), "neuro", neuro, "marketing_view", marketing));
    }

    private MockResponse addresses(RecordedRequest r, State.User u, String method, List<String> seg) {
        if (seg.size() == 1 && method.equals("GET")) return json(o("data", a(u.addresses)));
        if (seg.size() == 1 && method.equals("POST")) {
            JsonObject address = address(body(r), st.id());
            String type = address.getAsJsonObject("type").get("value").getAsString();
            if (type.equals("home") || type.equals("work")) {
                u.addresses.removeIf(x -> type.equals(x.getAsJsonObject("type").get("value").getAsString()));
            }
            u.addresses.add(address);
            return json(o("data", address));
        }
        long id;
        try {
            id = Long.parseLong(seg.get(1));
        } catch (RuntimeException e) {
            throw fail(404, null, "Not found.");
        }
        int index = -1;
        for (int i = 0; i < u.addresses.size(); i++) if (u.addresses.get(i).get("id").getAsLong() == id) index = i;
        if (index < 0) throw fail(404, "id", "No saved address with this id.");
        if (method.equals("PUT")) u.addresses.set(index, address(body(r), id));
        else if (method.equals("DELETE")) u.addresses.remove(index);
        else throw fail(405, null, "Method not allowed.");
        return json(o("data", a(u.addresses)));
    }

    private static JsonObject address(JsonObject b, long id) {
        String title = required(b, "title", "The title field is required.");
        JsonObject location = Json.obj(b, "location");
        if (location == null || Json.dbl(location, "lat") == null || Json.dbl(location, "lng") == null) {
            throw fail(422, "location", "The location field is required.");
        }
        String type = Json.str(b, "type") == null ? "custom" : Json.str(b, "type");
        if (!type.matches("custom|work|home|address|other")) throw fail(422, "type", "Unknown address type.");
        return o("id", id, "title", title, "subtitle", Json.str(b, "subtitle"), "location", o("lat", Json.dbl(location, "lat"), "lng", Json.dbl(location, "lng")),
                "alias", Json.str(b, "alias"), "type", o("key", "favourite", "value", type), "comment", Json.str(b, "comment"));
    }

    private MockResponse history(State.User u, String side, List<String> seg, HttpUrl url) {
        if (seg.size() < 2 || !seg.get(1).equals("my-orders")) throw fail(404, null, "Not found.");
        boolean asDriver = side.equals("driver");
        List<State.Trip> list = new ArrayList<>();
        for (State.Trip t : st.trips.values()) {
            boolean mine = asDriver ? t.driverId != null && t.driverId == u.id : t.clientId == u.id;
            if (mine && t.status >= 80 && t.driverId != null) list.add(t);
        }
        if (seg.size() > 2) {
            for (State.Trip t : list) if (seg.get(2).equals(String.valueOf(t.id))) return json(o("order", st.historyJson(t, u.id)));
            throw fail(404, "id", "No trip with this id.");
        }
        list.sort(Comparator.comparingLong((State.Trip t) -> t.createdAt).reversed());
        int limit = (int) Math.max(1, parseLong(url.queryParameter("limit"), 10));
        int page = (int) Math.max(1, parseLong(url.queryParameter("page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) data.add(st.historyJson(list.get(i), u.id));
        return json(o("data", data));
    }

    private static long parseLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Neuro credits: one credit per 10 lei of every completed trip as a client, valid 90 days. */
    private JsonObject neuro(State.User u, boolean full) {
        int balance = 0;
        JsonArray tx = new JsonArray();
        for (State.Trip t : st.trips.values()) {
            if (t.clientId != u.id || t.status != 80) continue;
            int credits = (int) Math.floor(t.finalPrice / 10);
            if (t.closedAt + 90L * 86400000 < State.now()) continue;
            balance += credits;
            tx.add(o("type", "earn", "amount", credits, "created_at", Json.time(t.closedAt), "expires_at", Json.time(t.closedAt + 90L * 86400000),
                    "platform_name", "Rides", "label", "Trip #" + t.id));
        }
        if (!full) return o("balance", balance);
        JsonObject platform = o("platform_name", "Partner shop", "cta_url", st.base + "/neuro/partner", "credits_ttl", "90 days",
                "monthly_operation_limit", 5, "amount", balance);
        return o("balance", balance, "transactions", tx, "operations", a(o("type", "spend", "label", "Spend credits",
                "details", "Use your credits with our partners.", "identifier", "partners", "platforms", a(platform))));
    }

    // ------------------------------------------------------------------ payments

    private MockResponse paymentMethods(State.User u, HttpUrl url) {
        State.Region region = st.region(parseLong(url.queryParameter("region_id"), -1));
        if (region == null) throw fail(404, "region_id", "Unknown region.");
        JsonArray business = new JsonArray();
        for (long id : u.businessIds) {
            JsonObject c = st.companies.get(id);
            if (c.get("regionId").getAsLong() == region.id) business.add(c);
        }
        return json(o("wallet", st.walletJson(u), "cash", o("payment_type", st.paymentType(State.CASH)),
                "credit_cards", o("payment_type", st.paymentType(State.CARD), "list", st.cardsJson(u)),
                "business_accounts", o("payment_type", st.paymentType(State.BUSINESS), "list", business),
                "can_top_up", st.defaultCard(u) != null, "provider", "stripe"));
    }

    private MockResponse cards(RecordedRequest r, State.User u, String method, List<String> seg) {
        if (seg.size() == 1 && method.equals("POST")) {
            JsonObject b = body(r);
            String session = Long.toHexString(st.random.nextLong() & Long.MAX_VALUE);
            pendingOwners.put(session, u.id);
            if (Json.has(b, "card_number")) pendingCards.put(session, card(b, st.id()));
            String url = st.base + "/3ds/" + session;
            return json(o("next_action", url, "url", url));
        }
        State.Card card = null;
        for (State.Card c : u.cards) if (c.confirmed && seg.get(1).equals(String.valueOf(c.id))) card = c;
        if (card == null) throw fail(404, "id", "No card with this id.");
        if (method.equals("DELETE") && seg.size() == 2) {
            u.cards.remove(card);
            if (card.isDefault && !u.cards.isEmpty()) u.cards.get(0).isDefault = true;
        } else if (method.equals("POST") && seg.size() == 3 && seg.get(2).equals("makeDefault")) {
            for (State.Card c : u.cards) c.isDefault = c == card;
        } else {
            throw fail(405, null, "Method not allowed.");
        }
        return json(o("credit_cards", st.cardsJson(u)));
    }

    /** A card from the add-card fields (Luhn-checked number, expiry not past, CVC of 3-4 digits). */
    private static State.Card card(JsonObject b, long id) {
        String number = String.valueOf(Json.str(b, "card_number")).replaceAll("[\\s-]", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) throw fail(422, "card_number", "The card number is invalid.");
        String type = number.startsWith("4") ? "visa" : number.matches("^(5[1-5]|2[2-7]).*") ? "mastercard" : null;
        if (type == null) throw fail(422, "card_number", "Only Visa and Mastercard cards are accepted.");
        int month = (int) parseLong(Json.str(b, "card_exp_month"), -1), year = (int) parseLong(Json.str(b, "card_exp_year"), -1);
        if (month < 1 || month > 12) throw fail(422, "card_exp_month", "The expiry month is invalid.");
        if (year >= 0 && year < 100) year += 2000;
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (year < now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1) {
            throw fail(422, "card_exp_year", "The card has expired.");
        }
        if (!String.valueOf(Json.str(b, "card_cvc")).matches("\\d{3,4}")) throw fail(422, "card_cvc", "The CVC is invalid.");
        State.Card c = new State.Card();
        c.id = id;
        // Masked as the app reads it ("4242 42xx xxxx 4242"; the app shows the part after the 10th character).
        StringBuilder masked = new StringBuilder(number.substring(0, 6));
        while (masked.length() < number.length() - 4) masked.append('x');
        c.number = masked.append(number.substring(number.length() - 4)).toString().replaceAll("(.{4})(?!$)", "$1 ");
        c.type = type;
        c.expire = String.format("%02d / %02d", month, year % 100);
        return c;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * The 3-D Secure page: /3ds/{session} shows the card (or a card form when the app sent no card
     * data) with two links, whose URLs contain the markers the app looks for:
     * /3ds/{session}/pay.backend.example/api/stripe/auth/true adds the card, .../false drops it.
     */
    private MockResponse threeDs(List<String> seg, HttpUrl url) {
        String session = seg.isEmpty() ? "" : seg.get(0);
        Long owner = pendingOwners.get(session);
        if (owner == null) return html(404, "Card verification", "<p>This verification has expired.</p>");
        String prefix = st.base + "/3ds/" + session;
        if (seg.size() >= 2 && seg.get(1).equals("submit")) {
            JsonObject b = o("card_number", url.queryParameter("card_number"), "card_exp_month", url.queryParameter("card_exp_month"),
                    "card_exp_year", url.queryParameter("card_exp_year"), "card_cvc", url.queryParameter("card_cvc"));
            try {
                pendingCards.put(session, card(b, st.id()));
            } catch (ApiError e) {
                return cardForm(prefix, e.getMessage());
            }
        } else if (seg.size() >= 2 && seg.get(seg.size() - 2).equals("auth")) {
            boolean ok = seg.get(seg.size() - 1).equals("true");
            State.Card card = pendingCards.remove(session);
            pendingOwners.remove(session);
            if (ok && card != null) {
                State.User u = st.users.get(owner);
                card.confirmed = true;
                card.isDefault = st.defaultCard(u) == null;
                u.cards.add(card);
                return html(200, "Card verified", "<p>The card " + esc(card.number) + " was added.</p>");
            }
            return html(200, "Card not verified", "<p>The card was not added.</p>");
        }
        State.Card card = pendingCards.get(session);
        if (card == null) return cardForm(prefix, null);
        return html(200, "Card verification", "<p>Confirm the card " + esc(card.type + " " + card.number + ", expires " + card.expire) + ".</p>"
                + "<p><a id=\"confirm\" href=\"" + prefix + "/pay.backend.example/api/stripe/auth/true\">Confirm</a></p>"
                + "<p><a id=\"decline\" href=\"" + prefix + "/pay.backend.example/api/stripe/auth/false\">Cancel</a></p>");
    }

    private static MockResponse cardForm(String prefix, String error) {
        return html(200, "Add a card", (error == null ? "" : "<p style=\"color:#b00\">" + esc(error) + "</p>")
                + "<form method=\"get\" action=\"" + prefix + "/submit\">"
                + "<p><input name=\"card_number\" placeholder=\"Card number\" inputmode=\"numeric\"></p>"
                + "<p><input name=\"card_exp_month\" placeholder=\"MM\" size=\"2\"> <input name=\"card_exp_year\" placeholder=\"YY\" size=\"2\">"
                + " <input name=\"card_cvc\" placeholder=\"CVC\" size=\"4\"></p><p><button type=\"submit\">Continue</button></p></form>"
                + "<p><a id=\"decline\" href=\"" + prefix + "/pay.backend.example/api/stripe/auth/false\">Cancel</a></p>");
    }

    private MockResponse topUp(RecordedRequest r, State.User u, List<String> seg) {
        if (seg.size() != 3 || !seg.get(2).equals("topup")) throw fail(404, null, "Not found.");
        if (!seg.get(1).equalsIgnoreCase(st.currency.get("code").getAsString())) throw fail(404, "currency", "No wallet in this currency.");
        Double amount = Json.dbl(body(r), "amount");
        if (amount == null || amount <= 0) throw fail(422, "amount", "The amount must be greater than 0.");
        if (amount > 10000) throw fail(422, "amount", "The amount may not be greater than 10000.");
        State.Card card = st.defaultCard(u);
        if (card == null) throw fail(422, "card", "Add a card to top up the wallet.");
        State.Tx tx = st.addTx(u, "topup", "Wallet top-up", amount, null, card.number);
        return json(o("wallet", st.walletJson(u), "transactions", o("id", tx.id, "type", "topup", "amount", Json.money(amount), "confirmed", true,
                "created_at", Json.time(tx.at), "meta", o("type", "card", "provider", "stripe", "topup_user_id", u.id, "card", card.number,
                        "transaction_id", "tx_" + tx.id, "description", "Wallet top-up"))));
    }

    private MockResponse joinBusiness(RecordedRequest r, State.User u) {
        JsonObject b = body(r);
        String code = required(b, "code", "The code field is required.");
        String pin = required(b, "pin", "The PIN field is required.");
        if (!code.equalsIgnoreCase(State.BUSINESS_CODE)) throw fail(422, "code", "No business account has this code.");
        if (!pin.equals(State.BUSINESS_PIN)) throw fail(422, "pin", "The PIN is incorrect.");
        u.businessIds.add(1L);
        return json(o("data", o("id", u.id * 100 + 1, "first_name", u.firstName, "last_name", u.lastName, "phone", u.phone, "status", "active")));
    }

    private MockResponse promo(RecordedRequest r) {
        JsonObject b = body(r);
        String code = required(b, "promo_code", "The promo code field is required.");
        JsonObject promo = st.promos.get(code.toLowerCase(Locale.ROOT));
        if (promo == null) throw fail(422, "promo_code", "The promo code is invalid.");
        JsonObject region = Json.obj(b, "region");
        if (region != null && st.region(Json.num(region, "id", -1)) == null) throw fail(422, "region", "Unknown region.");
        return json(o("promocode", promo, "currency", st.currency));
    }

    private MockResponse rate(RecordedRequest r, State.User u) {
        JsonObject b = body(r);
        State.Trip t = st.trips.get(Json.num(b, "order_id", -1));
        if (t == null || t.status != 80 || (t.clientId != u.id && (t.driverId == null || t.driverId != u.id))) {
            throw fail(404, "order_id", "No completed trip with this id.");
        }
        int stars = (int) Json.num(b, "rating", 0);
        if (stars < 1 || stars > 5) throw fail(422, "rating", "The rating must be from 1 to 5.");
        long other = t.clientId == u.id ? t.driverId : t.clientId;
        if (Json.num(b, "given_to", other) != other) throw fail(422, "given_to", "This user was not on the trip.");
        State.Rating rating = st.rate(u, t, stars, Json.str(b, "comment"), Json.arr(b, "endorsements"), Json.arr(b, "rating_reasons"));
        return json(o("rating", st.ratingJson(rating)));
    }

    // ------------------------------------------------------------------ driver money

    private MockResponse earnings(State.User u, HttpUrl url) {
        long today = Json.parseDay(Json.day(State.now()), 0);
        long begin = Json.parseDay(String.valueOf(url.queryParameter("ClosedAtBeginDate")), today - 6 * 86400000L);
        long end = Json.parseDay(String.valueOf(url.queryParameter("ClosedAtEndDate")), today) + 86400000L;
        if (end <= begin || end - begin > 366 * 86400000L) throw fail(422, "ClosedAtEndDate", "The period must be from 1 day to 1 year.");
        JsonArray daily = new JsonArray();
        for (long day = begin; day < end; day += 86400000L) daily.add(earningsFor(u, day, day + 86400000L));
        return json(o("currency", st.currency, "earnings_total", earningsFor(u, begin, end), "earnings_daily", daily));
    }

    private JsonObject earningsFor(State.User u, long from, long to) {
        double total = 0, cash = 0, card = 0, business = 0, fee = 0, onOrder = 0;
        int count = 0;
        for (State.Trip t : st.trips.values()) {
            if (t.driverId == null || t.driverId != u.id || t.status != 80 || t.closedAt < from || t.closedAt >= to) continue;
            count++;
            total += t.finalPrice;
            fee += Math.round(t.finalPrice * State.SERVICE_FEE * 100) / 100.0;
            String key = t.paymentType.get("key").getAsString();
            if (key.equals("cash")) cash += t.finalPrice;
            else if (key.equals("business")) business += t.finalPrice;
            else card += t.finalPrice;
            onOrder += (t.closedAt - t.acceptedAt) / 1000.0;
        }
        double online = 0;
        for (State.Shift s : st.shifts) {
            if (s.driverId != u.id) continue;
            long a = Math.max(from, s.openedAt), b = Math.min(to, s.closedAt == null ? State.now() : s.closedAt);
            if (b > a) online += (b - a) / 1000.0;
        }
        // Server times (yyyy-MM-dd'T'HH:mm:ss), as the app parses them: the period's first and last second.
        return o("start_date", Json.time(from), "end_date", Json.time(to - 1000), "amount_total", total, "amount_cash", cash, "amount_bank_card", card,
                "amount_ba", business, "service_fee", fee, "partner_fee", 0, "trips_count", count, "online_seconds", (int) online,
                "on_order_seconds", (int) onOrder);
    }

    private MockResponse driverTransactions(State.User u, List<String> seg) {
        if (seg.size() < 2 || !seg.get(1).equalsIgnoreCase(st.currency.get("code").getAsString())) throw fail(404, "currency", "No wallet in this currency.");
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        List<State.Tx> txs = new ArrayList<>(u.walletTx);
        txs.sort(Comparator.comparingLong((State.Tx t) -> t.at).reversed());
        for (State.Tx t : txs) {
            byDay.computeIfAbsent(Json.day(t.at), d -> new JsonArray()).add(o("id", t.id, "type", t.type, "amount", t.amount,
                    "created_at", Json.time(t.at), "confirmed", true, "title", t.title, "icon", st.icon("tx_" + t.type), "light_icon", st.icon("tx_" + t.type + "_light")));
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) days.add(o("date", e.getKey(), "transactions", e.getValue()));
        return json(o("balance", st.walletJson(u), "transactions", days));
    }
}
