/*
 * Serves the gym, rating and booking routes from ApiServer's in-memory collections, and each list
 * handler filters a collection and then slices it with limit and page. Booking dates are never
 * stored: every call rebuilds them from a course's hours_schedule and the tickets collection.
 * Their ids are "bkg::" plus the course id plus the UTC start as yyyyMMddHHmm. bookingOr404 splits
 * such an id back into exactly four parts, so it expects a course id that holds one "::". Every
 * rating change recomputes act_rte_stat on the rated gym, course or news item.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The gyms part of the backend stand-in: gym search (text, title, category, city, position and
 * radius, services, recommended), a gym by id, favourite gyms, gym categories and services, gym
 * members and photos, ratings of gyms and courses, and course bookings with the booking page.
 * <p>
 * Rules: a search pages and counts like the list endpoints; a favourite shows in the profile
 * (references.favorites_pois); one rating per user and object, which updates the object's rating
 * (act_rte_stat); a course's bookable dates are the next two weeks of its weekly schedule, open
 * from seven days before until the start; booking buys one ticket per user while seats are free,
 * the ticket then shows in the user's bookings, and cancelling removes it and frees the seat.
 * Data: seed-gyms.json beside the main seed adds to the seeded gyms and courses (by _id) and
 * brings the categories and services.
 */
final class GymsRoutes {

    private static final DateTimeFormatter ID_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm").withZone(ZoneOffset.UTC);
    private static final int BOOKING_DAYS = 14;

    private final ApiServer s;

    private GymsRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        GymsRoutes g = new GymsRoutes(server);
        server.seed("seed-gyms.json");

        server.route("GET", "/api/poi/approved", false, g::searchGyms);
        server.route("GET", "/api/poi/not-approved", false, r -> new JsonArray());
        server.route("GET", "/api/poi", false, g::searchGyms);
        server.route("GET", "/api/poi/{id}/photos", false, r -> g.activities("target", r.path.get("id"), r));
        server.route("GET", "/api/poi/{id}/profiles", false, r -> g.profiles("poi", r.path.get("id"), r));
        server.route("POST", "/api/poi/{id}/favorite", true, r -> g.favorite(r, true));
        server.route("DELETE", "/api/poi/{id}/favorite", true, r -> g.favorite(r, false));
        server.route("GET", "/api/{type}/{id}/rate", true, g::myRating);
        server.route("POST", "/api/{type}/{id}/rate", true, g::rate);
        server.route("DELETE", "/api/{type}/{id}/rate", true, g::deleteRating);
        server.route("GET", "/api/{type}/{id}/ratings", false, g::ratings);
        server.route("GET", "/api/poi/{id}", false, r -> g.gym(g.gymOr404(r.path.get("id")), r.query("include")));
        server.route("GET", "/api/acts", false, r -> g.activities("relations.pois", r.query("relations.pois"), r));
        server.route("GET", "/api/profiles", false, g::members);
        server.route("GET", "/api/categories", false, r -> server.list(r, "categories", "category_type"));
        server.route("GET", "/api/services", false, r -> server.list(r, "services"));
        // the custom tags a gym search by name looks up (SearchLocationsJob)
        server.route("GET", "/api/activitytag", false, r -> server.list(r, "activitytags"));

        server.route("GET", "/api/booking", true, g::bookings);
        server.route("POST", "/api/booking/{id}/tickets", true, g::book);
        server.route("DELETE", "/api/booking/{id}/tickets", true, g::cancel);
        // the booking page of the training hub (WebUtils.getProfileContent): the chosen dates
        server.route("GET", "/{locale}/profile-android/{project}/{ids}", false, r -> g.bookingPage(r.path.get("ids")));
        server.route("GET", "/{locale}/profile-android/{ids}", false, r -> g.bookingPage(r.path.get("ids")));
    }

    // ---- gyms ----

    private JsonObject gymOr404(String id) {
        return s.find("gyms", "_id", id);
    }

    /**
     * A copy of the gym with what "include" asks for under references (category, services).
     */
    private JsonObject gym(JsonObject g, String include) {
        JsonObject o = g.deepCopy();
        JsonObject refs = new JsonObject();
        if (include != null && include.contains("category") && o.has("category")) {
            JsonObject c = s.findOrNull("categories", "_id", ApiServer.str(o, "category"));
            if (c != null) {
                refs.add("category", c);
            }
        }
        if (include != null && include.contains("services") && o.has("services")) {
            JsonArray services = new JsonArray();
            for (JsonElement id : o.getAsJsonArray("services")) {
                JsonObject sv = s.findOrNull("services", "id", id.getAsString());
                if (sv != null) {
                    services.add(sv);
                }
            }
            refs.add("services", services);
        }
        // the gym's sub project (its own settings, e.g. the Sportrick switch), as include=sub_project asks
        JsonObject sub = include != null && include.contains("sub_project") ? s.findOrNull("projects", "id", ApiServer.str(o, "sub_project")) : null;
        if (sub != null) {
            refs.add("sub_project", sub);
        }
        o.add("references", refs);
        return o;
    }

    private JsonElement searchGyms(ApiServer.Req r) {
        String q = lower(r.query("q"));
        Pattern title = r.query("search") == null ? null : Pattern.compile(r.query("search"), Pattern.CASE_INSENSITIVE);
        Set<String> categories = set(r.query("category"));
        Set<String> services = set(r.query("services"));
        String city = lower(r.query("city"));
        double[] loc = point(r.query("loc"));
        Double dist = r.query("dist") == null ? null : Double.valueOf(r.query("dist"));
        boolean onlyPro = "true".equals(r.query("settings.pro"));

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : s.collection("gyms")) {
            if (q != null && !contains(g, "title", q) && !contains(g, "description", q)) continue;
            if (title != null && !title.matcher(String.valueOf(ApiServer.str(g, "title"))).find()) continue;
            if (categories != null && !categories.contains(ApiServer.str(g, "category"))) continue;
            if (city != null && !city.equals(lower(ApiServer.str(g, "city"))) && !city.equals(lower(ApiServer.str(g, "country")))) continue;
            if (services != null && !stringsOf(g.get("services")).containsAll(services)) continue;
            if (onlyPro && !(g.has("settings") && g.getAsJsonObject("settings").has("pro")
                    && g.getAsJsonObject("settings").get("pro").getAsBoolean())) continue;
            if (loc != null && dist != null && (point(g.get("loc")) == null || km(loc, point(g.get("loc"))) > dist)) continue;
            found.add(g);
        }
        if ("1".equals(r.query("count"))) {
            return new JsonPrimitive(found.size());
        }
        if (r.query("sort") != null && r.query("sort").contains("title")) {
            found.sort(Comparator.comparing(g -> String.valueOf(ApiServer.str(g, "title")), String.CASE_INSENSITIVE_ORDER));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : page(found, r)) {
            out.add(gym(g, r.query("include")));
        }
        return out;
    }

    private JsonElement favorite(ApiServer.Req r, boolean add) {
        JsonObject g = gymOr404(r.path.get("id"));
        if (!r.me.has("references") || !r.me.get("references").isJsonObject()) {
            r.me.add("references", new JsonObject());
        }
        JsonObject refs = r.me.getAsJsonObject("references");
        JsonArray favs = refs.has("favorites_pois") ? refs.getAsJsonArray("favorites_pois") : new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement f : favs) {
            if (!ApiServer.str(g, "_id").equals(ApiServer.str(f.getAsJsonObject(), "_id"))) {
                kept.add(f);
            }
        }
        if (add) {
            kept.add(gym(g, null));
        }
        refs.add("favorites_pois", kept);
        return JsonNull.INSTANCE;
    }

    private JsonElement members(ApiServer.Req r) {
        for (String key : new String[]{"poi", "settings.at_poi", "settings.will_be_at_poi"}) {
            if (r.query(key) != null) {
                return profiles(key.replace("settings.", ""), r.query(key), r);
            }
        }
        return s.list(r, "profiles");
    }

    /**
     * Profiles whose field (also looked up in their settings) is one of the comma separated ids.
     */
    private JsonElement profiles(String field, String ids, ApiServer.Req r) {
        Set<String> wanted = set(ids);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : s.collection("profiles")) {
            JsonObject settings = p.has("settings") && p.get("settings").isJsonObject() ? p.getAsJsonObject("settings") : null;
            String v = p.has(field) ? ApiServer.str(p, field) : ApiServer.str(settings, field);
            if (wanted != null && wanted.contains(v)) {
                found.add(p);
            }
        }
        JsonArray out = new JsonArray();
        page(found, r).forEach(out::add);
        return out;
    }

    /**
     * Activities (photos, posts) whose field holds the id, newest first.
     */
    private JsonElement activities(String field, String id, ApiServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : s.collection("activities")) {
            JsonElement v = a.get(field);
            if (v != null && id != null && (v.isJsonArray() ? stringsOf(v).contains(id) : id.equals(v.getAsString()))) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparing((JsonObject a) -> String.valueOf(ApiServer.str(a, "created"))).reversed());
        JsonArray out = new JsonArray();
        page(found, r).forEach(out::add);
        return out;
    }

    // ---- ratings ----

    /**
     * The gym, course or news item (an article, an event) a rating belongs to.
     */
    private JsonObject rated(ApiServer.Req r) {
        String type = r.path.get("type");
        String collection = "poi".equals(type) ? "gyms" : "courses".equals(type) ? "courses" : "news".equals(type) ? "news" : null;
        if (collection == null) {
            throw new ApiServer.ApiError(404, 4404, "Not found: " + type);
        }
        return s.find(collection, "_id", r.path.get("id"));
    }

    private JsonObject ratingOf(String target, String owner) {
        for (JsonObject a : s.collection("ratings")) {
            if (target.equals(ApiServer.str(a, "target")) && owner.equals(ApiServer.str(a, "owner"))) {
                return a;
            }
        }
        return null;
    }

    private JsonElement myRating(ApiServer.Req r) {
        String owner = r.query("owner") != null ? r.query("owner") : ApiServer.str(r.me, "_id");
        JsonObject a = ratingOf(ApiServer.str(rated(r), "_id"), owner);
        return a == null ? JsonNull.INSTANCE : a;
    }

    private JsonElement rate(ApiServer.Req r) {
        JsonObject target = rated(r);
        JsonObject b = r.bodyObject();
        if (!b.has("body_num") || b.get("body_num").getAsFloat() <= 0 || b.get("body_num").getAsFloat() > 5) {
            throw new ApiServer.ApiError(400, 4002, "body_num must be 1 to 5");
        }
        String targetId = ApiServer.str(target, "_id");
        JsonObject a;
        // one rating per user: a new one replaces the old
        JsonObject old = ratingOf(targetId, ApiServer.str(r.me, "_id"));
        if (old != null) {
            s.collection("ratings").remove(old);
        }
        a = new JsonObject();
        a.addProperty("activity_type", "rate");
        a.addProperty("target", targetId);
        a.add("body_num", b.get("body_num"));
        if (b.has("body_str")) a.add("body_str", b.get("body_str"));
        if (b.has("body_num_detailed")) a.add("body_num_detailed", b.get("body_num_detailed"));
        a.addProperty("created", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        s.insert("ratings", a, "act", r.me);
        updateRatingStat(target);
        return s.withOwner(a);
    }

    private JsonElement deleteRating(ApiServer.Req r) {
        JsonObject target = rated(r);
        JsonObject old = ratingOf(ApiServer.str(target, "_id"), ApiServer.str(r.me, "_id"));
        if (old == null) {
            throw new ApiServer.ApiError(404, 4404, "No rating");
        }
        s.collection("ratings").remove(old);
        updateRatingStat(target);
        return JsonNull.INSTANCE;
    }

    private JsonElement ratings(ApiServer.Req r) {
        String targetId = ApiServer.str(rated(r), "_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : s.collection("ratings")) {
            if (targetId.equals(ApiServer.str(a, "target"))) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparing((JsonObject a) -> ApiServer.str(a, "created")).reversed());
        JsonArray out = new JsonArray();
        page(found, r).forEach(a -> out.add(s.withOwner(a)));
        return out;
    }

    /**
     * The object's rating: average, count and sum of its users' ratings.
     */
    private void updateRatingStat(JsonObject target) {
        int count = 0;
        double sum = 0;
        for (JsonObject a : s.collection("ratings")) {
            if (ApiServer.str(target, "_id").equals(ApiServer.str(a, "target"))) {
                count++;
                sum += a.get("body_num").getAsDouble();
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("avg", count == 0 ? 0 : Math.round(sum / count * 10) / 10.0);
        stat.addProperty("count", count);
        stat.addProperty("sum", sum);
        target.add("act_rte_stat", stat);
    }

    // ---- bookings ----

    /**
     * The bookable dates of the courses: every start of their weekly schedule in the next two
     * weeks, with the caller's own tickets.
     */
    private List<JsonObject> bookingsOf(Set<String> courseIds, String me) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (String courseId : courseIds) {
            JsonObject course = s.findOrNull("courses", "_id", courseId);
            if (course == null || !course.has("hours_schedule")) {
                continue;
            }
            JsonObject week = course.getAsJsonObject("hours_schedule");
            for (int d = 0; d < BOOKING_DAYS; d++) {
                LocalDate day = today.plusDays(d);
                JsonElement entries = week.get(day.getDayOfWeek().name().toLowerCase(Locale.ROOT));
                if (entries == null || !entries.isJsonArray()) {
                    continue;
                }
                for (JsonElement e : entries.getAsJsonArray()) {
                    JsonObject entry = e.getAsJsonObject();
                    Instant start = LocalDateTime.of(day, LocalTime.parse(ApiServer.str(entry, "start"))).toInstant(ZoneOffset.UTC);
                    out.add(booking(course, entry, start, me));
                }
            }
        }
        return out;
    }

    private JsonObject booking(JsonObject course, JsonObject entry, Instant start, String me) {
        String id = "bkg::" + ApiServer.str(course, "_id") + "::" + ID_TIME.format(start);
        JsonObject b = new JsonObject();
        b.addProperty("_id", id);
        b.addProperty("target", ApiServer.str(course, "_id"));
        b.addProperty("date", start.toString());
        b.addProperty("available_from", start.minus(7, ChronoUnit.DAYS).toString());
        b.addProperty("available_to", start.toString());
        int seats = entry.has("seats") ? entry.get("seats").getAsInt() : course.has("seats") ? course.get("seats").getAsInt() : 10;
        b.addProperty("total_tickets", seats);
        b.addProperty("reserved_tickets", 0);
        JsonArray mine = new JsonArray();
        int sold = 0;
        for (JsonObject t : s.collection("tickets")) {
            if (id.equals(ApiServer.str(t, "booking"))) {
                sold++;
                if (me != null && me.equals(ApiServer.str(t, "owner"))) {
                    mine.add(t);
                }
            }
        }
        b.addProperty("sold_tickets", sold);
        b.add("tickets", mine);
        return b;
    }

    private JsonObject bookingOr404(String bookingId, String me) {
        String[] parts = bookingId.split("::");
        if (parts.length == 4) {
            String courseId = parts[1] + "::" + parts[2];
            for (JsonObject b : bookingsOf(Set.of(courseId), me)) {
                if (bookingId.equals(ApiServer.str(b, "_id"))) {
                    return b;
                }
            }
        }
        throw new ApiServer.ApiError(404, 4404, "Not found: " + bookingId);
    }

    private JsonElement bookings(ApiServer.Req r) {
        Set<String> courses = set(r.query("target"));
        if (courses == null) {
            return new JsonArray();
        }
        Instant from = bound(r.query("date"), "$gte:");
        Instant to = bound(r.query("date"), "$lt:");
        Instant openUntil = bound(r.query("available_to"), "$gte:");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : bookingsOf(courses, ApiServer.str(r.me, "_id"))) {
            Instant date = Instant.parse(ApiServer.str(b, "date"));
            if (from != null && date.isBefore(from)) continue;
            if (to != null && !date.isBefore(to)) continue;
            if (openUntil != null && Instant.parse(ApiServer.str(b, "available_to")).isBefore(openUntil)) continue;
            found.add(b);
        }
        found.sort(Comparator.comparing(b -> ApiServer.str(b, "date")));
        JsonArray out = new JsonArray();
        page(found, r).forEach(out::add);
        return out;
    }

    /**
     * Buys the caller's ticket for a booking date: one per user, while seats are free and the date
     * is open for booking.
     */
    private JsonElement book(ApiServer.Req r) {
        String me = ApiServer.str(r.me, "_id");
        JsonObject b = bookingOr404(r.path.get("id"), me);
        Instant now = Instant.now();
        if (now.isBefore(Instant.parse(ApiServer.str(b, "available_from"))) || now.isAfter(Instant.parse(ApiServer.str(b, "available_to")))) {
            throw new ApiServer.ApiError(400, 4005, "Booking is not open");
        }
        if (b.getAsJsonArray("tickets").size() > 0) {
            throw new ApiServer.ApiError(409, 4301, "Already booked");
        }
        int sold = b.get("sold_tickets").getAsInt();
        if (sold >= b.get("total_tickets").getAsInt()) {
            throw new ApiServer.ApiError(409, 4302, "Fully booked");
        }
        JsonObject t = new JsonObject();
        t.addProperty("booking", ApiServer.str(b, "_id"));
        t.addProperty("booking_date", ApiServer.str(b, "date"));
        t.addProperty("status", "sold");
        t.addProperty("seat_number", sold + 1);
        s.insert("tickets", t, "tkt", r.me);
        return bookingOr404(r.path.get("id"), me);
    }

    private JsonElement cancel(ApiServer.Req r) {
        String me = ApiServer.str(r.me, "_id");
        JsonObject b = bookingOr404(r.path.get("id"), me);
        if (b.getAsJsonArray("tickets").size() == 0) {
            throw new ApiServer.ApiError(404, 4404, "No ticket");
        }
        s.collection("tickets").removeIf(t -> ApiServer.str(b, "_id").equals(ApiServer.str(t, "booking")) && me.equals(ApiServer.str(t, "owner")));
        return bookingOr404(r.path.get("id"), me);
    }

    /**
     * The booking page: the chosen booking dates (comma separated ids) with their free seats.
     */
    private JsonElement bookingPage(String ids) {
        JsonArray out = new JsonArray();
        for (String id : set(ids)) {
            out.add(bookingOr404(id, null));
        }
        return out;
    }

    // ---- helpers ----

    private static List<JsonObject> page(List<JsonObject> all, ApiServer.Req r) {
        int limit = r.query("limit") == null ? 0 : Integer.parseInt(r.query("limit"));
        if (limit <= 0) {
            return all;
        }
        int page = r.query("page") == null ? 1 : Math.max(1, Integer.parseInt(r.query("page")));
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /**
     * The instant after the operator in a filter like "$gte:2026-01-01T00:00:00+$lt:...".
     */
    private static Instant bound(String filter, String op) {
        if (filter == null || !filter.contains(op)) {
            return null;
        }
        String v = filter.substring(filter.indexOf(op) + op.length()).split("[+ ,]\\$")[0].trim();
        return LocalDateTime.parse(v.length() > 19 ? v.substring(0, 19) : v).toInstant(ZoneOffset.UTC);
    }

    /**
     * Comma, plus or space separated values; null when there are none.
     */
    private static Set<String> set(String values) {
        if (values == null || values.isBlank()) {
            return null;
        }
        Set<String> out = new HashSet<>(Arrays.asList(values.trim().split("[,+ ]+")));
        out.remove("");
        return out;
    }

    private static Set<String> stringsOf(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(v -> out.add(v.getAsString()));
        }
        return out;
    }

    private static String lower(String v) {
        return v == null || v.isBlank() ? null : v.toLowerCase(Locale.ROOT);
    }

    private static boolean contains(JsonObject o, String key, String part) {
        String v = ApiServer.str(o, key);
        return v != null && v.toLowerCase(Locale.ROOT).contains(part);
    }

    private static double[] point(String latLng) {
        if (latLng == null) {
            return null;
        }
        String[] p = latLng.split(",");
        return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    private static double[] point(JsonElement loc) {
        if (loc == null || !loc.isJsonArray() || loc.getAsJsonArray().size() < 2) {
            return null;
        }
        return new double[]{loc.getAsJsonArray().get(0).getAsDouble(), loc.getAsJsonArray().get(1).getAsDouble()};
    }

    /**
     * Great circle distance in km.
     */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
