/*
 * Serves the class-beacon list, a Kontakt.io device listing and a rep-tracking login and tag
 * lookup from seeded collections. Rep-tracking sessions live only in the in-memory sessions map.
 * hpTag answers only for a session id that hpLogin has put there.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The beacons and devices part of the stand-in, with two hosts the app reaches besides its backend:
 * <ul>
 * <li>backend: the class playlist beacons (api/beacon); the beacon check-in itself is served by
 * CheckinRoutes, whose beacon venues are the Kontakt venues' ids;</li>
 * <li>the Kontakt.io cloud under /kontakt/ (GET device: the beacons with their venues, paged,
 * any non-empty Api-Key);</li>
 * <li>the rep-tracking server under /hardwareparser/ (guest sign-up, log-in with a session cookie,
 * tag lookup of gyms and machines for a logged-in session).</li>
 * </ul>
 * Data: seed-ble.json beside the main seed (Kontakt venues and beacons, class beacons, machines).
 */
final class BleRoutes {

    private final ApiServer s;
    /** Rep-tracking sessions: session id to user email. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private BleRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        BleRoutes b = new BleRoutes(server);
        server.seed("seed-ble.json");

        server.route("GET", "/api/beacon", true, r -> server.list(r, "class_beacons", "beacon_type", "uuid", "major", "minor"));

        server.route("GET", "/kontakt/device", false, b::kontaktDevices);

        server.route("POST", "/hardwareparser/users", false, b::hpJoin);
        server.route("POST", "/hardwareparser/users/login", false, b::hpLogin);
        server.route("GET", "/hardwareparser/tags/{tag}", false, b::hpTag);
    }

    // ---- Kontakt.io cloud ----

    private JsonElement kontaktDevices(ApiServer.Req r) {
        String key = r.exchange.getRequestHeaders().getFirst("Api-Key");
        if (key == null || key.isEmpty()) {
            throw new ApiServer.ApiError(401, 401, "Api-Key required");
        }
        int start = r.query("startIndex") != null ? Integer.parseInt(r.query("startIndex")) : 0;
        int max = r.query("maxResult") != null ? Integer.parseInt(r.query("maxResult")) : 100;
        JsonArray page = new JsonArray();
        int total;
        synchronized (s) {
            java.util.List<JsonObject> all = s.collection("kontakt_devices");
            total = all.size();
            for (int i = start; i < Math.min(total, start + max); i++) {
                JsonObject d = all.get(i).deepCopy();
                String venueId = ApiServer.str(d, "venue");
                d.remove("venue");
                JsonObject venue = venueId == null ? null : s.findOrNull("kontakt_venues", "id", venueId);
                if (venue != null) {
                    JsonObject v = venue.deepCopy();
                    v.remove("poi");
                    d.add("venue", v);
                }
                page.add(d);
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("startIndex", start);
        meta.addProperty("maxResult", max);
        meta.addProperty("nextResults", start + max < total ? "/device?startIndex=" + (start + max) + "&maxResult=" + max : "");
        JsonObject out = new JsonObject();
        out.add("devices", page);
        out.add("searchMeta", meta);
        return out;
    }

    // ---- rep-tracking server ----

    private JsonElement hpJoin(ApiServer.Req r) {
        JsonObject b = r.bodyObject();
        String email = ApiServer.str(b, "email");
        if (email == null || email.isEmpty() || ApiServer.str(b, "password") == null) {
            throw new ApiServer.ApiError(400, 400, "email and password are required");
        }
        synchronized (s) {
            if (s.findOrNull("hp_users", "email", email) != null) {
                throw new ApiServer.ApiError(409, 409, "User exists");
            }
            s.insert("hp_users", b.deepCopy(), "usr", null);
        }
        JsonObject u = b.deepCopy();
        u.remove("password");
        return u;
    }

    private JsonElement hpLogin(ApiServer.Req r) {
        JsonObject b = r.bodyObject();
        JsonObject user = s.findOrNull("hp_users", "email", ApiServer.str(b, "username"));
        if (user == null) {
            throw new ApiServer.ApiError(404, 404, "User not found");
        }
        if (!ApiServer.str(user, "password").equals(ApiServer.str(b, "password"))) {
            throw new ApiServer.ApiError(401, 401, "Wrong password");
        }
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, ApiServer.str(user, "email"));
        // the signed session cookie: "s:" (sent as "s%3A") + id + "." + signature
        r.exchange.getResponseHeaders().add("Set-Cookie", "express.sid=s%3A" + sid + ".sig; Path=/");
        JsonObject u = user.deepCopy();
        u.remove("password");
        return u;
    }

    private JsonElement hpTag(ApiServer.Req r) {
        String cookies = r.exchange.getRequestHeaders().getFirst("Cookie");
        String sid = null;
        if (cookies != null) {
            for (String c : cookies.split(";\\s*")) {
                if (c.startsWith("express.sid=s%3A")) {
                    sid = c.substring("express.sid=s%3A".length()).split("\\.")[0];
                }
            }
        }
        if (sid == null || !sessions.containsKey(sid)) {
            throw new ApiServer.ApiError(403, 403, "Not logged in");
        }
        String tag = r.path.get("tag");
        JsonObject out = new JsonObject();
        JsonObject machine = s.findOrNull("hp_machines", "tag", tag);
        if (machine != null) {
            out.add("machine", machine);
            return out;
        }
        synchronized (s) {
            for (JsonObject site : s.collection("hp_sites")) {
                if (site.has("beacon") && site.getAsJsonArray("beacon").toString().contains("\"" + tag + "\"")) {
                    out.add("site", site);
                    return out;
                }
            }
        }
        throw new ApiServer.ApiError(404, 404, "Unknown tag " + tag);
    }
}
