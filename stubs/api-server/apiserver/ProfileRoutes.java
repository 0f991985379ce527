package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The profile part's endpoints (profile, account, privacy, payment, vacations, personal data):
 * password and e-mail of the account, blocking and following, the private info holding the bank
 * account, the bank lookup by IBAN, the GDPR data export, the influencer's events and trips with
 * their participants, the Sportrick login (the gym self-service's accounts). Bank names for the IBAN
 * lookup and the Sportrick accounts come from seed-profile.json.
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(ApiServer s) {
        s.seed("seed-profile.json");
        // account
        s.route("PUT", "/api/user/{id}/password", true, r -> changePassword(s, r));
        s.route("PATCH", "/api/user/{id}", true, r -> patchUser(s, r));
        s.route("DELETE", "/api/user/{id}", true, r -> deleteUser(s, r));
        // blocking
        s.route("GET", "/api/profile/{id}/blocking", true, r -> page(r, profiles(s, ids(own(s, r).get("blocking")))));
        s.route("PUT", "/api/profile/{id}/blocking/{blockedId}", true, r -> block(s, r, true));
        s.route("DELETE", "/api/profile/{id}/blocking/{blockedId}", true, r -> block(s, r, false));
        // following
        s.route("GET", "/api/profile/{id}/followers", true, r -> page(r, profiles(s, ids(s.find("profiles", "_id", r.path.get("id")).get("followers")))));
        s.route("GET", "/api/profile/{id}/following", true, r -> page(r, profiles(s, ids(s.find("profiles", "_id", r.path.get("id")).get("follows")))));
        s.route("POST", "/api/profile/{id}/followers", true, r -> follow(s, r, true));
        s.route("DELETE", "/api/profile/{id}/followers", true, r -> follow(s, r, false));
        // counts of the profile's media
        s.route("GET", "/api/profile/{id}/photos", true, r -> count(s, "photos", r.path.get("id")));
        s.route("GET", "/api/profile/{id}/videos", true, r -> count(s, "videos", r.path.get("id")));
        // private info (bank accounts) and the bank lookup
        s.route("POST", "/api/profile-info", true, r -> s.insert("private_info", r.bodyObject(), "pinf", r.me));
        s.route("PATCH", "/api/profile-info/{id}", true, r -> patchOwned(s, r, "private_info", r.path.get("id")));
        s.route("GET", "/api/finapi/get-bank-info", true, r -> bankInfo(s, r.query("iban")));
        // body measurements: the newest value of each kind is the profile's summary
        s.route("POST", "/api/bodymeasurement", true, r -> addMeasurement(s, r));
        // the app's languages
        s.route("GET", "/api/language", false, r -> s.list(r, "languages", "code"));
        // personal data export
        s.route("POST", "/api/profile/data-export", true, r -> requestExport(s, r));
        s.route("GET", "/api/profile/data-export", true, r -> listExports(s, r));
        s.route("GET", "/api/profile/data-export/{requestId}", true, r -> downloadExport(s, r));
        // influencer events
        s.route("GET", "/api/profile/{profileId}/events", true, r -> page(r, owned(s, "profile_events", profileId(r))));
        s.route("POST", "/api/profile/{profileId}/event", true, r -> withId(s.insert("profile_events", r.bodyObject(), "pev", r.me)));
        s.route("PATCH", "/api/profile/{profileId}/event/{actId}", true, r -> patchOwned(s, r, "profile_events", r.path.get("actId")));
        s.route("DELETE", "/api/profile/{profileId}/event/{actId}", true, r -> remove(s, r, "profile_events", r.path.get("actId")));
        // trips
        s.route("GET", "/api/profile/{profileId}/trip", true, r -> trips(s, r));
        s.route("POST", "/api/trip", true, r -> createTrip(s, r));
        s.route("GET", "/api/trip/{id}", true, r -> s.find("trips", "_id", r.path.get("id")));
        s.route("PATCH", "/api/trip/{id}", true, r -> undetached((JsonObject) patchOwned(s, r, "trips", r.path.get("id"))));
        s.route("DELETE", "/api/trip/{id}", true, r -> remove(s, r, "trips", r.path.get("id")));
        s.route("POST", "/api/trip/{id}/invite/{profileId}", true, r -> tripAction(s, r, "invited"));
        s.route("POST", "/api/trip/{id}/kick/{profileId}", true, r -> tripAction(s, r, "kicked"));
        s.route("POST", "/api/trip/{id}/accept", true, r -> tripAction(s, r, "accepted"));
        s.route("POST", "/api/trip/{id}/decline", true, r -> tripAction(s, r, "declined"));
        s.route("POST", "/api/trip/{id}/leave", true, r -> tripAction(s, r, "left"));
        // the gym self-service (Sportrick): the member links an account of it by its login
        s.route("POST", "/api/sportrick/{id}/login", true, r -> sportrickLogin(s, r));
        // its password reset and the token that every load of the project settings renews (the linked account's)
        s.route("GET", "/api/sportrick/{id}/forgot-password", true, r -> sportrickForgotPassword(s, r));
        s.route("GET", "/api/sportrick/{id}/get-token", true, r -> sportrickToken(s, r));
    }

    // ---- data ----

    private static String me(ApiServer.Req r) {
        return ApiServer.str(r.me, "_id");
    }

    /** The caller's own profile; another profile's id is refused. */
    private static JsonObject own(ApiServer s, ApiServer.Req r) {
        if (!r.path.get("id").equals(me(r))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed for this profile");
        }
        return r.me;
    }

    private static String profileId(ApiServer.Req r) {
        String id = r.path.get("profileId");
        return "me".equals(id) ? me(r) : id;
    }

    /** The signed-in user's account; the path id may be the account's or its profile's id. */
    private static JsonObject ownUser(ApiServer s, ApiServer.Req r) {
        String id = r.path.get("id");
        JsonObject user = s.findOrNull("users", "_id", id);
        if (user == null) {
            user = s.find("users", "profile", id);
        }
        if (!me(r).equals(ApiServer.str(user, "profile"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed for this account");
        }
        return user;
    }

    private static List<String> ids(JsonElement list) {
        List<String> out = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static JsonArray profiles(ApiServer s, List<String> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = s.findOrNull("profiles", "_id", id);
            if (p != null) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparing(p -> String.valueOf(ApiServer.str(p, "username")).toLowerCase()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private static JsonArray owned(ApiServer s, String collection, String owner) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject o : new ArrayList<>(s.collection(collection))) {
                if (owner.equals(ApiServer.str(o, "owner"))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The requested page ("page" from 1, "limit") of a list. */
    private static JsonArray page(ApiServer.Req r, JsonArray all) {
        int limit = r.query("limit") != null ? Integer.parseInt(r.query("limit")) : 0;
        int page = r.query("page") != null ? Math.max(1, Integer.parseInt(r.query("page"))) : 1;
        if (limit <= 0) {
            return all;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonElement count(ApiServer s, String collection, String owner) {
        return new JsonPrimitive(owned(s, collection, owner).size());
    }

    private static JsonArray idList(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static boolean removeId(JsonArray a, String id) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(id)) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    // ---- account ----

    private static JsonElement changePassword(ApiServer s, ApiServer.Req r) {
        JsonObject user = ownUser(s, r);
        JsonObject b = r.bodyObject();
        if (!String.valueOf(ApiServer.str(user, "password")).equals(ApiServer.str(b, "oldPassword"))) {
            throw new ApiServer.ApiError(400, 4001, "The old password is wrong");
        }
        String password = ApiServer.str(b, "password");
        if (password == null || password.isEmpty()) {
            throw new ApiServer.ApiError(400, 4002, "password is required");
        }
        user.addProperty("password", password);
        return new JsonObject();
    }

    /** JSON Patch of the account; a changed e-mail is also the profile's e-mail. */
    private static JsonElement patchUser(ApiServer s, ApiServer.Req r) {
        JsonObject user = ownUser(s, r);
        synchronized (user) {
            ApiServer.applyPatch(user, r.body, false);
        }
        if (user.has("email")) {
            r.me.add("email", user.get("email"));
        }
        JsonObject o = new JsonObject();
        o.add("_id", user.get("_id"));
        return o;
    }

    private static JsonElement deleteUser(ApiServer s, ApiServer.Req r) {
        JsonObject user = ownUser(s, r);
        synchronized (s) {
            s.collection("users").remove(user);
            s.collection("profiles").remove(r.me);
        }
        return new JsonObject();
    }

    // ---- blocking and following ----

    private static JsonElement block(ApiServer s, ApiServer.Req r, boolean block) {
        JsonObject me = own(s, r);
        String other = r.path.get("blockedId");
        s.find("profiles", "_id", other);
        synchronized (me) {
            JsonArray blocking = idList(me, "blocking");
            removeId(blocking, other);
            if (block) {
                blocking.add(other);
            }
            me.addProperty("cnt_blocking", blocking.size());
        }
        JsonObject o = new JsonObject();
        o.add("blocker", me);
        return o;
    }

    /** The caller follows or stops following the profile of the path. */
    private static JsonElement follow(ApiServer s, ApiServer.Req r, boolean follow) {
        JsonObject target = s.find("profiles", "_id", r.path.get("id"));
        JsonObject me = r.me;
        if (target == me) {
            throw new ApiServer.ApiError(400, 4002, "A profile cannot follow itself");
        }
        synchronized (s) {
            JsonArray followers = idList(target, "followers");
            JsonArray follows = idList(me, "follows");
            removeId(followers, me(r));
            removeId(follows, ApiServer.str(target, "_id"));
            if (follow) {
                followers.add(me(r));
                follows.add(ApiServer.str(target, "_id"));
            }
            target.addProperty("cnt_followers", followers.size());
            me.addProperty("cnt_follows", follows.size());
        }
        if (!follow) {
            return new JsonObject();
        }
        JsonObject act = new JsonObject();
        act.addProperty("type", "follow");
        act.addProperty("target", ApiServer.str(target, "_id"));
        act.addProperty("created", Instant.now().toString());
        return s.insert("activities", act, "act", me);
    }

    // ---- private info and bank lookup ----

    /** The bank of a German IBAN, found by its bank code (digits 5 to 12). */
    private static JsonElement bankInfo(ApiServer s, String iban) {
        String code = iban == null ? "" : iban.replace(" ", "").toUpperCase();
        if (code.length() < 12 || !code.startsWith("DE")) {
            throw new ApiServer.ApiError(404, 4404, "Unknown bank");
        }
        JsonObject bank = s.find("banks", "blz", code.substring(4, 12));
        JsonObject o = new JsonObject();
        o.add("name", bank.get("name"));
        o.add("bic", bank.get("bic"));
        return o;
    }

    // ---- personal data export ----

    private static long exportDelayMs() {
        return Long.getLong("apiserver.exportDelayMs", 2_000L);
    }

    private static JsonElement requestExport(ApiServer s, ApiServer.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("created", Instant.now().toString());
        o.addProperty("status", "open");
        return withId(s.insert("data_exports", o, "dex", r.me));
    }

    /** An export is prepared in the background: it is done once the delay has passed. */
    private static JsonElement listExports(ApiServer s, ApiServer.Req r) {
        JsonArray out = owned(s, "data_exports", me(r));
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            long age = System.currentTimeMillis() - Instant.parse(ApiServer.str(o, "created")).toEpochMilli();
            o.addProperty("status", age >= exportDelayMs() ? "done" : age >= exportDelayMs() / 2 ? "inprogress" : "open");
        }
        return out;
    }

    /** The user's data: account (without password), profile, private info, trips and events. */
    private static JsonElement downloadExport(ApiServer s, ApiServer.Req r) {
        JsonObject request = s.find("data_exports", "_id", r.path.get("requestId"));
        if (!me(r).equals(ApiServer.str(request, "owner")) || !"done".equals(ApiServer.str(request, "status"))) {
            throw new ApiServer.ApiError(404, 4404, "No finished export " + r.path.get("requestId"));
        }
        JsonObject data = new JsonObject();
        JsonObject user = s.find("users", "profile", me(r)).deepCopy();
        user.remove("password");
        data.add("user", user);
        data.add("profile", r.me);
        data.add("private_info", owned(s, "private_info", me(r)));
        data.add("trips", owned(s, "trips", me(r)));
        data.add("events", owned(s, "profile_events", me(r)));
        return data;
    }

    // ---- trips ----

    /**
     * A trip keeps its participants' ids in "participants" and, as the app reads them, their
     * profiles and states in "references.participants"; the owner's profile is in
     * "references.owner".
     */
    private static JsonElement createTrip(ApiServer s, ApiServer.Req r) {
        JsonObject trip = r.bodyObject();
        JsonObject references = new JsonObject();
        references.add("owner", r.me);
        JsonArray infos = new JsonArray();
        for (String id : ids(trip.get("participants"))) {
            infos.add(participant(s, id, "invited"));
        }
        references.add("participants", infos);
        trip.add("references", references);
        return undetached(withId(s.insert("trips", trip, "trp", r.me)));
    }

    /** A trip as answered without "detach": each participant an entry of profile id and status, no references. */
    private static JsonObject undetached(JsonObject trip) {
        JsonObject out = trip.deepCopy();
        JsonArray entries = new JsonArray();
        JsonObject references = out.has("references") ? (JsonObject) out.remove("references") : new JsonObject();
        for (JsonElement e : idList(references, "participants")) {
            JsonObject entry = new JsonObject();
            entry.add("profile", e.getAsJsonObject().getAsJsonObject("profile").get("id"));
            entry.add("status", e.getAsJsonObject().get("status"));
            entries.add(entry);
        }
        out.add("participants", entries);
        return out;
    }

    /** The trips the profile owns or is on, ending at or after "trip_end=$gte:<date>", by start. */
    private static JsonArray trips(ApiServer s, ApiServer.Req r) {
        String who = profileId(r);
        String after = r.query("trip_end");
        Instant from = after != null && after.startsWith("$gte:") ? instant(after.substring(5)) : null;
        List<JsonObject> found = new ArrayList<>();
        synchronized (s) {
            for (JsonObject trip : s.collection("trips")) {
                Instant end = instant(ApiServer.str(trip, "trip_end"));
                if ((who.equals(ApiServer.str(trip, "owner")) || ids(trip.get("participants")).contains(who))
                        && (from == null || end == null || !end.isBefore(from))) {
                    found.add(trip);
                }
            }
        }
        found.sort(Comparator.comparing(trip -> String.valueOf(ApiServer.str(trip, "trip_start"))));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private static Instant instant(String text) {
        try {
            return text == null ? null : Instant.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject participant(ApiServer s, String profileId, String status) {
        JsonObject p = s.find("profiles", "_id", profileId);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", profileId);
        profile.add("username", p.get("username"));
        JsonObject o = new JsonObject();
        o.add("profile", profile);
        o.addProperty("status", status);
        return o;
    }

    /**
     * The owner invites or kicks a profile; an invited profile accepts, declines or leaves.
     */
    private static JsonElement tripAction(ApiServer s, ApiServer.Req r, String action) {
        JsonObject trip = s.find("trips", "_id", r.path.get("id"));
        boolean owner = me(r).equals(ApiServer.str(trip, "owner"));
        String who = r.path.containsKey("profileId") ? r.path.get("profileId") : me(r);
        if (("invited".equals(action) || "kicked".equals(action)) != owner) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed on this trip");
        }
        synchronized (trip) {
            JsonArray ids = idList(trip, "participants");
            JsonObject references = trip.has("references") ? trip.getAsJsonObject("references") : new JsonObject();
            trip.add("references", references);
            JsonArray participants = idList(references, "participants");
            JsonObject entry = null;
            for (JsonElement e : participants) {
                if (e.isJsonObject() && who.equals(ApiServer.str(e.getAsJsonObject().getAsJsonObject("profile"), "id"))) {
                    entry = e.getAsJsonObject();
                }
            }
            if ("invited".equals(action)) {
                if (entry == null) {
                    participants.add(participant(s, who, "invited"));
                    ids.add(who);
                }
            } else if (entry == null) {
                throw new ApiServer.ApiError(404, 4404, "Not on this trip: " + who);
            } else if ("kicked".equals(action) || "left".equals(action)) {
                participants.remove(entry);
                removeId(ids, who);
            } else {
                entry.addProperty("status", action);
            }
        }
        return new JsonObject();
    }

    private static JsonElement addMeasurement(ApiServer s, ApiServer.Req r) {
        JsonObject m = r.bodyObject();
        m.addProperty("owner", me(r));
        JsonObject summary = r.me.has("body_measurement") ? r.me.getAsJsonObject("body_measurement") : new JsonObject();
        summary.add(ApiServer.str(m, "measurement_type"), m.get("value"));
        r.me.add("body_measurement", summary);
        return withId(s.insert("bodymeasurement", m, "bdm", r.me));
    }

    // ---- Sportrick ----

    /** The account of that login (seed-profile.json) is linked to the member and gets a new token; a wrong password is refused. */
    private static JsonElement sportrickLogin(ApiServer s, ApiServer.Req r) {
        ownUser(s, r);
        JsonObject b = r.bodyObject();
        JsonObject account = s.findOrNull("sportrick_accounts", "username", ApiServer.str(b, "username"));
        if (account == null || !ApiServer.str(account, "password").equals(ApiServer.str(b, "password"))) {
            throw new ApiServer.ApiError(400, 4858, "Wrong username or password");
        }
        account.addProperty("profile", me(r));
        account.addProperty("token", UUID.randomUUID().toString());
        JsonObject o = new JsonObject();
        o.add("token", account.get("token"));
        return o;
    }

    /** The account linked to the caller; a member without one is refused with the code the dialog reads. */
    private static JsonObject sportrickAccount(ApiServer s, ApiServer.Req r) {
        JsonObject account = s.findOrNull("sportrick_accounts", "profile", me(r));
        if (account == null) {
            throw new ApiServer.ApiError(400, 4858, "Sportrick account not linked");
        }
        return account;
    }

    /** The linked account's password reset is requested (the gym self-service mails its link). */
    private static JsonElement sportrickForgotPassword(ApiServer s, ApiServer.Req r) {
        ownUser(s, r);
        sportrickAccount(s, r).addProperty("password_reset_at", Instant.now().toString());
        return new JsonObject();
    }

    /** A new token for the caller's linked account (the path names the studio's sub project). */
    private static JsonElement sportrickToken(ApiServer s, ApiServer.Req r) {
        JsonObject account = sportrickAccount(s, r);
        account.addProperty("token", UUID.randomUUID().toString());
        JsonObject o = new JsonObject();
        o.add("token", account.get("token"));
        return o;
    }

    // ---- shared ----

    /** These models read their id as "id". */
    private static JsonObject withId(JsonObject o) {
        o.add("id", o.get("_id"));
        return o;
    }

    private static JsonElement patchOwned(ApiServer s, ApiServer.Req r, String collection, String id) {
        JsonObject o = s.find(collection, "_id", id);
        if (!me(r).equals(ApiServer.str(o, "owner"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to change " + id);
        }
        synchronized (o) {
            ApiServer.applyPatch(o, r.body, false);
        }
        return o;
    }

    private static JsonElement remove(ApiServer s, ApiServer.Req r, String collection, String id) {
        JsonObject o = s.find(collection, "_id", id);
        if (!me(r).equals(ApiServer.str(o, "owner"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to delete " + id);
        }
        synchronized (s) {
            s.collection(collection).remove(o);
        }
        return new JsonObject();
    }
}
