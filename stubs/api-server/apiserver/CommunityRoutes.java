package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The community part of the backend stand-in: member search with its filters, the timelines
 * (global, project and gym streams, a member's personal stream), posts with text, photos and tags, comments, likes, shares,
 * ratings, reports, hidden and saved posts, hashtags with the posts tagged with them, the
 * autosuggest for mentions, train-together requests and the photo challenges with their entries.
 * <p>
 * Rules: a post goes to the streams its show_target names (none: the global stream), newest
 * first; posts of profiles the caller blocks (or that block the caller) and posts the caller hid
 * are left out; comments, likes and shares change the counts of their object (act_cmn_count,
 * act_lke_count, act_share_count) and the caller's flags (isLiked, isShared, isSaved); one like
 * and one share per user and object; only the owner deletes an activity, and a deleted post takes
 * its comments along. Blocking and following themselves are the profile part's (profile fields
 * "blocking", "follows", "followers"). Data: seed-community.json beside the main seed (hashtags,
 * photo challenges, posts).
 */
final class CommunityRoutes {

    /** The activity types shown in a stream; comments, likes and the like are attached to them. */
    private static final Set<String> POST_TYPES = Set.of("global-status", "status", "workout", "meal", "share", "attend");

    private final ApiServer s;

    private CommunityRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        CommunityRoutes c = new CommunityRoutes(server);
        server.seed("seed-community.json");
        // members
        server.route("GET", "/api/profiles", false, c::profiles);
        server.route("GET", "/api/profile/train2gether", true, c::trainTogetherList);
        server.route("POST", "/api/profile/{id}/train2gether", true, r -> c.trainTogether(r, "pending"));
        server.route("POST", "/api/profile/{id}/train2getherStatus", true, r -> c.trainTogether(r, ApiServer.str(r.bodyObject(), "status")));
        server.route("GET", "/api/text-search", true, c::autosuggest);
        // timelines and posts
        server.route("GET", "/api/profile/global-stream", true, r -> c.stream(r, "global_stream", "true"));
        server.route("GET", "/api/project/{projectId}/stream", true, r -> c.stream(r, "project_stream", r.path.get("projectId")));
        server.route("GET", "/api/poi/{poiId}/stream", true, r -> c.stream(r, "poi_stream", r.path.get("poiId")));
        server.route("POST", "/api/profile/{id}/global-status", true, r -> c.post(r, "global-status"));
        server.route("POST", "/api/profile/{id}/status", true, r -> c.post(r, "status"));
        server.route("GET", "/api/profile/{id}/personal-stream", true, c::personalStream);
        server.route("GET", "/api/profile/{id}/saved-posts", true, r -> c.page(r, c.views(r, c.where(a -> c.has(a, "saved_by", c.me(r))))));
        server.route("GET", "/api/acts", false, c::acts);
        server.route("GET", "/api/activity", true, c::tagged);
        server.route("GET", "/api/activitytag", false, r -> c.page(r, server.collection("activitytags")));
        // a chat message is an activity too (activity_type message), kept by the messages part, and so is a
        // member's video (UploadRoutes)
        server.route("GET", "/api/activity/{id}", true, r -> c.view(r, java.util.Objects.requireNonNullElseGet(
                server.findOrNull("messages", "_id", r.path.get("id")), () -> java.util.Objects.requireNonNullElseGet(
                server.findOrNull("videos", "_id", r.path.get("id")), () -> c.activity(r.path.get("id"))))));
        server.route("PATCH", "/api/activity/{id}", true, c::patch);
        server.route("POST", "/api/activity/{id}/hide", true, r -> c.mark(r, "hidden_by", true));
        server.route("POST", "/api/activity/{id}/unhide", true, r -> c.mark(r, "hidden_by", false));
        server.route("POST", "/api/activity/{id}/save", true, r -> c.mark(r, "saved_by", true));
        server.route("DELETE", "/api/activity/{id}/save", true, r -> c.mark(r, "saved_by", false));
        server.route("POST", "/api/activity/{id}/report", true, c::report);
        // photo challenges
        server.route("GET", "/api/event", true, c::events);
        server.route("GET", "/api/event/{id}", true, r -> server.find("photomissions", "_id", r.path.get("id")));
        // what users do with an object: comments, likes, shares, ratings, challenge entries
        for (String type : new String[]{"activity", "event", "media"}) {
            server.route("GET", "/api/" + type + "/{id}/{reference}", true, c::references);
            server.route("POST", "/api/" + type + "/{id}/{reference}", true, r -> c.create(r, type));
            server.route("DELETE", "/api/" + type + "/{id}/{reference}", true, c::undo);
        }
        server.route("DELETE", "/api/activity/{id}", true, c::delete);
    }

    // ---- members ----

    /**
     * Profiles matching the filters (name, age range, gender, city, country, gym, profession,
     * partner search, gym presence), sorted by username; "count=1" gives their number.
     */
    private JsonElement profiles(ApiServer.Req r) {
        String q = lower(r.query("q"));
        Set<String> exclude = set(r.query("exclude"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : s.collection("profiles")) {
            JsonObject settings = obj(p, "settings");
            JsonObject address = obj(p, "address");
            boolean match = !bool(p, "hide_from_community")
                    && (q == null || contains(p, "username", q) || contains(p, "first_name", q) || contains(p, "last_name", q))
                    && (exclude == null || !exclude.contains(ApiServer.str(p, "_id")))
                    && in(r.query("gender"), ApiServer.str(settings, "gender"))
                    && in(r.query("address.city"), ApiServer.str(address, "city"))
                    && in(r.query("country"), ApiServer.str(p, "country"))
                    && in(r.query("poi"), ApiServer.str(p, "poi"))
                    && in(r.query("profession"), ApiServer.str(p, "profession"))
                    && in(r.query("settings.at_poi"), ApiServer.str(settings, "at_poi"))
                    && in(r.query("settings.will_be_at_poi"), ApiServer.str(settings, "will_be_at_poi"))
                    && in(r.query("settings.looking_for"), ApiServer.str(settings, "looking_for"))
                    && ageIn(r.query("age"), ApiServer.str(p, "birthdate"));
            if (match && r.query("settings.workout.is_seeking_partner") != null) {
                JsonObject workout = obj(settings, "workout");
                match = Boolean.parseBoolean(r.query("settings.workout.is_seeking_partner")) == bool(workout, "is_seeking_partner");
            }
            if (match) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparing(p -> String.valueOf(ApiServer.str(p, "username")).toLowerCase(Locale.ROOT)));
        if ("1".equals(r.query("count"))) {
            return new JsonPrimitive(found.size());
        }
        return page(r, found);
    }

    private boolean ageIn(String filter, String birthdate) {
        if (filter == null) {
            return true;
        }
        if (birthdate == null) {
            return false;
        }
        int age = Period.between(LocalDate.parse(birthdate.substring(0, 10)), LocalDate.now(ZoneOffset.UTC)).getYears();
        for (String part : filter.split("[+ ]")) {
            if (part.startsWith("$gte:") && age < Integer.parseInt(part.substring(5))
                    || part.startsWith("$lte:") && age > Integer.parseInt(part.substring(5))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The caller's train-together requests (sent and received, or those with the profile of
     * "target"), with both profiles; "status" filters (e.g. "pending,accept").
     */
    private JsonElement trainTogetherList(ApiServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : s.collection("train2gether")) {
            boolean mine = me(r).equals(ApiServer.str(t, "owner")) || me(r).equals(ApiServer.str(t, "target"));
            String other = r.query("target");
            if (mine && (other == null || other.equals(ApiServer.str(t, "owner")) || other.equals(ApiServer.str(t, "target")))
                    && in(r.query("status"), ApiServer.str(t, "status"))) {
                JsonObject o = t.deepCopy();
                JsonArray profiles = new JsonArray();
                for (String k : new String[]{"owner", "target"}) {
                    JsonObject p = s.findOrNull("profiles", "_id", ApiServer.str(t, k));
                    if (p != null) {
                        profiles.add(profileRef(p));
                    }
                }
                JsonObject refs = new JsonObject();
                refs.add("relations_profiles", profiles);
                o.add("references", refs);
                found.add(o);
            }
        }
        return page(r, found);
    }

    /** Asks the profile of the path to train together, or answers its request. */
    private JsonElement trainTogether(ApiServer.Req r, String status) {
        String other = r.path.get("id");
        s.find("profiles", "_id", other);
        JsonObject t = null;
        for (JsonObject x : s.collection("train2gether")) {
            if (pair(x, me(r), other) || pair(x, other, me(r))) {
                t = x;
            }
        }
        if (t == null) {
            t = new JsonObject();
            t.addProperty("target", other);
            s.insert("train2gether", t, "t2g", r.me);
        }
        t.addProperty("status", status == null ? "pending" : status);
        return JsonNull.INSTANCE;
    }

    private static boolean pair(JsonObject t, String owner, String target) {
        return owner.equals(ApiServer.str(t, "owner")) && target.equals(ApiServer.str(t, "target"));
    }

    /** Gyms and profiles whose name starts a word with the typed text, for '@' mentions. */
    private JsonElement autosuggest(ApiServer.Req r) {
        String text = lower(r.query("autosuggest"));
        JsonArray out = new JsonArray();
        if (text == null) {
            return out;
        }
        for (JsonObject p : s.collection("profiles")) {
            if (contains(p, "username", text) && !blocked(r, ApiServer.str(p, "_id"))) {
                out.add(suggestion(p, "profile", "username", ApiServer.str(p, "username")));
            }
        }
        for (JsonObject g : s.collection("gyms")) {
            if (contains(g, "title", text)) {
                out.add(suggestion(g, "poi", "title", g.has("refId") ? ApiServer.str(g, "refId") : ApiServer.str(g, "_id")));
            }
        }
        return limit(r, out);
    }

    private static JsonObject suggestion(JsonObject o, String type, String titleKey, String refId) {
        JsonObject a = new JsonObject();
        a.addProperty("id", ApiServer.str(o, "_id"));
        a.addProperty("type", type);
        a.addProperty("title", ApiServer.str(o, titleKey));
        a.addProperty("username", ApiServer.str(o, "username"));
        a.addProperty("refId", refId);
        return a;
    }

    // ---- streams and posts ----

    /** The posts shown in one stream (show_target key and value), newest first. */
    private JsonElement stream(ApiServer.Req r, String key, String value) {
        boolean videos = "true".equals(r.query("has_video"));
        return page(r, views(r, where(a -> a.has("activity_type") && POST_TYPES.contains(ApiServer.str(a, "activity_type"))
                && inStream(obj(a, "show_target"), key, value)
                && (!videos || bool(a, "has_video")))));
    }

    /** A member's own stream: the posts of the member and of the profiles they follow, less those of the profiles in "exclude". */
    private JsonElement personalStream(ApiServer.Req r) {
        Set<String> owners = new HashSet<>(strings(s.find("profiles", "_id", r.path.get("id")).get("follows")));
        owners.add(r.path.get("id"));
        Set<String> exclude = set(r.query("exclude"));
        return page(r, views(r, where(a -> a.has("activity_type") && POST_TYPES.contains(ApiServer.str(a, "activity_type"))
                && owners.contains(ApiServer.str(a, "owner")) && (exclude == null || !exclude.contains(ApiServer.str(a, "owner"))))));
    }

    private static boolean inStream(JsonObject target, String key, String value) {
        if (target == null || target.size() == 0) {
            return "global_stream".equals(key);
        }
        return value.equals(ApiServer.str(target, key));
    }

    /** A new post of the caller: text, media, show_target and the tagged gyms, profiles, hashtags. */
    private JsonElement post(ApiServer.Req r, String type) {
        JsonObject b = r.bodyObject();
        if (isBlank(ApiServer.str(b, "body_str")) && !b.has("media") && !b.has("relations")) {
            throw new ApiServer.ApiError(400, 4002, "body_str is required");
        }
        JsonObject a = newActivity(r, type, null, null);
        copy(b, a, "body_str", "media", "relations", "show_target", "sub_type", "workout_data", "meal_data", "duration");
        a.addProperty("has_video", b.has("media") && obj(b, "media").has("video"));
        return view(r, s.insert("activities", a, "act", r.me));
    }

    /** Comments of activities ("target", comma separated) or, as the gyms do, acts of a gym. */
    private JsonElement acts(ApiServer.Req r) {
        Set<String> targets = set(r.query("target"));
        String type = r.query("activity_type");
        String poi = r.query("relations.pois");
        List<JsonObject> found = where(a -> (targets == null || targets.contains(ApiServer.str(a, "target")))
                && (type == null || type.equals(ApiServer.str(a, "activity_type")))
                && (poi == null || strings(a.get("relations.pois")).contains(poi) || strings(at(a, "relations", "pois")).contains(poi)));
        if ("created".equals(r.query("sort"))) {
            java.util.Collections.reverse(found);
        }
        return page(r, views(r, found));
    }

    /** Posts tagged with the hashtag ("relations.activity_tags"); "count=1" gives their number. */
    private JsonElement tagged(ApiServer.Req r) {
        String tag = r.query("relations.activity_tags");
        Set<String> types = set(r.query("activity_type"));
        List<JsonObject> found = where(a -> a.has("activity_type") && POST_TYPES.contains(ApiServer.str(a, "activity_type"))
                && (types == null || types.contains(ApiServer.str(a, "activity_type")))
                && (tag == null || strings(at(a, "relations", "activity_tags")).contains(tag)));
        if ("1".equals(r.query("count"))) {
            return new JsonPrimitive(found.size());
        }
        return page(r, views(r, found));
    }

    /** Edits the caller's own post (JSON Patch list: body_str, show_target, ...). */
    private JsonElement patch(ApiServer.Req r) {
        JsonObject a = owned(r, r.path.get("id"));
        synchronized (a) {
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject op = e.getAsJsonObject();
                String key = ApiServer.str(op, "path").replaceFirst("^/", "").replace('/', '.');
                if ("remove".equals(ApiServer.str(op, "op"))) {
                    a.remove(key);
                } else {
                    a.add(key, op.get("value"));
                }
            }
            a.addProperty("updated", Instant.now().toString());
        }
        return view(r, a);
    }

    /** Adds or removes the caller in one of the activity's user lists (hidden_by, saved_by). */
    private JsonElement mark(ApiServer.Req r, String list, boolean add) {
        JsonObject a = activity(r.path.get("id"));
        synchronized (a) {
            JsonArray users = array(a, list);
            users.remove(new JsonPrimitive(me(r)));
            if (add) {
                users.add(me(r));
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement report(ApiServer.Req r) {
        JsonObject rep = r.bodyObject().deepCopy();
        rep.addProperty("target", activity(r.path.get("id")).get("_id").getAsString());
        s.insert("reports", rep, "rep", r.me);
        return JsonNull.INSTANCE;
    }

    // ---- photo challenges ----

    /** Photo challenges (open ones with "isOpen=true"), their number, or the entries of one. */
    private JsonElement events(ApiServer.Req r) {
        if (r.query("activity_type") != null) {
            // entries of a challenge: the app sends the challenge as "owner"
            String challenge = r.query("owner");
            return page(r, views(r, where(a -> "attend".equals(ApiServer.str(a, "activity_type"))
                    && (challenge == null || challenge.equals(ApiServer.str(a, "target"))))));
        }
        List<JsonObject> found = new ArrayList<>();
        String now = Instant.now().toString();
        for (JsonObject e : s.collection("photomissions")) {
            boolean open = String.valueOf(ApiServer.str(e, "start")).compareTo(now) <= 0 && String.valueOf(ApiServer.str(e, "end")).compareTo(now) >= 0;
            if (r.query("isOpen") == null || Boolean.parseBoolean(r.query("isOpen")) == open) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparing((JsonObject e) -> String.valueOf(ApiServer.str(e, "start"))).reversed());
        if ("1".equals(r.query("count"))) {
            return new JsonPrimitive(found.size());
        }
        return page(r, found);
    }

    // ---- references: comments, likes, shares, ratings, entries ----

    /** The comments, likes, ... of an object ("count=true" gives their number). */
    private JsonElement references(ApiServer.Req r) {
        String id = r.path.get("id");
        String type = singular(r.path.get("reference"));
        List<JsonObject> found = where(a -> id.equals(ApiServer.str(a, "target")) && type.equals(ApiServer.str(a, "activity_type")));
        if ("true".equals(r.query("count"))) {
            return new JsonPrimitive(found.size());
        }
        String sort = r.query("sort");
        if (sort != null && sort.contains("act_lke_count")) {
            found.sort(Comparator.comparingInt((JsonObject a) -> num(a, "act_lke_count")).reversed());
        } else if ("created".equals(sort)) {
            java.util.Collections.reverse(found);
        }
        return page(r, views(r, found));
    }

    /**
     * The caller comments, likes, shares, rates or enters (photo challenge) the object. A like or
     * share is kept once per user; the object's count goes up.
     */
    private JsonElement create(ApiServer.Req r, String objectType) {
        String id = r.path.get("id");
        String type = singular(r.path.get("reference"));
        JsonObject target = "activity".equals(objectType) ? activity(id)
                : "event".equals(objectType) ? s.find("photomissions", "_id", id) : null;
        JsonObject b = r.bodyObject();
        synchronized (s) {
            if (("like".equals(type) || "share".equals(type) || "rate".equals(type)) && mine(r, id, type) != null) {
                JsonObject old = mine(r, id, type);
                copy(b, old, "body_num", "body_num_detailed");
                return view(r, old);
            }
            if ("comment".equals(type) && isBlank(ApiServer.str(b, "body_str")) && !b.has("media")) {
                throw new ApiServer.ApiError(400, 4002, "body_str is required");
            }
            JsonObject a = newActivity(r, type, id, objectType);
            copy(b, a, "body_str", "media", "relations", "body_num", "body_num_detailed", "show_target");
            a.addProperty("has_video", b.has("media") && obj(b, "media").has("video"));
            if ("attend".equals(type) && !a.has("show_target")) {
                // challenge entries are posts of the global stream too
                JsonObject show = new JsonObject();
                show.addProperty("global_stream", true);
                a.add("show_target", show);
            }
            s.insert("activities", a, "act", r.me);
            count(target, type, 1);
            return view(r, a);
        }
    }

    /** Takes back the caller's like, share or rating of the object. */
    private JsonElement undo(ApiServer.Req r) {
        String id = r.path.get("id");
        String type = singular(r.path.get("reference"));
        synchronized (s) {
            JsonObject old = mine(r, id, type);
            if (old != null) {
                s.collection("activities").remove(old);
                JsonObject target = s.findOrNull("activities", "_id", id);
                count(target != null ? target : s.findOrNull("photomissions", "_id", id), type, -1);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The owner deletes a post or comment; a post takes its comments, likes and shares along. */
    private JsonElement delete(ApiServer.Req r) {
        JsonObject a = owned(r, r.path.get("id"));
        synchronized (s) {
            s.collection("activities").removeIf(x -> x == a || ApiServer.str(a, "_id").equals(ApiServer.str(x, "target")));
            JsonObject parent = s.findOrNull("activities", "_id", ApiServer.str(a, "target"));
            count(parent, ApiServer.str(a, "activity_type"), -1);
        }
        return JsonNull.INSTANCE;
    }

    private void count(JsonObject target, String type, int delta) {
        String key = "comment".equals(type) ? "act_cmn_count" : "like".equals(type) ? "act_lke_count"
                : "share".equals(type) ? "act_share_count" : null;
        if (target != null && key != null) {
            target.addProperty(key, Math.max(0, num(target, key) + delta));
        }
    }

    private JsonObject mine(ApiServer.Req r, String target, String type) {
        for (JsonObject a : s.collection("activities")) {
            if (target.equals(ApiServer.str(a, "target")) && type.equals(ApiServer.str(a, "activity_type")) && me(r).equals(ApiServer.str(a, "owner"))) {
                return a;
            }
        }
        return null;
    }

    private JsonObject newActivity(ApiServer.Req r, String type, String target, String targetType) {
        JsonObject a = new JsonObject();
        String now = Instant.now().toString();
        a.addProperty("activity_type", type);
        if (target != null) {
            a.addProperty("target", target);
            a.addProperty("target_type", targetType);
        }
        a.addProperty("created", now);
        a.addProperty("updated", now);
        a.addProperty("act_cmn_count", 0);
        a.addProperty("act_lke_count", 0);
        a.addProperty("act_share_count", 0);
        return a;
    }

    // ---- views ----

    /** Activities matching the test, newest first, without those of blocked profiles. */
    private List<JsonObject> where(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject a : s.collection("activities")) {
                if (test.test(a)) {
                    out.add(a);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> String.valueOf(ApiServer.str(a, "created"))).reversed());
        return out;
    }

    /** The activities as the caller sees them, leaving out hidden posts and blocked owners. */
    private List<JsonObject> views(ApiServer.Req r, List<JsonObject> activities) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : activities) {
            if (!blocked(r, ApiServer.str(a, "owner")) && !has(a, "hidden_by", me(r))) {
                out.add(view(r, a));
            }
        }
        return out;
    }

    /**
     * The activity with its references (owner, tagged gyms, profiles and hashtags) and the
     * caller's flags, without the user lists it is kept with.
     */
    private JsonObject view(ApiServer.Req r, JsonObject a) {
        JsonObject o = a.deepCopy();
        for (String k : new String[]{"hidden_by", "saved_by"}) {
            o.remove(k);
        }
        String me = me(r);
        o.addProperty("isLiked", mine(r, ApiServer.str(a, "_id"), "like") != null);
        o.addProperty("isShared", mine(r, ApiServer.str(a, "_id"), "share") != null);
        o.addProperty("isSaved", has(a, "saved_by", me));
        JsonObject refs = new JsonObject();
        JsonObject owner = s.findOrNull("profiles", "_id", ApiServer.str(a, "owner"));
        if (owner != null) {
            refs.add("owner", profileRef(owner));
        }
        JsonObject relations = new JsonObject();
        related(relations, "profiles", at(a, "relations", "profiles"), "profiles", "_id");
        related(relations, "pois", at(a, "relations", "pois"), "gyms", "_id");
        related(relations, "activity_tags", at(a, "relations", "activity_tags"), "activitytags", "id");
        if (relations.size() > 0) {
            refs.add("relations", relations);
        }
        o.add("references", refs);
        return o;
    }

    private void related(JsonObject relations, String key, JsonElement ids, String collection, String idKey) {
        JsonArray out = new JsonArray();
        for (String id : strings(ids)) {
            JsonObject x = s.findOrNull(collection, idKey, id);
            if (x != null) {
                out.add("profiles".equals(collection) ? profileRef(x) : x);
            }
        }
        if (out.size() > 0) {
            relations.add(key, out);
        }
    }

    private static JsonObject profileRef(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "username", "first_name", "last_name", "media", "settings"}) {
            if (p.has(k)) {
                o.add(k, p.get(k));
            }
        }
        return o;
    }

    /** Whether the caller blocks the profile or the profile blocks the caller. */
    private boolean blocked(ApiServer.Req r, String profileId) {
        JsonObject other = profileId == null ? null : s.findOrNull("profiles", "_id", profileId);
        return r.me != null && other != null
                && (strings(r.me.get("blocking")).contains(profileId) || strings(other.get("blocking")).contains(me(r)));
    }

    private JsonObject activity(String id) {
        return s.find("activities", "_id", id);
    }

    private JsonObject owned(ApiServer.Req r, String id) {
        JsonObject a = activity(id);
        if (!me(r).equals(ApiServer.str(a, "owner"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to change this activity");
        }
        return a;
    }

    // ---- helpers ----

    private String me(ApiServer.Req r) {
        return r.me == null ? "" : ApiServer.str(r.me, "_id");
    }

    private boolean has(JsonObject a, String list, String id) {
        return strings(a.get(list)).contains(id);
    }

    /** "comments" and "likes" name the same activities as "comment" and "like". */
    private static String singular(String reference) {
        return reference.endsWith("s") ? reference.substring(0, reference.length() - 1) : reference;
    }

    private JsonArray page(ApiServer.Req r, List<JsonObject> all) {
        int limit = r.query("limit") == null ? 0 : Integer.parseInt(r.query("limit"));
        int page = r.query("page") == null ? 1 : Math.max(1, Integer.parseInt(r.query("page")));
        int from = limit <= 0 ? 0 : Math.min(all.size(), (page - 1) * limit);
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        JsonArray out = new JsonArray();
        all.subList(from, to).forEach(out::add);
        return out;
    }

    private static JsonArray limit(ApiServer.Req r, JsonArray all) {
        int limit = r.query("limit") == null ? 0 : Integer.parseInt(r.query("limit"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size() && (limit <= 0 || i < limit); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonElement at(JsonObject o, String key, String child) {
        JsonObject c = obj(o, key);
        return c == null ? null : c.get(child);
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(v -> out.add(v.isJsonObject() ? ApiServer.str(v.getAsJsonObject(), "_id") : v.getAsString()));
        } else if (e != null && e.isJsonPrimitive()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static Set<String> set(String values) {
        if (values == null || values.isBlank()) {
            return null;
        }
        Set<String> out = new HashSet<>(Arrays.asList(values.trim().split("[,+ ]+")));
        out.remove("");
        return out;
    }

    /** No filter, or the value is one of the filter's comma separated values. */
    private static boolean in(String filter, String value) {
        Set<String> wanted = set(filter);
        return wanted == null || value != null && wanted.contains(value);
    }

    private static boolean contains(JsonObject o, String key, String part) {
        String v = ApiServer.str(o, key);
        return v != null && v.toLowerCase(Locale.ROOT).contains(part);
    }

    private static String lower(String v) {
        return v == null || v.isBlank() ? null : v.toLowerCase(Locale.ROOT);
    }

    private static boolean isBlank(String v) {
        return v == null || v.isBlank();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
    }
}
