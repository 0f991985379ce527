package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The conversation endpoints (ConversationApi) and the realtime side of messaging: the channel
 * auth endpoint of the realtime stand-in ({@link PusherServer}, started here on the port of
 * system property apiserver.pusherPort, default 8091; 0 takes a free one, see {@link #realtime})
 * and the events the backend publishes on it. Rules: only members read or write a conversation, a
 * message needs text or an image, a private chat between the same two people exists once, only
 * the owner removes members, a member who leaves or is removed no longer sees the conversation,
 * and every new message reaches the other members' private channels at once.
 * Seed data: seed-messages.json beside the main seed.
 */
public final class MessagesRoutes {

    private static final Map<ApiServer, PusherServer> REALTIME = new ConcurrentHashMap<>();

    private final ApiServer server;
    private final PusherServer realtime;

    private MessagesRoutes(ApiServer server, PusherServer realtime) {
        this.server = server;
        this.realtime = realtime;
    }

    /** The realtime stand-in started for the given API stand-in. */
    public static PusherServer realtime(ApiServer server) {
        return REALTIME.get(server);
    }

    static void register(ApiServer server) {
        PusherServer realtime = PusherServer.start(Integer.getInteger("apiserver.pusherPort", 8091));
        REALTIME.put(server, realtime);
        MessagesRoutes m = new MessagesRoutes(server, realtime);
        server.seed("seed-messages.json");
        for (JsonObject c : m.all("conversations")) {
            m.setMembers(c, new LinkedHashSet<>(m.memberIds(c)));
        }

        server.route("POST", "/api/pusher/auth", true, m::pusherAuth);

        server.route("GET", "/api/conversations/unread", true, m::unread);
        server.route("GET", "/api/conversations", true, m::conversations);
        server.route("POST", "/api/conversations", true, m::create);
        server.route("GET", "/api/conversation/turn-creds", true, m::turnCreds);
        server.route("GET", "/api/conversation/friends", true, m::friends);
        server.route("POST", "/api/conversation/status", true, m::status);
        server.route("PATCH", "/api/cfo/{id}", true, m::patchInfo);
        server.route("GET", "/api/conversation/{id}", true, r -> m.conversationJson(m.member(r), r.me));
        server.route("GET", "/api/conversation/{id}/info", true, r -> m.infoJson(m.member(r), r.me));
        server.route("DELETE", "/api/conversation/{id}", true, m::delete);
        server.route("PATCH", "/api/conversation/{id}", true, m::patch);
        server.route("GET", "/api/conversation/{id}/messages", true, m::messages);
        server.route("POST", "/api/conversation/{id}/messages", true, m::postMessage);
        server.route("POST", "/api/conversation/{id}/markRead", true, r -> m.mark(r, "last_read_at"));
        server.route("POST", "/api/conversation/{id}/markReceived", true, r -> m.mark(r, "last_received_at"));
        server.route("GET", "/api/conversation/{id}/leave", true, m::leave);
        server.route("GET", "/api/conversation/{id}/kick/{profileId}", true, m::kick);
        server.route("GET", "/api/conversation/{id}/invite/{profileId}", true, m::invite);
        server.route("GET", "/api/conversation/{id}/join/{profileId}", true, m::join);
    }

    // ---- helpers ----

    /*
     * The collections of this part (conversations, conversation_infos, messages) are only used
     * here and are locked on their own lists; iteration goes over snapshots.
     */
    private List<JsonObject> all(String collection) {
        List<JsonObject> list = server.collection(collection);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private JsonObject add(String collection, JsonObject item, String idPrefix) {
        item.addProperty("_id", idPrefix + "::" + UUID.randomUUID());
        List<JsonObject> list = server.collection(collection);
        synchronized (list) {
            list.add(item);
        }
        return item;
    }

    private void remove(String collection, JsonObject item) {
        List<JsonObject> list = server.collection(collection);
        synchronized (list) {
            list.remove(item);
        }
    }

    private JsonObject conversation(String conversationId) {
        for (JsonObject c : all("conversations")) {
            if (c.get("_id").getAsString().equals(conversationId)) {
                return c;
            }
        }
        throw new ApiServer.ApiError(404, 4404, "Not found: " + conversationId);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private static String id(JsonObject o) {
        return ApiServer.str(o, "_id");
    }

    /** The private channel of a profile, as PusherClient.privateChannelName builds it. */
    static String profileChannel(String profileId) {
        return "private-" + profileId.replaceAll("[^A-Za-z0-9_\\-=@,.;]", "_");
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> memberIds(JsonObject c) {
        List<String> ids = new ArrayList<>();
        JsonArray a = c.has("members") ? c.getAsJsonArray("members") : new JsonArray();
        a.forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    private static void setMembers(JsonObject c, Set<String> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        c.add("members", a);
        // the conversation's own channel first, then its members' private channels
        JsonArray channels = new JsonArray();
        channels.add("private-" + md5(id(c)));
        ids.forEach(i -> channels.add(profileChannel(i)));
        c.add("pusher_channels", channels);
    }

    /** The conversation of the path, which the signed-in user must be a member of. */
    private JsonObject member(ApiServer.Req r) {
        JsonObject c = conversation(r.path.get("id"));
        if (!memberIds(c).contains(id(r.me))) {
            throw new ApiServer.ApiError(403, 4403, "Not a member of this conversation");
        }
        return c;
    }

    private synchronized JsonObject info(JsonObject c, String profileId) {
        for (JsonObject i : all("conversation_infos")) {
            if (id(c).equals(ApiServer.str(i, "conversation")) && profileId.equals(ApiServer.str(i, "owner"))) {
                return i;
            }
        }
        JsonObject i = new JsonObject();
        i.addProperty("conversation", id(c));
        i.addProperty("owner", profileId);
        i.addProperty("muted", false);
        return add("conversation_infos", i, "cfo");
    }

    private List<JsonObject> messagesOf(String conversationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : all("messages")) {
            if (conversationId.equals(ApiServer.str(m, "target"))) {
                out.add(m);
            }
        }
        // newest first
        out.sort(Comparator.comparing((JsonObject m) -> ApiServer.str(m, "created")).reversed());
        return out;
    }

    private static boolean isSystem(JsonObject m) {
        JsonObject s = m.has("settings") && m.get("settings").isJsonObject() ? m.getAsJsonObject("settings") : null;
        return s != null && s.has("is_system_message") && s.get("is_system_message").getAsBoolean();
    }

    private JsonObject infoJson(JsonObject c, JsonObject me) {
        JsonObject i = info(c, id(me)).deepCopy();
        String lastRead = ApiServer.str(i, "last_read_at");
        int unread = 0;
        for (JsonObject m : messagesOf(id(c))) {
            if (!id(me).equals(ApiServer.str(m, "owner")) && !isSystem(m)
                    && (lastRead == null || ApiServer.str(m, "created").compareTo(lastRead) > 0)) {
                unread++;
            }
        }
        i.addProperty("unreadCount", unread);
        return i;
    }

    private JsonObject profileRef(String profileId) {
        JsonObject p = server.findOrNull("profiles", "_id", profileId);
        JsonObject ref = new JsonObject();
        ref.addProperty("_id", profileId);
        if (p != null) {
            for (String k : new String[]{"username", "first_name", "last_name", "media"}) {
                if (p.has(k)) {
                    ref.add(k, p.get(k));
                }
            }
        }
        return ref;
    }

    /** The conversation with its members, owner and last message, and the caller's read state. */
    private JsonObject conversationJson(JsonObject c, JsonObject me) {
        JsonObject o = c.deepCopy();
        JsonObject refs = new JsonObject();
        JsonArray members = new JsonArray();
        memberIds(c).forEach(i -> members.add(profileRef(i)));
        refs.add("members", members);
        if (ApiServer.str(c, "owner") != null) {
            refs.add("owner", profileRef(ApiServer.str(c, "owner")));
        }
        List<JsonObject> messages = messagesOf(id(c));
        refs.add("last_message", messages.isEmpty() ? JsonNull.INSTANCE : messages.get(0));
        o.add("references", refs);
        o.add("conversationInfo", infoJson(c, me));
        return o;
    }

    private void publish(String channel, String event, JsonObject data) {
        realtime.publish(channel, event, data.toString());
    }

    private void publishToMembers(JsonObject c, String exceptId, String event, JsonObject data) {
        for (String m : memberIds(c)) {
            if (!m.equals(exceptId)) {
                publish(profileChannel(m), event, data);
            }
        }
    }

    private static JsonObject idData(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        return o;
    }

    private static JsonObject memberData(String profileId, String conversationId) {
        JsonObject o = new JsonObject();
        o.addProperty("profile_id", profileId);
        o.addProperty("conversation_id", conversationId);
        return o;
    }

    private static int intQuery(ApiServer.Req r, String key, int def) {
        String v = r.query(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static JsonArray page(List<? extends JsonElement> items, ApiServer.Req r) {
        int limit = intQuery(r, "limit", 0);
        int from = limit > 0 ? (intQuery(r, "page", 1) - 1) * limit : 0;
        int to = limit > 0 ? Math.min(items.size(), from + limit) : items.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    // ---- realtime auth ----

    /** Signs a channel subscription (form fields socket_id and channel_name) for the signed-in user. */
    private JsonElement pusherAuth(ApiServer.Req r) {
        Map<String, String> form = new HashMap<>();
        String body = r.body == null ? "" : r.body.isJsonPrimitive() ? r.body.getAsString() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (r.bodyObject().has("socket_id")) {
            form.put("socket_id", ApiServer.str(r.bodyObject(), "socket_id"));
            form.put("channel_name", ApiServer.str(r.bodyObject(), "channel_name"));
        }
        String socketId = form.get("socket_id");
        String channel = form.get("channel_name");
        if (socketId == null || channel == null) {
            throw new ApiServer.ApiError(400, 4002, "socket_id and channel_name are required");
        }
        // a conversation's channels are open to its members only
        for (JsonObject c : all("conversations")) {
            String hash = md5(id(c));
            if ((channel.equals("private-" + hash) || channel.equals("presence-" + hash)) && !memberIds(c).contains(id(r.me))) {
                throw new ApiServer.ApiError(403, 4403, "Not a member of this conversation");
            }
        }
        JsonObject o = new JsonObject();
        String channelData = null;
        if (channel.startsWith("presence-")) {
            JsonObject member = new JsonObject();
            member.addProperty("user_id", id(r.me));
            member.add("user_info", profileRef(id(r.me)));
            channelData = member.toString();
            o.addProperty("channel_data", channelData);
        }
        String auth = realtime.authorizeSocket(socketId, channel, channelData);
        if (auth == null) {
            throw new ApiServer.ApiError(400, 4002, "Unknown socket " + socketId);
        }
        o.addProperty("auth", auth);
        return o;
    }

    // ---- conversations ----

    private JsonElement conversations(ApiServer.Req r) {
        String me = id(r.me);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : all("conversations")) {
            if (!memberIds(c).contains(me)) {
                continue;
            }
            // filters of the last-message-per-conversation query
            if ("-$true".equals(r.query("is_video_call")) && c.has("is_video_call") && c.get("is_video_call").getAsBoolean()) {
                continue;
            }
            if (r.query("conversation_type") != null && !r.query("conversation_type").equals(ApiServer.str(c, "conversation_type"))) {
                continue;
            }
            if (r.query("title") != null && !r.query("title").equals(ApiServer.str(c, "title"))) {
                continue;
            }
            if (r.query("members") != null && !memberIds(c).contains(r.query("members"))) {
                continue;
            }
            mine.add(c);
        }
        mine.sort(Comparator.comparing((JsonObject c) -> ApiServer.str(c, "updated")).reversed());
        List<JsonObject> out = new ArrayList<>();
        boolean withInfo = r.query("with") != null && r.query("with").contains("info");
        for (JsonObject c : mine) {
            JsonObject cj = conversationJson(c, r.me);
            if (withInfo) {
                JsonObject entry = new JsonObject();
                entry.add("conversation", cj);
                entry.add("conversationInfo", cj.get("conversationInfo"));
                out.add(entry);
            } else {
                out.add(cj);
            }
        }
        return page(out, r);
    }

    private JsonElement unread(ApiServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("conversations")) {
            if (!memberIds(c).contains(id(r.me))) {
                continue;
            }
            String lastRead = ApiServer.str(info(c, id(r.me)), "last_read_at");
            for (JsonObject m : messagesOf(id(c))) {
                if (!id(r.me).equals(ApiServer.str(m, "owner")) && !isSystem(m)
                        && (lastRead == null || ApiServer.str(m, "created").compareTo(lastRead) > 0)) {
                    out.add(m);
                }
            }
        }
        if ("true".equals(r.query("count"))) {
            return new JsonPrimitive(out.size());
        }
        return page(out, r);
    }

    /**
     * The people one can chat with: the other profiles of one's project, matching the search text
     * q in the username or name when given.
     */
    private JsonElement friends(ApiServer.Req r) {
        String q = r.query("q") == null ? "" : r.query("q").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject p : new ArrayList<>(server.collection("profiles"))) {
            if (id(p).equals(id(r.me)) || (ApiServer.str(r.me, "project") != null && !ApiServer.str(r.me, "project").equals(ApiServer.str(p, "project")))) {
                continue;
            }
            String names = (ApiServer.str(p, "username") + " " + ApiServer.str(p, "first_name") + " " + ApiServer.str(p, "last_name")).toLowerCase();
            if (names.contains(q)) {
                out.add(profileRef(id(p)));
            }
        }
        return out;
    }

    private JsonElement create(ApiServer.Req r) {
        JsonObject b = r.bodyObject();
        String me = id(r.me);
        Set<String> members = new LinkedHashSet<>();
        members.add(me);
        if (b.has("members") && b.get("members").isJsonArray()) {
            b.getAsJsonArray("members").forEach(e -> members.add(e.getAsString()));
        }
        for (String m : members) {
            server.find("profiles", "_id", m);
        }
        boolean video = b.has("is_video_call") && b.get("is_video_call").getAsBoolean();
        String type = ApiServer.str(b, "conversation_type") != null ? ApiServer.str(b, "conversation_type") : members.size() > 2 ? "group" : "private";
        synchronized (this) {
            // one private chat per pair of people
            if ("private".equals(type) && !video && members.size() == 2) {
                for (JsonObject c : all("conversations")) {
                    if ("private".equals(ApiServer.str(c, "conversation_type")) && !(c.has("is_video_call") && c.get("is_video_call").getAsBoolean())
                            && new LinkedHashSet<>(memberIds(c)).equals(members)
                            && (ApiServer.str(b, "title") == null || ApiServer.str(b, "title").equals(ApiServer.str(c, "title")))) {
                        return conversationJson(c, r.me);
                    }
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("title", ApiServer.str(b, "title"));
            c.addProperty("owner", me);
            c.addProperty("conversation_type", type);
            c.addProperty("is_video_call", video);
            if (ApiServer.str(b, "poi") != null) {
                c.addProperty("poi", ApiServer.str(b, "poi"));
            }
            if (b.has("media") && b.get("media").isJsonObject() && b.getAsJsonObject("media").has("photo")) {
                JsonObject media = new JsonObject();
                media.add("thumb", b.getAsJsonObject("media").get("photo"));
                c.add("media", media);
            }
            c.addProperty("created", now());
            c.addProperty("updated", now());
            add("conversations", c, "cnv");
            setMembers(c, members);
            JsonObject out = conversationJson(c, r.me);
            publishToMembers(c, me, "conversation-invite", idData(id(c)));
            if (video) {
                // the others are asked to join the call
                publishToMembers(c, me, "conversation-ping", out);
            }
            return out;
        }
    }

    private JsonElement messages(ApiServer.Req r) {
        JsonObject c = member(r);
        List<JsonObject> list = messagesOf(id(c));
        if ("-$true".equals(r.query("settings.is_system_message"))) {
            list.removeIf(MessagesRoutes::isSystem);
        }
        if ("1".equals(r.query("count"))) {
            String after = r.query("created");
            return new JsonPrimitive(after == null ? list.size()
                    : (int) list.stream().filter(m -> ApiServer.str(m, "created").compareTo(after) > 0).count());
        }
        return page(list, r);
    }

    private JsonElement postMessage(ApiServer.Req r) {
        JsonObject c = member(r);
        JsonObject b = r.bodyObject();
        String text = ApiServer.str(b, "body_str");
        JsonObject photo = b.has("media") && b.get("media").isJsonObject() && b.getAsJsonObject("media").has("photo")
                ? b.getAsJsonObject("media").getAsJsonObject("photo") : null;
        if ((text == null || text.trim().isEmpty()) && photo == null) {
            throw new ApiServer.ApiError(400, 4002, "body_str or media is required");
        }
        JsonObject m = new JsonObject();
        m.addProperty("activity_type", "message");
        m.addProperty("owner", id(r.me));
        m.addProperty("target", id(c));
        m.addProperty("body_str", text == null ? "" : text.trim());
        m.addProperty("created", now());
        m.addProperty("updated", now());
        m.addProperty("is_send", true);
        m.addProperty("is_received", false);
        m.addProperty("is_read", false);
        JsonObject settings = new JsonObject();
        settings.addProperty("is_system_message", false);
        m.add("settings", settings);
        if (photo != null) {
            JsonObject media = new JsonObject();
            media.add("photo", photo);
            m.add("media", media);
        }
        add("messages", m, "act");
        c.addProperty("updated", now());
        c.addProperty("last_message", id(m));
        publishToMembers(c, id(r.me), "message-incoming", m);
        if (c.has("is_video_call") && c.get("is_video_call").getAsBoolean()) {
            // the chat of a running call
            publish("private-" + md5(id(c)), "message-incoming", m);
        }
        return m;
    }

    private JsonElement mark(ApiServer.Req r, String field) {
        JsonObject c = member(r);
        info(c, id(r.me)).addProperty(field, now());
        String flag = "last_read_at".equals(field) ? "is_read" : "is_received";
        for (JsonObject m : messagesOf(id(c))) {
            if (!id(r.me).equals(ApiServer.str(m, "owner"))) {
                m.addProperty(flag, true);
            }
        }
        return new JsonObject();
    }

    private JsonElement turnCreds(ApiServer.Req r) {
        String username = (Instant.now().getEpochSecond() + 86400) + ":" + id(r.me);
        try {
            // Username and credential follow the TURN REST API scheme: the username is an expiry
            // time in epoch seconds (always one day, 86400 s, after the request), a colon and the
            // caller's id, and the credential is the Base64 of HMAC-SHA1 over that username. The
            // key here is a fixed string in the code rather than a configured shared secret, so
            // only a TURN server set up with that same string would accept these credentials.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec("stand-in-turn-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            JsonObject o = new JsonObject();
            o.addProperty("username", username);
            o.addProperty("credential", Base64.getEncoder().encodeToString(mac.doFinal(username.getBytes(StandardCharsets.UTF_8))));
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement status(ApiServer.Req r) {
        String status = ApiServer.str(r.bodyObject(), "status");
        if (status == null) {
            throw new ApiServer.ApiError(400, 4002, "status is required");
        }
        r.me.addProperty("status", status);
        JsonObject o = new JsonObject();
        o.addProperty("id", id(r.me));
        o.addProperty("profileId", id(r.me));
        o.addProperty("status", status);
        publish("chatglobal", "profile-status-update", o);
        return new JsonObject();
    }

    /** Applies JSON Patch operations on top-level fields ("title", "/muted", ...). */
    private static void applyPatch(JsonObject target, JsonElement ops, String... allowed) {
        if (ops == null || !ops.isJsonArray()) {
            return;
        }
        for (JsonElement e : ops.getAsJsonArray()) {
            JsonObject op = e.getAsJsonObject();
            String key = ApiServer.str(op, "path").replaceFirst("^/", "");
            if (!List.of(allowed).contains(key)) {
                throw new ApiServer.ApiError(400, 4002, "Field cannot be changed: " + key);
            }
            if ("remove".equals(ApiServer.str(op, "op"))) {
                target.remove(key);
            } else {
                target.add(key, op.has("value") ? op.get("value") : JsonNull.INSTANCE);
            }
        }
    }

    private JsonElement patchInfo(ApiServer.Req r) {
        JsonObject i = all("conversation_infos").stream().filter(o -> r.path.get("id").equals(id(o))).findFirst()
                .orElseThrow(() -> new ApiServer.ApiError(404, 4404, "Not found: " + r.path.get("id")));
        if (!id(r.me).equals(ApiServer.str(i, "owner"))) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to change this conversation info");
        }
        applyPatch(i, r.body, "muted");
        return new JsonObject();
    }

    private JsonObject ownedBy(ApiServer.Req r) {
        JsonObject c = member(r);
        if (!id(r.me).equals(ApiServer.str(c, "owner"))) {
            throw new ApiServer.ApiError(403, 4403, "Only the owner may do this");
        }
        return c;
    }

    private JsonElement patch(ApiServer.Req r) {
        JsonObject c = ownedBy(r);
        applyPatch(c, r.body, "title", "media");
        c.addProperty("updated", now());
        publishToMembers(c, id(r.me), "conversation-update", idData(id(c)));
        return idData(id(c));
    }

    private JsonElement delete(ApiServer.Req r) {
        JsonObject c = ownedBy(r);
        remove("conversations", c);
        publishToMembers(c, id(r.me), "conversation-delete", idData(id(c)));
        return new JsonObject();
    }

    private void removeMember(JsonObject c, String profileId) {
        Set<String> members = new LinkedHashSet<>(memberIds(c));
        members.remove(profileId);
        setMembers(c, members);
        c.addProperty("updated", now());
        if (members.isEmpty()) {
            remove("conversations", c);
        } else if (profileId.equals(ApiServer.str(c, "owner"))) {
            c.addProperty("owner", members.iterator().next());
        }
    }

    private JsonElement leave(ApiServer.Req r) {
        JsonObject c = member(r);
        String me = id(r.me);
        removeMember(c, me);
        publishToMembers(c, me, "conversation-leave", idData(id(c)));
        for (String m : memberIds(c)) {
            // a running call shows who left
            publish("private-" + md5(m), "conversation-user-leave", memberData(me, id(c)));
        }
        return new JsonObject();
    }

    private JsonElement kick(ApiServer.Req r) {
        JsonObject c = ownedBy(r);
        String kicked = r.path.get("profileId");
        if (!memberIds(c).contains(kicked)) {
            throw new ApiServer.ApiError(404, 4404, "Not a member: " + kicked);
        }
        removeMember(c, kicked);
        publish(profileChannel(kicked), "conversation-user-kick", memberData(kicked, id(c)));
        publishToMembers(c, id(r.me), "conversation-update", idData(id(c)));
        return new JsonObject();
    }

    private JsonElement invite(ApiServer.Req r) {
        JsonObject c = member(r);
        String invited = r.path.get("profileId");
        server.find("profiles", "_id", invited);
        Set<String> members = new LinkedHashSet<>(memberIds(c));
        members.add(invited);
        setMembers(c, members);
        c.addProperty("updated", now());
        publish(profileChannel(invited), "conversation-invite", idData(id(c)));
        publish(profileChannel(invited), "conversation-user-invite", memberData(invited, id(c)));
        publishToMembers(c, invited, "conversation-update", idData(id(c)));
        return new JsonObject();
    }

    private JsonElement join(ApiServer.Req r) {
        JsonObject c = conversation(r.path.get("id"));
        if (!id(r.me).equals(r.path.get("profileId"))) {
            throw new ApiServer.ApiError(403, 4403, "Only oneself can join");
        }
        Set<String> members = new LinkedHashSet<>(memberIds(c));
        if (members.add(id(r.me))) {
            setMembers(c, members);
            publishToMembers(c, id(r.me), "conversation-join", idData(id(c)));
        }
        return conversationJson(c, r.me);
    }
}
