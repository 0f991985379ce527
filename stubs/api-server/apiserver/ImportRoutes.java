/*
 * Registers the routes on the shared ApiServer after turning the seeded partner workouts' relative
 * end times into absolute milliseconds, counted from midnight UTC of the server's start day. For
 * example, end_days_ago 2 with end_hour 7 gives 07:00 UTC two days earlier. The handlers read and
 * change ApiServer's collections directly, mostly while locking the server object. The link record
 * that link() creates is the state that linkPage, authorize, saveSettings, subscribe and
 * partnerActivities hand on through its state and access_token fields. Two handlers answer the
 * exchange themselves: authorize sets Location and throws a 302 ApiError, and partnerError sends
 * its own 401 body.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The workout import part of the backend stand-in: imported workouts (Google Fit, Runtastic) of a
 * profile with their list, create, delete and "already imported" look-up; the Runtastic link of a
 * profile with its import settings and webhook subscription; and a plain stand-in of the Runtastic
 * partner host under /runtastic/ (its OAuth page and its workout list, BuildConfig.RUNTASTIC_API_URL).
 * <p>
 * Rules: a workout (or a meal) is posted by its owner to "/api/{profileId}/workout" ("/meal") and belongs to that
 * profile; the same import (source and import id) is taken once per profile (409 code 4409); lists
 * leave out deleted workouts and other users' imported ones and filter by type, source, imported flag, occurred_at range
 * ("$gte:a+$lt:b") and target, newest first with sort=-occurred_at; only the owner deletes.
 * Runtastic settings can be saved only while the profile's Runtastic account is linked (else 400
 * code 5016, which makes the app ask for the link page); the link page is the partner's OAuth page:
 * it links the profile and redirects to the app's link with the partner access token; the partner
 * workout list needs that token as "Authorization: Bearer" (else 401 invalid_token) and pages with
 * page[number] / page[size]. Data: seed-importdata.json beside the main seed (the partner account's
 * workouts; "end_days_ago" and "end_hour" give an end time relative to the start of the server).
 */
final class ImportRoutes {

    private final ApiServer s;

    private ImportRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        ImportRoutes i = new ImportRoutes(server);
        long now = System.currentTimeMillis();
        for (JsonObject o : server.seed("seed-importdata.json")) {
            JsonObject attributes = o.getAsJsonObject("attributes");
            if (attributes != null && attributes.has("end_days_ago")) {
                long day = now - now % 86_400_000L - attributes.remove("end_days_ago").getAsLong() * 86_400_000L;
                attributes.addProperty("end_time", day + attributes.remove("end_hour").getAsLong() * 3_600_000L);
            }
        }
        // imported workouts
        server.route("GET", "/api/act", true, i::workouts);
        server.route("GET", "/api/profile/{id}/workouts", true, i::importedIds);
        // Runtastic link, settings and subscription
        server.route("GET", "/api/runtastic-customer/link", true, i::linkPage);
        server.route("GET", "/api/runtastic/settings", true, r -> i.link(r).get("settings"));
        server.route("POST", "/api/runtastic/settings", true, i::saveSettings);
        server.route("GET", "/api/runtastic/check-subscribe", true, r -> status(bool(i.link(r), "subscribed")));
        server.route("POST", "/api/runtastic-customer/subscribe", true, r -> i.subscribe(r, true));
        server.route("POST", "/api/runtastic-customer/unsubscribe", true, r -> i.subscribe(r, false));
        // the partner host
        server.route("GET", "/runtastic/oauth/authorize", false, i::authorize);
        server.route("GET", "/runtastic/v0/activities", false, i::partnerActivities);
        // generic object paths: keep them after the specific ones
        server.route("POST", "/api/{id}/{reference}", true, i::createWorkout);
        server.route("DELETE", "/api/{id}", true, i::deleteWorkout);
    }

    // ---- imported workouts ----

    /**
     * Creates a workout (an import's or a post's) or a meal post of the signed-in profile from the app's body.
     */
    private JsonElement createWorkout(ApiServer.Req r) {
        String profileId = r.path.get("id");
        String type = r.path.get("reference");
        if (!"workout".equals(type) && !"meal".equals(type)) {
            throw new ApiServer.ApiError(404, 4404, "Not found: " + type);
        }
        if (!profileId.equals(ApiServer.str(r.me, "_id"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to add workouts to this profile");
        }
        JsonObject body = r.bodyObject();
        JsonObject imp = body.getAsJsonObject("workout_import");
        synchronized (s) {
            if (imp != null && ApiServer.str(imp, "id") != null) {
                for (JsonObject a : s.collection("activities")) {
                    JsonObject other = a.getAsJsonObject("workout_import");
                    if (profileId.equals(ApiServer.str(a, "owner")) && !bool(a, "is_deleted") && other != null
                            && ApiServer.str(imp, "id").equals(ApiServer.str(other, "id"))
                            && String.valueOf(ApiServer.str(imp, "from")).equals(ApiServer.str(other, "from"))) {
                        throw new ApiServer.ApiError(409, 4409, "Workout already imported");
                    }
                }
            }
            JsonObject a = body.deepCopy();
            a.addProperty("activity_type", type);
            a.addProperty("target", profileId);
            a.addProperty("is_deleted", false);
            a.addProperty("created", Instant.now().toString());
            return s.insert("activities", a, "act", r.me);
        }
    }

    private JsonElement deleteWorkout(ApiServer.Req r) {
        JsonObject a = s.find("activities", "_id", r.path.get("id"));
        if (!ApiServer.str(r.me, "_id").equals(ApiServer.str(a, "owner"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to delete this activity");
        }
        synchronized (s) {
            s.collection("activities").remove(a);
        }
        return new JsonObject();
    }

    /**
     * The profile's activities matching the query, newest first for sort=-occurred_at; page and
     * limit (0: all) cut the list.
     */
    private JsonElement workouts(ApiServer.Req r) {
        String from = r.query("workout_import.from");
        String[] range = r.query("occurred_at") != null ? r.query("occurred_at").split("[+ ]") : new String[0];
        List<JsonObject> found = new ArrayList<>();
        synchronized (s) {
            for (JsonObject a : s.collection("activities")) {
                JsonObject imp = a.getAsJsonObject("workout_import");
                boolean match = !bool(a, "is_deleted")
                        && (!bool(a, "is_imported") || ApiServer.str(r.me, "_id").equals(ApiServer.str(a, "owner")))
                        && eq(r.query("activity_type"), ApiServer.str(a, "activity_type"))
                        && eq(r.query("target"), ApiServer.str(a, "target"))
                        && (r.query("is_imported") == null || Boolean.parseBoolean(r.query("is_imported")) == bool(a, "is_imported"))
                        && (from == null || (imp != null && from.equals(ApiServer.str(imp, "from"))));
                for (String condition : range) {
                    match &= inRange(condition, ApiServer.str(a, "occurred_at"));
                }
                if (match) {
                    found.add(a);
                }
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(a -> instant(ApiServer.str(a, "occurred_at")));
        found.sort("-occurred_at".equals(r.query("sort")) ? byDate.reversed() : byDate);
        int limit = r.query("limit") != null ? Integer.parseInt(r.query("limit")) : 0;
        int page = r.query("page") != null ? Math.max(1, Integer.parseInt(r.query("page"))) : 1;
        JsonArray out = new JsonArray();
        int first = limit > 0 ? (page - 1) * limit : 0;
        for (int n = first; n < found.size() && (limit <= 0 || n < first + limit); n++) {
            out.add(found.get(n));
        }
        return out;
    }

    /**
     * Which of the given Google Fit session ids the profile has imported already.
     */
    private JsonElement importedIds(ApiServer.Req r) {
        Set<String> ids = r.query("workout_import.id") == null ? null : new HashSet<>(Arrays.asList(r.query("workout_import.id").split(",")));
        String from = r.query("workout_import.from");
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject a : s.collection("activities")) {
                JsonObject imp = a.getAsJsonObject("workout_import");
                if (imp == null || bool(a, "is_deleted") || !r.path.get("id").equals(ApiServer.str(a, "owner"))
                        || (from != null && !from.equals(ApiServer.str(imp, "from")))
                        || (ids != null && !ids.contains(ApiServer.str(imp, "id")))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("_id", ApiServer.str(a, "_id"));
                JsonObject id = new JsonObject();
                id.addProperty("id", ApiServer.str(imp, "id"));
                o.add("workout_import", id);
                out.add(o);
            }
        }
        return out;
    }

    // ---- Runtastic link ----

    /**
     * The profile's Runtastic link record, created unlinked with every setting off.
     */
    private JsonObject link(ApiServer.Req r) {
        String me = ApiServer.str(r.me, "_id");
        synchronized (s) {
            JsonObject l = s.findOrNull("runtastic_links", "owner", me);
            if (l == null) {
                l = new JsonObject();
                l.addProperty("owner", me);
                l.addProperty("linked", false);
                l.addProperty("subscribed", false);
                JsonObject settings = new JsonObject();
                for (String k : new String[]{"duration", "distance", "start_time", "pace", "calories", "sport_type"}) {
                    settings.addProperty(k, false);
                }
                l.add("settings", settings);
                s.collection("runtastic_links").add(l);
            }
            return l;
        }
    }

    private JsonElement linkPage(ApiServer.Req r) {
        String appLink = r.query("link");
        if (appLink == null || appLink.isEmpty()) {
            throw new ApiServer.ApiError(400, 4002, "link is required");
        }
        JsonObject l = link(r);
        String state = UUID.randomUUID().toString();
        l.addProperty("state", state);
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl(r) + "runtastic/oauth/authorize?state=" + state
                + "&redirect_uri=" + URLEncoder.encode(appLink, StandardCharsets.UTF_8));
        return o;
    }

    private JsonElement saveSettings(ApiServer.Req r) {
        JsonObject l = link(r);
        if (!bool(l, "linked")) {
            throw new ApiServer.ApiError(400, 5016, "Runtastic account is not linked");
        }
        JsonObject settings = l.getAsJsonObject("settings");
        for (Map.Entry<String, JsonElement> e : r.bodyObject().entrySet()) {
            if (settings.has(e.getKey())) {
                settings.add(e.getKey(), e.getValue());
            }
        }
        return new JsonObject();
    }

    private JsonElement subscribe(ApiServer.Req r, boolean subscribe) {
        JsonObject l = link(r);
        if (subscribe && !bool(l, "linked")) {
            throw new ApiServer.ApiError(400, 5016, "Runtastic account is not linked");
        }
        l.addProperty("subscribed", subscribe);
        return new JsonObject();
    }

    // ---- the partner host ----

    /**
     * The partner's OAuth page: the user agrees at once, the profile of the state is linked and the
     * browser goes back to the app's link with the access token.
     */
    private JsonElement authorize(ApiServer.Req r) {
        JsonObject l = s.findOrNull("runtastic_links", "state", r.query("state"));
        String redirect = r.query("redirect_uri");
        if (l == null || redirect == null) {
            throw new ApiServer.ApiError(400, 4002, "Unknown authorization request");
        }
        String token = UUID.randomUUID().toString();
        l.remove("state");
        l.addProperty("linked", true);
        l.addProperty("access_token", token);
        r.exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "/runtastic?") + "token=" + token);
        throw new ApiServer.ApiError(302, 0, "Redirect");
    }

    private JsonElement partnerActivities(ApiServer.Req r) {
        String auth = r.exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        if (token == null || s.findOrNull("runtastic_links", "access_token", token) == null) {
            return partnerError(r, "invalid_token", "The access token is invalid or has expired");
        }
        List<JsonObject> all = s.collection("runtastic_activities");
        int size = r.query("page[size]") != null ? Integer.parseInt(r.query("page[size]")) : 50;
        int number = r.query("page[number]") != null ? Math.max(1, Integer.parseInt(r.query("page[number]"))) : 1;
        JsonArray data = new JsonArray();
        for (int n = (number - 1) * size; n < all.size() && n < number * size; n++) {
            data.add(all.get(n));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("overall_count", all.size());
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("meta", meta);
        return o;
    }

    /**
     * Answers 401 with the partner host's own error body ({"error", "error_description"}), which
     * the app reads; the exchange is complete afterwards, so ApiServer's own answer is dropped.
     */
    private static JsonElement partnerError(ApiServer.Req r, String error, String description) {
        JsonObject err = new JsonObject();
        err.addProperty("error", error);
        err.addProperty("error_description", description);
        byte[] bytes = err.toString().getBytes(StandardCharsets.UTF_8);
        ApiServer.send(r, 401, "application/json; charset=utf-8", bytes);
        return err;
    }

    // ---- helpers ----

    private static String baseUrl(ApiServer.Req r) {
        String host = r.exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ApiServer.DEFAULT_PORT) + "/";
    }

    private static JsonObject status(boolean value) {
        JsonObject o = new JsonObject();
        o.add("status", new JsonPrimitive(value));
        return o;
    }

    private static boolean eq(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /**
     * One "$gte:date" / "$gt:" / "$lte:" / "$lt:" condition on an ISO date.
     */
    private static boolean inRange(String condition, String date) {
        int colon = condition.indexOf(':');
        if (colon < 0 || date == null) {
            return date != null;
        }
        int cmp = instant(date).compareTo(instant(condition.substring(colon + 1)));
        switch (condition.substring(0, colon)) {
            case "$gte": return cmp >= 0;
            case "$gt": return cmp > 0;
            case "$lte": return cmp <= 0;
            case "$lt": return cmp < 0;
            default: return true;
        }
    }

    /**
     * An ISO date with or without zone (UTC then) and milliseconds.
     */
    private static Instant instant(String date) {
        if (date == null) {
            return Instant.EPOCH;
        }
        try {
            return Instant.parse(date);
        } catch (DateTimeParseException e) {
            return Instant.parse(date + "Z");
        }
    }
}
