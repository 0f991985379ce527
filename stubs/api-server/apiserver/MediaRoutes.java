/*
 * Registers the routes on the shared ApiServer, replaces a seeded livestream_date of "now" with
 * the start time, and serves everything from ApiServer's in-memory collections. Likes, shares,
 * comments, RSVPs and added photos are all rows of the one activities collection, keyed by target
 * and activity_type, so activitiesOf, own and medium find them the same way. createActivity and
 * deleteActivity keep the target's counter in step through targetOf and count. List handlers build
 * a filtered list and pass it to page, which either counts it or cuts out one page. The CDN routes
 * skip the JSON answer: they build MP3, MP4 or image bytes in memory and send them with
 * ApiServer.send.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;

/**
 * The content and media part of the backend stand-in: news (magazine articles, events, WOD),
 * likes, shares, comments and RSVPs on them, photos added to them, livestreams (join, leave,
 * watched), workout playlists, music playlists and songs, routines with reminders, exercises,
 * a profile's photos and albums (the Cloudinary upload is UploadRoutes'), and the media CDN's deliveries: a song's MP3,
 * a video's MP4 and pictures (an upload's own bytes, else one colour sized as asked).
 * <p>
 * Rules: a like, share or RSVP is one activity per user and object and updates the object's
 * counter; an RSVP is changed by PATCHing its status; a comment or photo added to an object shows
 * in its lists; joining a livestream adds the user to its members and leaving removes them;
 * a livestream marked as watched is watched for that member only (isWatched, as the caller reads it);
 * a category starred as a favourite is the member's favourite (isFavorited in the livestreams' categories,
 * which a list asks for with include=categories, less those of the status hideCategoryStatus names, and in
 * the member's favourites);
 * an uploaded profile photo or album photo shows in the owner's photos; a reminder added to a
 * routine shows in the reminders and the diary until deleted or done.
 * Data: seed-media.json beside the main seed (news, categories, livestreams, playlists,
 * music playlists, songs, routines, routine profiles, exercises, albums, activities).
 */
final class MediaRoutes {

    private final ApiServer s;

    private MediaRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        MediaRoutes m = new MediaRoutes(server);
        server.seed("seed-media.json");
        // a livestream seeded at "now" is dated at the server's start, so it is on today's calendar
        server.collection("livestreams").forEach(l -> {
            if ("now".equals(ApiServer.str(l, "livestream_date"))) l.addProperty("livestream_date", now());
        });

        // news, events, magazine, WOD
        server.route("GET", "/api/news", false, m::news);
        server.route("GET", "/api/news/{id}", false, r -> server.find("news", "_id", r.path.get("id")));
        server.route("GET", "/api/media/{id}", true, m::medium);
        server.route("POST", "/api/news/{id}/attend", true, r -> m.addPhoto(r, "news"));
        server.route("GET", "/api/{id}/photos", false, r -> m.activitiesOf(r.path.get("id"), "attend", r));
        // activities on an object: lists, create (with and without object type), delete, update
        for (String ref : new String[]{"comments", "likes", "shares", "rsvps"}) {
            String type = ref.substring(0, ref.length() - 1);
            server.route("GET", "/api/{type}/{id}/" + ref, false, r -> m.activitiesOf(r.path.get("id"), type, r));
        }
        for (String type : new String[]{"comment", "like", "share", "rsvp"}) {
            server.route("POST", "/api/{type}/{id}/" + type, true, r -> m.createActivity(r, type));
            server.route("POST", "/api/{id}/" + type, true, r -> m.createActivity(r, type));
        }
        server.route("DELETE", "/api/{type}/{id}/like", true, r -> m.deleteActivity(r, "like"));
        server.route("PATCH", "/api/activity/{id}", true, m::updateActivity);

        // livestreams
        server.route("GET", "/api/livestream", true, m::livestreams);
        server.route("GET", "/api/livestream/{id}", true, r -> m.livestream(server.find("livestreams", "_id", r.path.get("id")), r));
        server.route("POST", "/api/livestream/{id}/join", true, r -> m.join(r, true));
        server.route("POST", "/api/livestream/{id}/leave", true, r -> m.join(r, false));
        server.route("POST", "/api/livestream/{id}/hr", true, m::heartRate);
        server.route("GET", "/api/livestream/{id}/view", false, r -> m.count(server.find("livestreams", "_id", r.path.get("id")), "views", 1));
        server.route("POST", "/api/livestream/{id}/watched", true, r -> m.mark(r, "livestreams", "watched_by", true));
        server.route("DELETE", "/api/livestream/{id}/watched", true, r -> m.mark(r, "livestreams", "watched_by", false));
        server.route("POST", "/api/category/{id}/favorite", true, r -> m.mark(r, "categories", "favorited_by", true));
        server.route("DELETE", "/api/category/{id}/favorite", true, r -> m.mark(r, "categories", "favorited_by", false));
        server.route("GET", "/api/category/favorited", true, m::favorites);

        // workout playlists, music
        server.route("GET", "/api/playlists", false, r -> m.page(r, m.filtered("playlists", "categories", r.query("categories"))));
        server.route("GET", "/api/playlists/{id}", false, r -> server.find("playlists", "_id", r.path.get("id")));
        server.route("GET", "/api/musicplaylist", false, r -> m.page(r, server.collection("music_playlists")));
        server.route("GET", "/api/musicplaylist/{id}", false, m::musicPlaylist);

        // routines
        server.route("GET", "/api/routine/all", true, r -> m.page(r, m.filtered("routines", "routine_category", r.query("routine_category"))));
        server.route("GET", "/api/routine/diary", true, m::diary);
        server.route("GET", "/api/routineprofile", true, r -> m.page(r, m.filtered("routine_profiles", "routine_category", r.query("routine_category"))));
        server.route("GET", "/api/routineprofile/{id}", true, r -> server.find("routine_profiles", "_id", r.path.get("id")));
        server.route("PATCH", "/api/routineprofile/{id}", true, m::patchRoutineProfile);
        server.route("GET", "/api/routine/{id}/remind-later", true, m::addReminder);
        server.route("GET", "/api/routine/{id}/done", true, m::routineDone);
        server.route("GET", "/api/routinereminds", true, m::reminders);
        server.route("GET", "/api/routinereminds/{id}", true, r -> server.find("routine_reminds", "_id", r.path.get("id")));
        server.route("DELETE", "/api/routinereminds/{id}", true, r -> m.remove("routine_reminds", r.path.get("id"), r));

        // exercises
        server.route("GET", "/api/exercises", false, r -> m.page(r, server.collection("exercises")));
        server.route("GET", "/api/exercises/{id}", false, r -> server.find("exercises", "_id", r.path.get("id")));

        // a profile's photos, uploads, albums
        server.route("GET", "/api/profile/{id}/photos", true, m::profilePhotos);
        server.route("POST", "/api/media/upload", true, m::uploadMedia);
        server.route("GET", "/api/albums/own", true, r -> m.page(r, m.filtered("albums", "owner", ApiServer.str(r.me, "_id"))));
        server.route("GET", "/api/albums", false, r -> m.page(r, m.filtered("albums", "owner", r.query("owner"))));
        server.route("POST", "/api/albums", true, r -> server.insert("albums", r.bodyObject(), "alb", r.me));
        server.route("GET", "/api/albums/{id}", false, r -> server.find("albums", "_id", r.path.get("id")));
        server.route("GET", "/api/albums/{id}/photos", false, r -> m.activitiesOf(r.path.get("id"), "attend", r));
        server.route("GET", "/api/albums/{id}/photos-videos", false, r -> m.activitiesOf(r.path.get("id"), "attend", r));
        server.route("POST", "/api/albums/{id}/attend", true, r -> m.addPhoto(r, "albums"));

        // the CDN's MP3 delivery of a song's audio
        server.route("GET", "/{cloud}/video/upload/f_mp3/{folder}/{file}", false, m::songAudio);
        // and its MP4 delivery of a member's video
        server.route("GET", "/{cloud}/video/upload/{transformation}/{version}/{folder}/{file}", false, m::videoMp4);
        // and its pictures (a video's still as .jpg too; four segments under /video/ reach videoMp4 first, which hands them on)
        for (String rest : new String[]{"/{id}", "/{a}/{id}", "/{a}/{b}/{id}", "/{a}/{b}/{c}/{id}"}) {
            server.route("GET", "/{cloud}/image/upload" + rest, false, m::picture);
            server.route("GET", "/{cloud}/video/upload" + rest, false, m::picture);
        }
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    // ---- lists ----

    /** Items whose key equals the value, or contains it when the key holds a list; all for a null value. */
    private List<JsonObject> filtered(String collection, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject o : s.collection(collection)) {
                if (value == null || value.isEmpty() || matches(o.get(key), value)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** A filter value may list several alternatives ("a,b"); "$null" and "-..." values mean no filter. */
    private static boolean matches(JsonElement field, String value) {
        if (value.startsWith("$") || value.startsWith("-")) {
            return true;
        }
        for (String v : value.split(",")) {
            if (field != null && field.isJsonArray()) {
                for (JsonElement e : field.getAsJsonArray()) {
                    if (!e.isJsonNull() && v.equals(e.getAsString())) return true;
                }
            } else if (field != null && !field.isJsonNull() && v.equals(field.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** One page (page from 1, limit; limit 0 or none means all) or, with count=1, the number. */
    private JsonElement page(Req r, List<JsonObject> items) {
        if ("1".equals(r.query("count")) || "true".equals(r.query("count"))) {
            return new JsonPrimitive(items.size());
        }
        int limit = r.query("limit") == null ? 0 : Integer.parseInt(r.query("limit"));
        int page = r.query("page") == null ? 1 : Math.max(1, Integer.parseInt(r.query("page")));
        JsonArray out = new JsonArray();
        int from = limit > 0 ? (page - 1) * limit : 0;
        int to = limit > 0 ? Math.min(items.size(), from + limit) : items.size();
        for (int i = from; i < to; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private JsonElement news(Req r) {
        List<JsonObject> items = filtered("news", "sections", r.query("sections"));
        String category = r.query("category");
        if (category != null && category.startsWith("cat")) {
            items.removeIf(o -> !matches(o.get("category"), category));
        }
        // a gym's news: the app asks with poi=poi:<gym id>
        String poi = r.query("poi");
        if (poi != null) items.removeIf(o -> !matches(o.get("poi"), poi.substring(poi.indexOf(':') + 1)));
        String q = r.query("q");
        if (q != null && !q.isEmpty()) {
            items.removeIf(o -> ApiServer.str(o, "title") == null
                    || !ApiServer.str(o, "title").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)));
        }
        items.sort(Comparator.comparing((JsonObject o) -> String.valueOf(ApiServer.str(o, "created"))).reversed());
        return page(r, items);
    }

    /**
     * A picture or video of an article or event (its media's images and videos, by "id") with the counts of its
     * likes, comments and shares and whether the caller liked or shared it.
     */
    private JsonElement medium(Req r) {
        String id = r.path.get("id");
        for (JsonObject n : s.collection("news")) {
            JsonObject media = n.getAsJsonObject("media");
            for (String list : new String[]{"images", "videos"}) {
                if (media == null || !media.has(list)) continue;
                for (JsonElement e : media.getAsJsonArray(list)) {
                    if (!id.equals(ApiServer.str(e.getAsJsonObject(), "id"))) continue;
                    JsonObject o = s.withOwner(e.getAsJsonObject());
                    for (Map.Entry<String, String> counter : COUNTERS.entrySet()) {
                        o.addProperty(counter.getValue(), activitiesOf(id, counter.getKey(), r).getAsJsonArray().size());
                    }
                    o.addProperty("isLiked", own(id, "like", ApiServer.str(r.me, "_id")) != null);
                    o.addProperty("isShared", own(id, "share", ApiServer.str(r.me, "_id")) != null);
                    return o;
                }
            }
        }
        throw new ApiError(404, 4404, "Not found: " + id);
    }

    // ---- activities ----

    private JsonElement activitiesOf(String target, String type, Req r) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject a : s.collection("activities")) {
                if (target.equals(ApiServer.str(a, "target")) && type.equals(ApiServer.str(a, "activity_type"))) {
                    out.add(s.withOwner(a));
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(ApiServer.str(o, "created"))).reversed());
        return page(r, out);
    }

    private JsonObject own(String target, String type, String owner) {
        synchronized (s) {
            for (JsonObject a : s.collection("activities")) {
                if (target.equals(ApiServer.str(a, "target")) && type.equals(ApiServer.str(a, "activity_type"))
                        && owner.equals(ApiServer.str(a, "owner"))) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The object an activity is about, in whichever collection holds it. */
    private JsonObject targetOf(String id) {
        for (String c : new String[]{"news", "livestreams", "playlists", "courses", "gyms", "exercises", "albums", "activities"}) {
            JsonObject o = s.findOrNull(c, "_id", id);
            if (o != null) return o;
        }
        return null;
    }

    private static final Map<String, String> COUNTERS = Map.of("like", "act_lke_count", "share", "act_share_count", "comment", "act_cmn_count");

    private JsonObject count(JsonObject target, String counter, int delta) {
        if (target != null && counter != null) {
            synchronized (target) {
                int n = target.has(counter) ? target.get(counter).getAsInt() : 0;
                target.addProperty(counter, Math.max(0, n + delta));
            }
        }
        return new JsonObject();
    }

    private JsonElement createActivity(Req r, String type) {
        String target = r.path.get("id");
        String me = ApiServer.str(r.me, "_id");
        JsonObject body = r.bodyObject();
        synchronized (s) {
            JsonObject existing = "comment".equals(type) ? null : own(target, type, me);
            if (existing != null) {
                // one like, share or RSVP per user: an RSVP answer is replaced
                if (body.has("status")) existing.add("status", body.get("status"));
                existing.addProperty("updated", now());
                return s.withOwner(existing);
            }
            JsonObject a = new JsonObject();
            a.addProperty("activity_type", type);
            a.addProperty("target", target);
            for (String k : new String[]{"status", "body_str", "body_num", "event_start", "event_end", "media", "relations"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) a.add(k, body.get(k));
            }
            a.addProperty("created", now());
            a.addProperty("updated", now());
            s.insert("activities", a, "act", r.me);
            count(targetOf(target), COUNTERS.get(type), 1);
            return s.withOwner(a);
        }
    }

    private JsonElement deleteActivity(Req r, String type) {
        String target = r.path.get("id");
        synchronized (s) {
            JsonObject a = own(target, type, ApiServer.str(r.me, "_id"));
            if (a == null) {
                throw new ApiError(404, 4404, "No " + type + " to delete");
            }
            s.collection("activities").remove(a);
            count(targetOf(target), COUNTERS.get(type), -1);
        }
        return new JsonObject();
    }

    /** Changes the own activity's status (an RSVP answer) or body. */
    private JsonElement updateActivity(Req r) {
        JsonObject a = s.find("activities", "_id", r.path.get("id"));
        if (!ApiServer.str(r.me, "_id").equals(ApiServer.str(a, "owner"))) {
            throw new ApiError(403, 4403, "Not allowed to change this activity");
        }
        synchronized (a) {
            if (r.body != null && r.body.isJsonArray()) {
                // JSON Patch: [{op, path: "/status", value}]
                for (JsonElement e : r.body.getAsJsonArray()) {
                    JsonObject op = e.getAsJsonObject();
                    a.add(ApiServer.str(op, "path").replaceFirst("^/", ""), op.get("value"));
                }
            } else {
                for (Map.Entry<String, JsonElement> e : r.bodyObject().entrySet()) {
                    a.add(e.getKey(), e.getValue());
                }
            }
            a.addProperty("updated", now());
        }
        return s.withOwner(a);
    }

    /** A photo added to an object (news, album): an "attend" activity with the uploaded media. */
    private JsonElement addPhoto(Req r, String collection) {
        s.find(collection, "_id", r.path.get("id"));
        JsonObject body = r.bodyObject();
        JsonObject a = new JsonObject();
        a.addProperty("activity_type", "attend");
        a.addProperty("target", r.path.get("id"));
        for (String k : new String[]{"body_str", "media"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) a.add(k, body.get(k));
        }
        a.addProperty("created", now());
        s.insert("activities", a, "act", r.me);
        return s.withOwner(a);
    }

    // ---- livestreams ----

    /** A livestream with the fields the list needs (members as profiles) and whether the caller watched it. */
    private JsonObject livestream(JsonObject l, Req r) {
        JsonObject o = l.deepCopy();
        JsonElement watchedBy = o.remove("watched_by");
        o.addProperty("isWatched", watchedBy != null && watchedBy.getAsJsonArray().contains(r.me.get("_id")));
        // on_demand is what the list filters by; the app selects no such field and marks a class on demand
        // itself, with its video (GetLivestreamsJob.addPlayableLivestreams)
        o.remove("on_demand");
        JsonArray members = new JsonArray();
        if (l.has("members")) {
            for (JsonElement id : l.getAsJsonArray("members")) {
                JsonObject p = s.findOrNull("profiles", "_id", id.getAsString());
                if (p != null) {
                    JsonObject m = new JsonObject();
                    m.add("profile", p);
                    members.add(m);
                }
            }
        }
        o.add("members", members);
        if (String.valueOf(r.query("include")).contains("categories") && l.has("categories")) {
            // less those of the status the list hides (a category without one is shown): the calendar and the
            // on-demand list hide the shown ones, the programmes list the hidden ones
            JsonArray categories = new JsonArray();
            for (JsonElement id : l.getAsJsonArray("categories")) {
                JsonObject c = s.findOrNull("categories", "_id", id.getAsString());
                String status = c == null || !c.has("status") ? "show" : ApiServer.str(c, "status");
                if (c != null && !status.equals(r.query("hideCategoryStatus"))) categories.add(category(c, r));
            }
            o.getAsJsonObject("references").add("categories", categories);
        }
        return o;
    }

    private JsonElement livestreams(Req r) {
        List<JsonObject> items = filtered("livestreams", "course", r.query("course"));
        String onDemand = r.query("on_demand");
        if ("true".equals(onDemand) || "false".equals(onDemand)) {
            items.removeIf(l -> !onDemand.equals(String.valueOf(l.has("on_demand") && l.get("on_demand").getAsBoolean())));
        }
        String categories = r.query("categories");
        if (categories != null) {
            items.removeIf(l -> !matches(l.get("categories"), categories));
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : items) {
            out.add(livestream(l, r));
        }
        return out;
    }

    private JsonElement join(Req r, boolean join) {
        JsonObject l = s.find("livestreams", "_id", r.path.get("id"));
        String me = ApiServer.str(r.me, "_id");
        synchronized (l) {
            if (!l.has("members")) l.add("members", new JsonArray());
            JsonArray members = l.getAsJsonArray("members");
            members.remove(new JsonPrimitive(me));
            if (join) members.add(me);
        }
        return new JsonObject();
    }

    /**
     * A member's heart rate in a live class: kept with the class and the member, and sent on the class's realtime
     * channels as the members' rates that the trainer and the other members show.
     */
    private JsonElement heartRate(Req r) {
        JsonObject l = s.find("livestreams", "_id", r.path.get("id"));
        JsonObject hr = new JsonObject();
        hr.addProperty("livestream", ApiServer.str(l, "_id"));
        hr.addProperty("curr", r.bodyObject().get("curr").getAsFloat());
        s.insert("livestream_hr", hr, "lhr", r.me);
        JsonObject event = new JsonObject();
        event.addProperty("id", ApiServer.str(r.me, "_id"));
        JsonObject rate = new JsonObject();
        rate.add("curr", hr.get("curr"));
        event.add("hr", rate);
        JsonArray events = new JsonArray();
        events.add(event);
        PusherServer realtime = MessagesRoutes.realtime(s);
        if (realtime != null && l.has("pusher_channels")) {
            for (JsonElement channel : l.getAsJsonArray("pusher_channels")) {
                realtime.publish(channel.getAsString(), "member_list_hr", events.toString());
            }
        }
        return new JsonObject();
    }

    /** Marks or unmarks the object for the caller: kept per member (watched livestreams, favourite categories). */
    private JsonElement mark(Req r, String collection, String key, boolean on) {
        JsonObject o = s.find(collection, "_id", r.path.get("id"));
        synchronized (o) {
            if (!o.has(key)) o.add(key, new JsonArray());
            o.getAsJsonArray(key).remove(r.me.get("_id"));
            if (on) o.getAsJsonArray(key).add(r.me.get("_id"));
        }
        return new JsonObject();
    }

    /** A category as the caller reads it: whether it is the caller's favourite, without whose it is. */
    private JsonObject category(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        JsonElement favoritedBy = o.remove("favorited_by");
        o.addProperty("isFavorited", favoritedBy != null && favoritedBy.getAsJsonArray().contains(r.me.get("_id")));
        return o;
    }

    /** The caller's favourite categories (of the category_type asked for). */
    private JsonElement favorites(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filtered("categories", "category_type", r.query("category_type"))) {
            JsonObject o = category(c, r);
            if (o.get("isFavorited").getAsBoolean()) out.add(o);
        }
        return page(r, out);
    }

    // ---- music ----

    private JsonElement musicPlaylist(Req r) {
        JsonObject pl = s.find("music_playlists", "_id", r.path.get("id")).deepCopy();
        JsonArray music = new JsonArray();
        List<JsonObject> songs = filtered("songs", "playlist", r.path.get("id"));
        songs.sort(Comparator.comparingInt(o -> o.has("order_number") ? o.get("order_number").getAsInt() : 0));
        songs.forEach(music::add);
        pl.add("music", music);
        pl.addProperty("music_cnt", music.size());
        return pl;
    }

    /**
     * A song's audio as the CDN delivers it: an MP3 of one second of silence (MPEG-1 layer III,
     * 128 kbit/s, 44.1 kHz, mono; 38 frames of 417 bytes). The exchange is answered here, so
     * ApiServer's own JSON answer is dropped.
     */
    private JsonElement songAudio(Req r) {
        String id = r.path.get("folder") + "/" + r.path.get("file").replaceFirst("\\.mp3$", "");
        if (s.collection("songs").stream().noneMatch(o -> o.toString().contains("\"" + id + "\""))) {
            throw new ApiError(404, 4404, "No audio " + id);
        }
        byte[] mp3 = new byte[38 * 417];
        for (int i = 0; i < mp3.length; i += 417) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x90;
            mp3[i + 3] = (byte) 0xC0;
        }
        ApiServer.send(r, 200, "audio/mpeg", mp3);
        return new JsonObject();
    }

    /** A member's video as the CDN delivers it: one second of ten 16x16 H.264 key frames in an MP4, no audio. */
    private JsonElement videoMp4(Req r) {
        String id = r.path.get("folder") + "/" + r.path.get("file").replaceFirst("\\.mp4$", "");
        if (!r.path.get("file").endsWith(".mp4")) return picture(r);
        if (s.collection("videos").stream().noneMatch(o -> o.toString().contains("\"" + id + "\""))) {
            throw new ApiError(404, 4404, "No video " + id);
        }
        int frames = 10;
        byte[] frame = {0, 0, 0, 4, 0x65, (byte) 0x88, (byte) 0x84, 0x00}; // one IDR slice, length-prefixed
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isomavc1".getBytes(StandardCharsets.US_ASCII));
        // the chunk offset points past the header boxes, whose size it does not change
        byte[] moov = moov(frames, frame.length, 0);
        moov = moov(frames, frame.length, ftyp.length + moov.length + 8);
        byte[] mdat = new byte[frames * frame.length];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(frame, 0, mdat, i * frame.length, frame.length);
        }
        byte[] mp4 = concat(ftyp, moov, box("mdat", mdat));
        ApiServer.send(r, 200, "video/mp4", mp4);
        return new JsonObject();
    }

    /**
     * A picture as the CDN delivers it, /{cloud}/image/upload/[transformation/][version/]{public id}[.jpg or .png] (and a
     * video's still, .jpg under /video/upload/): an uploaded picture's own bytes; else, for an id that an upload or a
     * seeded object's cloudinary_id names, one picture in one colour (the id's), sized by the transformation's w_ and
     * h_ (one of them keeps the medium's aspect ratio) or else the medium's width and height, or 64x64.
     */
    private JsonElement picture(Req r) {
        String path = r.exchange.getRequestURI().getPath();
        String rest = path.substring(path.indexOf("/upload/") + 8);
        String name = rest.replaceFirst("\\.(jpg|png)$", "");
        JsonArray all = new JsonArray();
        synchronized (s.db) {
            s.db.values().forEach(c -> c.forEach(all::add));
        }
        // the public id is the last two segments (folder/name) or the last one
        String[] ids = {name.replaceFirst(".*?([^/]+/[^/]+)$", "$1"), name.replaceFirst(".*/", "")};
        for (String id : ids) {
            JsonObject upload = s.findOrNull("uploads", "public_id", id);
            JsonObject medium = upload != null ? upload : named(all, id);
            if (medium == null) continue;
            // without an extension, the picture's own format (a seeded one's: JPEG)
            String format = upload != null && upload.has("width") ? ApiServer.str(upload, "format") : name.equals(rest) ? "jpg" : rest.substring(rest.length() - 3);
            ApiServer.send(r, 200, "image/" + format.replace("jpg", "jpeg"), upload != null && upload.has("width")
                    ? Base64.getDecoder().decode(ApiServer.str(upload, "file")) : solid(id, name.substring(0, name.length() - id.length()), medium, format));
            return new JsonObject();
        }
        throw new ApiError(404, 4404, "No picture " + rest);
    }

    /** The object (at any depth) whose cloudinary_id is the id, or null. */
    private static JsonObject named(JsonElement e, String id) {
        if (e.isJsonObject() && new JsonPrimitive(id).equals(e.getAsJsonObject().get("cloudinary_id"))) return e.getAsJsonObject();
        for (JsonElement c : e.isJsonArray() ? e.getAsJsonArray().asList() : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : List.<JsonElement>of()) {
            JsonObject o = named(c, id);
            if (o != null) return o;
        }
        return null;
    }

    private static byte[] solid(String id, String transformation, JsonObject medium, String format) {
        int mw = medium.has("width") ? medium.get("width").getAsInt() : 0;
        int mh = medium.has("height") ? medium.get("height").getAsInt() : 0;
        double ratio = mw > 0 && mh > 0 ? (double) mw / mh : 1;
        int w = size(transformation, "w");
        int h = size(transformation, "h");
        if (w == 0 && h == 0) w = mw > 0 && mh > 0 ? mw : 64;
        if (h == 0) h = (int) Math.max(1, Math.round(w / ratio));
        if (w == 0) w = (int) Math.max(1, Math.round(h * ratio));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, id.hashCode() & 0xFFFFFF);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A transformation's value for the key ("w" in "c_limit,w_300,h_200/"), or 0. */
    private static int size(String transformation, String key) {
        Matcher m = Pattern.compile("(^|[,/])" + key + "_(\\d+)[,/]").matcher(transformation);
        return m.find() ? Integer.parseInt(m.group(2)) : 0;
    }

    /** The header of a 16x16 H.264 track of equal-sized frames, 100 ms each, in one chunk at the offset. */
    private static byte[] moov(int frames, int frameSize, int offset) {
        int[] sizes = new int[frames];
        java.util.Arrays.fill(sizes, frameSize);
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] avc1 = box("avc1", new byte[6], shorts(1), new byte[16], shorts(16, 16), ints(0x480000, 0x480000, 0), shorts(1),
                new byte[32], shorts(0x18, 0xFFFF), box("avcC", new byte[] {1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE0, 0}));
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, 1, frames, 100)),
                box("stsc", ints(0, 1, 1, frames, 1)), box("stsz", ints(0, 0, frames), ints(sizes)), box("stco", ints(0, 1, offset)));
        byte[] minf = box("minf", box("vmhd", ints(1), new byte[8]), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, frames * 100), shorts(0x55C4, 0)),
                box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[13]), minf);
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, frames * 100, 0, 0, 0, 0), matrix, ints(16 << 16, 16 << 16));
        return box("moov", box("mvhd", ints(0, 0, 0, 1000, frames * 100, 0x10000), shorts(0x100), new byte[10], matrix, new byte[24], ints(2)),
                box("trak", tkhd, mdia));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(body.length + 8), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 4);
        for (int v : values) b.putInt(v);
        return b.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 2);
        for (int v : values) b.putShort((short) v);
        return b.array();
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    // ---- routines ----

    private JsonElement patchRoutineProfile(Req r) {
        JsonObject p = s.find("routine_profiles", "_id", r.path.get("id"));
        synchronized (p) {
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject op = e.getAsJsonObject();
                p.add(ApiServer.str(op, "path").replaceFirst("^/", ""), op.get("value"));
            }
        }
        return p;
    }

    private JsonElement addReminder(Req r) {
        JsonObject routine = s.find("routines", "_id", r.path.get("id"));
        JsonObject remind = new JsonObject();
        remind.addProperty("routine", ApiServer.str(routine, "_id"));
        remind.addProperty("day", routine.has("day") ? routine.get("day").getAsInt() : 1);
        remind.addProperty("remind_date", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString());
        remind.addProperty("created", now());
        s.insert("routine_reminds", remind, "rmd", r.me);
        return new JsonObject();
    }

    /** Marks the routine's day as done in the caller's routine profile; its reminder goes. */
    private JsonElement routineDone(Req r) {
        String routine = r.path.get("id");
        String me = ApiServer.str(r.me, "_id");
        synchronized (s) {
            s.collection("routine_reminds").removeIf(m -> routine.equals(ApiServer.str(m, "routine")) && me.equals(ApiServer.str(m, "owner")));
            JsonObject done = new JsonObject();
            done.addProperty("routine", routine);
            done.addProperty("day", r.query("day") == null ? 0 : Integer.parseInt(r.query("day")));
            done.addProperty("is_done", true);
            s.insert("routine_done", done, "rdn", r.me);
        }
        return new JsonObject();
    }

    private JsonElement reminders(Req r) {
        List<JsonObject> out = filtered("routine_reminds", "owner", ApiServer.str(r.me, "_id"));
        String routine = r.query("routine");
        if (routine != null) {
            out.removeIf(m -> !routine.equals(ApiServer.str(m, "routine")));
        }
        String day = r.query("day");
        if (day != null) {
            out.removeIf(m -> !day.equals(ApiServer.str(m, "day")));
        }
        List<JsonObject> withRoutine = new ArrayList<>();
        for (JsonObject m : out) {
            JsonObject o = m.deepCopy();
            JsonObject rt = s.findOrNull("routines", "_id", ApiServer.str(m, "routine"));
            if (rt != null) o.add("routine", rt);
            withRoutine.add(o);
        }
        return page(r, withRoutine);
    }

    /** The caller's diary: an entry for each of the caller's reminders, with its routine. */
    private JsonElement diary(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : filtered("routine_reminds", "owner", ApiServer.str(r.me, "_id"))) {
            JsonObject remind = new JsonObject();
            remind.add("id", m.get("_id"));
            remind.add("date", m.get("remind_date"));
            remind.add("day", m.get("day"));
            JsonObject entry = new JsonObject();
            entry.add("_id", m.get("_id"));
            entry.addProperty("type", "remind");
            entry.add("day", m.get("day"));
            entry.add("created", m.get("created"));
            entry.add("routine", s.findOrNull("routines", "_id", ApiServer.str(m, "routine")));
            entry.add("remind", remind);
            out.add(entry);
        }
        return page(r, out);
    }

    private JsonElement remove(String collection, String id, Req r) {
        JsonObject o = s.find(collection, "_id", id);
        if (!ApiServer.str(r.me, "_id").equals(ApiServer.str(o, "owner"))) {
            throw new ApiError(403, 4403, "Not allowed");
        }
        synchronized (s) {
            s.collection(collection).remove(o);
        }
        return new JsonObject();
    }

    // ---- photos, uploads ----

    /** The photos a profile uploaded (newest first); count=1 gives their number. */
    private JsonElement profilePhotos(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String owner = r.path.get("id");
        synchronized (s) {
            for (JsonObject p : s.collection("photos")) {
                if (owner.equals(ApiServer.str(p, "owner"))) out.add(s.withOwner(p));
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(ApiServer.str(o, "created"))).reversed());
        return page(r, out);
    }

    /** Registers an uploaded picture as the caller's photo (activity "upload" with its media). */
    private JsonElement uploadMedia(Req r) {
        JsonObject body = r.bodyObject();
        JsonObject media = new JsonObject();
        JsonObject photo = new JsonObject();
        for (String k : new String[]{"cloudinary_id", "cloudinary_name", "width", "height", "url"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) photo.add(k, body.get(k));
        }
        boolean video = false;
        if (body.has("media") && body.get("media").isJsonObject()) {
            // an uploaded file (cloudinary_id, media_type, ...) is kept as the container's photo or video
            JsonObject sent = body.getAsJsonObject("media");
            video = "video".equals(ApiServer.str(sent, "media_type"));
            if (sent.has("cloudinary_id")) {
                media.add(video ? "video" : "photo", sent);
                photo = sent;
            } else {
                media = sent;
            }
        } else {
            media.add("photo", photo);
        }
        JsonObject a = new JsonObject();
        a.addProperty("activity_type", "upload");
        a.add("media", media);
        if (body.has("comment")) a.add("body_str", body.get("comment"));
        a.addProperty("created", now());
        s.insert(video ? "videos" : "photos", a, "med", r.me);
        JsonObject out = photo.deepCopy();
        out.add("_id", a.get("_id"));
        return out;
    }
}
