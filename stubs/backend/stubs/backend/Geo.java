// Stand-in for the app's backend (not served anywhere), written from the app's calls: the address
// table behind search and reverse geocoding (addresses.tsv beside this file), distances, polygons
// and the GraphHopper-shaped route (straight segments between the given points).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Geo {
    /** City driving speed used for route times, m/s (30 km/h). */
    static final double SPEED = 30 / 3.6;
    /** Reverse geocoding looks this far around the point, metres. */
    static final double REVERSE_RADIUS = 1500;

    static final class Place {
        String layer, title, subtitle, city, street, house;
        double lat, lng;
        String index;
    }

    final List<Place> places = new ArrayList<>();

    Geo() {
        try (InputStream in = open()) {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t", -1);
                Place p = new Place();
                p.layer = f[0];
                p.title = f[1];
                p.subtitle = f[2];
                p.city = f[3];
                p.street = f[4];
                p.house = f[5].isEmpty() ? null : f[5];
                p.lat = Double.parseDouble(f[6]);
                p.lng = Double.parseDouble(f[7]);
                p.index = fold(p.title + " " + p.subtitle);
                places.add(p);
            }
        } catch (IOException e) {
            throw new IllegalStateException("address table not readable: " + e, e);
        }
    }

    /** The table: system property backend.addresses, the class path, or the source folder. */
    private static InputStream open() throws IOException {
        String path = System.getProperty("backend.addresses");
        if (path != null) return new FileInputStream(path);
        InputStream in = Geo.class.getResourceAsStream("addresses.tsv");
        if (in != null) return in;
        File f = new File(System.getProperty("user.dir"), "stubs/backend/stubs/backend/addresses.tsv");
        if (!f.isFile()) throw new IOException("addresses.tsv not found (set -Dbackend.addresses=<file>)");
        return new FileInputStream(f);
    }

    static String fold(String s) {
        String n = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return n.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Length of the path through the points ({lat, lng} each), metres. */
    static double length(List<double[]> points) {
        double d = 0;
        for (int i = 1; i < points.size(); i++) {
            d += distance(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        }
        return d;
    }

    /** Ray casting over a ring of {lat, lng} corners. */
    static boolean inside(double lat, double lng, double[][] ring) {
        boolean in = false;
        for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
            if ((ring[i][0] > lat) != (ring[j][0] > lat)
                    && lng < (ring[j][1] - ring[i][1]) * (lat - ring[i][0]) / (ring[j][0] - ring[i][0]) + ring[i][1]) {
                in = !in;
            }
        }
        return in;
    }

    /** Google encoded polyline, precision 5. */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /** GraphHopper reply: one path, distance in metres, time in ms, the points as a polyline. */
    static JsonObject route(List<double[]> points) {
        double d = length(points);
        JsonObject path = Json.o("distance", Math.round(d * 10) / 10.0, "time", Math.round(d / SPEED * 1000),
                "points", encode(points), "points_encoded", true);
        return Json.o("paths", Json.a(path), "info", Json.o("copyrights", Json.a("backend stand-in")));
    }

    /** Search: every word of the text must start a word of the entry; nearest first when a point is given. */
    List<JsonObject> search(String text, Double lat, Double lng, String layers) {
        String[] words = fold(text == null ? "" : text).split(" ");
        List<Place> found = new ArrayList<>();
        for (Place p : places) {
            if (!layerWanted(p, layers)) continue;
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !(" " + p.index).contains(" " + w)) all = false;
            }
            if (all && !(words.length == 1 && words[0].isEmpty())) found.add(p);
        }
        if (lat != null && lng != null) found.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        List<JsonObject> out = new ArrayList<>();
        for (Place p : found.subList(0, Math.min(10, found.size()))) out.add(address(p, lat, lng));
        return out;
    }

    /** Reverse geocoding: table entries within REVERSE_RADIUS of the point, nearest first. */
    List<JsonObject> reverse(double lat, double lng, String layers) {
        List<Place> found = new ArrayList<>();
        for (Place p : places) {
            if (layerWanted(p, layers) && distance(lat, lng, p.lat, p.lng) <= REVERSE_RADIUS) found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        List<JsonObject> out = new ArrayList<>();
        for (Place p : found.subList(0, Math.min(5, found.size()))) out.add(address(p, lat, lng));
        return out;
    }

    private static boolean layerWanted(Place p, String layers) {
        return layers == null || layers.isEmpty() || ("," + layers + ",").contains("," + p.layer + ",");
    }

    /** The app's Address; the core AddressTypeValue has no "venue", so venues go out as "other". */
    private static JsonObject address(Place p, Double lat, Double lng) {
        Double km = lat == null || lng == null ? null : Math.round(distance(lat, lng, p.lat, p.lng) / 10) / 100.0;
        return Json.o("title", p.title, "subtitle", p.subtitle, "location", Json.o("lat", p.lat, "lng", p.lng),
                "distance", km, "city", p.city, "street", p.street, "housenumber", p.house,
                "type", Json.o("key", "search", "value", "venue".equals(p.layer) ? "other" : "address"));
    }

    /** {lat, lng} points from TrackingLocation / RoutePoint objects (latitude/longitude keys). */
    static List<double[]> points(JsonArray arr) {
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            if (!arr.get(i).isJsonObject()) continue;
            JsonObject p = arr.get(i).getAsJsonObject();
            Double lat = Json.dbl(p, "latitude"), lng = Json.dbl(p, "longitude");
            if (lat != null && lng != null) out.add(new double[]{lat, lng});
        }
        return out;
    }
}
