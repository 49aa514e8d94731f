// Stand-in for the deep-link service (Branch, not reachable here), written from what the app's Branch
// SDK (5.2.0) sends and reads: served by the backend stand-in on its HTTPS listener (the SDK speaks HTTPS only).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static stubs.backend.Json.o;

/**
 * Branch's API as the SDK and a link maker use it. POST v1/url makes a link (https://DOMAIN/id, or the
 * alias asked for) that keeps its data and analytics (channel, feature, campaign, stage, tags). POST
 * v1/install (first run) and v1/open open a session: when the app was opened by one of these links
 * (the SDK sends it as android_app_link_url), "data" carries that link's data, with the query
 * parameters of the clicked link added, as Branch adds them; otherwise it says no link was clicked.
 */
final class Links {
    /** The link domain of the app's Branch account (the manifest's intent filter takes its links). */
    static final String DOMAIN = "links.rides.example";
    private static final String[] ANALYTICS = {"channel", "feature", "campaign", "stage", "tags"};
    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private final Map<String, JsonObject> links = new HashMap<>();
    /** How many sessions each link opened, by link id. */
    private final Map<String, Integer> opens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long sessions;

    synchronized MockResponse dispatch(RecordedRequest r) {
        JsonObject body = Json.parse(r.getBody().clone().readUtf8());
        switch (r.getRequestUrl().encodedPath()) {
            case "/v1/url": {
                String url = make(body);
                return url == null ? error(409, "The alias is already taken by another link.") : json(o("url", url));
            }
            case "/v1/install": return json(open(body, true));
            case "/v1/open": return json(open(body, false));
            default: return error(404, "No such API: " + r.getRequestUrl().encodedPath());
        }
    }

    /** Makes a link holding the body's data and analytics; null when its alias names another link. */
    synchronized String make(JsonObject body) {
        JsonElement given = body.get("data");
        JsonObject data = given == null || given.isJsonNull() ? new JsonObject()
                : given.isJsonPrimitive() ? Json.parse(given.getAsString()) : given.getAsJsonObject().deepCopy();
        JsonObject link = o("data", data);
        for (String key : ANALYTICS) if (body.has(key)) link.add("~" + key, body.get(key));
        String alias = Json.str(body, "alias");
        String id = alias == null || alias.isEmpty() ? newId() : alias;
        JsonObject taken = links.get(id);
        if (taken != null && !taken.equals(link)) return null;
        link.addProperty("~id", id);
        links.put(id, link);
        return "https://" + DOMAIN + "/" + id;
    }

    /** How many sessions of the app the link opened. */
    synchronized int opens(String link) {
        HttpUrl url = HttpUrl.parse(link);
        return url == null ? 0 : opens.getOrDefault(url.pathSegments().get(0), 0);
    }

    private JsonObject open(JsonObject body, boolean install) {
        String bundle = token(Json.str(body, "randomized_bundle_token"));
        String device = token(Json.str(body, "randomized_device_token"));
        String clicked = Json.str(body, "android_app_link_url");
        if (clicked == null) clicked = Json.str(body, "external_intent_uri");
        HttpUrl url = clicked == null ? null : HttpUrl.parse(clicked);
        JsonObject link = url != null && DOMAIN.equals(url.host()) && !url.pathSegments().get(0).isEmpty()
                ? links.get(url.pathSegments().get(0)) : null;
        JsonObject data;
        if (link != null) opens.merge(url.pathSegments().get(0), 1, Integer::sum);
        if (link == null) {
            data = o("+clicked_branch_link", false, "+is_first_session", install);
        } else {
            data = link.getAsJsonObject("data").deepCopy();
            for (String name : url.queryParameterNames()) data.addProperty(name, url.queryParameter(name));
            for (Map.Entry<String, JsonElement> e : link.entrySet()) if (e.getKey().startsWith("~")) data.add(e.getKey(), e.getValue());
            data.addProperty("~referring_link", clicked);
            data.addProperty("+clicked_branch_link", true);
            data.addProperty("+match_guaranteed", true);
            data.addProperty("+click_timestamp", System.currentTimeMillis() / 1000);
            data.addProperty("+is_first_session", install);
        }
        return o("session_id", String.valueOf(++sessions), "randomized_bundle_token", bundle,
                "randomized_device_token", device, "link", "https://" + DOMAIN + "?%24randomized_bundle_token=" + bundle,
                "data", data.toString());
    }

    /** The app's token when it has one (the SDK sends "bnc_no_value" before the first session). */
    private String token(String sent) {
        return sent == null || sent.isEmpty() || sent.startsWith("bnc_") ? newId() + newId() : sent;
    }

    private String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 11; i++) id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse error(int status, String message) {
        return json(o("error", o("code", status, "message", message))).setResponseCode(status);
    }
}
