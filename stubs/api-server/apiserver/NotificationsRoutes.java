package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The notifications part of the backend stand-in: a profile's notification centre (its
 * personal stream with notifications=true, and its count), an admin message sent to a user, and
 * the push registration of a device (push platform subscription with the device's token, topic
 * subscriptions).
 * <p>
 * Rules: a notification goes to its recipient, or to every user when it has none (messages of
 * the project's staff); the user's own activities are left out (exclude=own); "created=$gt:date"
 * keeps the newer ones, which is how the app counts the unread ones from the time stored on the
 * profile (notifications_last_received, set when the centre is opened); newest first, paged. A
 * subscription needs a device that exists. Notifications carry their owner and target under
 * references, as include=owner,target asks.
 * Data: seed-notifications.json beside the main seed (the staff profiles, the project's messages,
 * the Android push platform and the topics).
 */
final class NotificationsRoutes {

    /** The backend's date format, as the app writes and reads it. */
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final ApiServer s;

    private NotificationsRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        NotificationsRoutes n = new NotificationsRoutes(server);
        server.seed("seed-notifications.json");

        server.route("GET", "/api/{id}/personal-stream", true, n::notifications);
        server.route("POST", "/api/notifications", true, n::send);
        server.route("POST", "/api/sns/subscribe/{deviceId}", true, r -> n.subscribe(r, "sns"));
        server.route("POST", "/api/sns/platforms/{id}/subscribe/{deviceId}", true, r -> n.subscribe(r, "platforms"));
        server.route("POST", "/api/sns/topics/{id}/subscribe/{deviceId}", true, r -> n.subscribe(r, "topics"));
        // the news category a deep link opens the magazine on
        server.route("GET", "/api/categories/{id}", false, r -> server.find("categories", "_id", r.path.get("id")));
    }

    /**
     * The notifications of a profile, or their number with count=true.
     */
    private JsonElement notifications(ApiServer.Req r) {
        String profileId = r.path.get("id");
        if (!"true".equals(r.query("notifications"))) {
            throw new ApiServer.ApiError(404, 4404, "Not found: personal stream");
        }
        if (!profileId.equals(ApiServer.str(r.me, "_id"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to read these notifications");
        }
        Instant after = after(r.query("created"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : new ArrayList<>(s.collection("notifications"))) {
            String recipient = ApiServer.str(o, "recipient");
            boolean mine = recipient == null || recipient.equals(profileId);
            boolean own = "own".equals(r.query("exclude")) && profileId.equals(ApiServer.str(o, "owner"));
            if (mine && !own && (after == null || Instant.parse(ApiServer.str(o, "created")).isAfter(after))) {
                items.add(o);
            }
        }
        if ("true".equals(r.query("count"))) {
            return new JsonPrimitive(items.size());
        }
        items.sort(Comparator.comparing((JsonObject o) -> ApiServer.str(o, "created")).reversed());
        int limit = intQuery(r, "limit", 0);
        limit = limit > 0 ? limit : Math.max(items.size(), 1);
        int page = Math.max(intQuery(r, "page", 1), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            out.add(withReferences(items.get(i)));
        }
        return out;
    }

    /**
     * The notification with its owner's profile and its target under references.
     */
    private JsonObject withReferences(JsonObject o) {
        JsonObject n = o.deepCopy();
        n.remove("recipient");
        JsonObject refs = new JsonObject();
        JsonObject owner = profile(ApiServer.str(o, "owner"));
        if (owner != null) {
            refs.add("owner", owner);
        }
        JsonObject gym = s.findOrNull("gyms", "_id", ApiServer.str(o, "target"));
        if (gym != null) {
            JsonObject target = gym.deepCopy();
            target.addProperty("type", "poi");
            refs.add("target", target);
        }
        n.add("references", refs);
        return n;
    }

    private JsonObject profile(String id) {
        JsonObject p = s.findOrNull("notification_profiles", "_id", id);
        if (p == null) {
            p = s.findOrNull("profiles", "_id", id);
        }
        if (p == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.add("_id", p.get("_id"));
        out.addProperty("type", "profile");
        out.add("username", p.get("username"));
        if (p.has("media")) {
            out.add("media", p.get("media"));
        }
        return out;
    }

    /**
     * A message of the project's staff to the signed-in user (the admin panel's "send"): body
     * name, body_str and optionally settings {target, target_type} for a deep link.
     */
    private JsonElement send(ApiServer.Req r) {
        JsonObject b = r.bodyObject();
        if (ApiServer.str(b, "name") == null && ApiServer.str(b, "body_str") == null) {
            throw new ApiServer.ApiError(400, 4002, "name or body_str is required");
        }
        JsonObject n = new JsonObject();
        n.addProperty("type", "activity");
        n.addProperty("activity_type", "admin-notification");
        for (String k : new String[]{"name", "body_str", "settings", "target"}) {
            if (b.has(k)) {
                n.add(k, b.get(k));
            }
        }
        n.addProperty("created", CREATED.format(Instant.now()));
        n.addProperty("owner", ApiServer.str(s.collection("notification_profiles").get(0), "_id"));
        n.addProperty("recipient", ApiServer.str(r.me, "_id"));
        s.insert("notifications", n, "act", null);
        JsonObject id = new JsonObject();
        id.add("_id", n.get("_id"));
        return id;
    }

    /**
     * Subscribes an existing device: to the push platform with its token, to a topic, or to the
     * project's default topics.
     */
    private JsonElement subscribe(ApiServer.Req r, String kind) {
        JsonObject device = s.find("devices", "_id", r.path.get("deviceId"));
        synchronized (device) {
            if ("platforms".equals(kind)) {
                s.find("platforms", "_id", r.path.get("id"));
                String token = ApiServer.str(r.bodyObject(), "token");
                if (token == null || token.isEmpty()) {
                    throw new ApiServer.ApiError(400, 4002, "token is required");
                }
                device.addProperty("push_platform", r.path.get("id"));
                device.addProperty("push_token", token);
            } else {
                JsonArray topics = device.has("topics") ? device.getAsJsonArray("topics") : new JsonArray();
                if ("topics".equals(kind)) {
                    topics.add(ApiServer.str(s.find("topics", "_id", r.path.get("id")), "_id"));
                } else {
                    s.collection("topics").forEach(t -> topics.add(t.get("_id")));
                }
                device.add("topics", topics);
            }
        }
        return new JsonObject();
    }

    private static Instant after(String created) {
        if (created == null || !created.startsWith("$gt:")) {
            return null;
        }
        return Instant.parse(created.substring(4));
    }

    private static int intQuery(ApiServer.Req r, String key, int fallback) {
        String v = r.query(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }
}
