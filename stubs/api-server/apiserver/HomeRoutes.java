/*
 * Registers read-only home-screen routes on the shared ApiServer and answers them by scanning its
 * in-memory collections. Each list handler copies a collection before walking it, keeps the items
 * that the query or the caller's _id selects, and returns them as a JSON array. The media route
 * instead writes its PNG straight to the exchange and returns null.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The home-screen part of the backend stand-in: the project's banners and one-time offers (the
 * pop-ups), the shop's products, and the user's own home block (current workout programme); the
 * routines and the favourite courses (categories) come from the media part.
 * <p>
 * Rules: only active one-time offers whose start_date/end_date match the app's "$lte:"/"$gte:"
 * bounds come back, so an expired offer is never sent again (the app then removes it from its
 * pop-ups); the shop lists the products that are not hidden and match is_parent and
 * featured_product ("$true"/"$false"); a workout programme with every week done is not the
 * current one. The user's blocks are the items owned by the signed-in profile.
 * Data: seed-home.json beside the main seed: project_settings (added to each project's settings
 * where not set: the one-time offers switch, the shop), banners, oto, shop_products, and
 * optionally workouts.
 */
final class HomeRoutes {

    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d\\d-\\d\\dT[0-9:.]+Z");

    private final ApiServer s;

    private HomeRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        HomeRoutes h = new HomeRoutes(server);
        server.seed("seed-home.json");

        server.route("GET", "/api/banners", false, r -> server.list(r, "banners"));
        server.route("GET", "/api/oto", false, h::offers);
        server.route("GET", "/api/shop/products", false, h::products);
        server.route("GET", "/api/workout", true, h::workout);
        server.route("GET", "/media/{name}", false, HomeRoutes::picture);
    }

    /**
     * The active one-time offers within the asked dates (start_date=$lte:x, end_date=$gte:x).
     */
    private JsonElement offers(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject o : new ArrayList<>(s.collection("oto"))) {
            boolean active = !o.has("is_active") || o.get("is_active").getAsBoolean();
            if (active && matches(o, "start_date", r.query("start_date")) && matches(o, "end_date", r.query("end_date"))) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * A date bound "$lte:date" or "$gte:date"; an item without the date is open on that side. The app
     * puts its day range ("$gte:now+$lte:tomorrow") behind the operator: its first date, now, is the limit.
     */
    private static boolean matches(JsonObject o, String key, String bound) {
        String value = ApiServer.str(o, key);
        Matcher first = bound == null ? null : DATE.matcher(bound);
        if (value == null || first == null || !first.find()) {
            return true;
        }
        Instant date = Instant.parse(value);
        Instant limit = Instant.parse(first.group());
        return bound.startsWith("$lte:") ? !date.isAfter(limit) : !date.isBefore(limit);
    }

    /**
     * The picture of a medium whose address is the stand-in's own (/media/...): a plain solid image.
     */
    private static JsonElement picture(ApiServer.Req r) {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ApiServer.send(r, 200, "image/png", png.toByteArray());
        return null;
    }

    private JsonElement products(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : new ArrayList<>(s.collection("shop_products"))) {
            if (flag(p, "hide") || !wanted(p, "is_parent", r.query("is_parent"))
                    || !wanted(p, "featured_product", r.query("featured_product"))) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static boolean wanted(JsonObject o, String key, String query) {
        return query == null || flag(o, key) == "$true".equals(query);
    }

    /**
     * The signed-in user's newest programme that still has weeks to do, as a list of at most one.
     */
    private JsonElement workout(ApiServer.Req r) {
        JsonObject current = null;
        for (JsonObject w : owned(r.me, "workouts")) {
            JsonObject progress = w.has("progress") ? w.getAsJsonObject("progress") : new JsonObject();
            int done = progress.has("completed") ? progress.getAsJsonArray("completed").size() : 0;
            boolean finished = w.has("weeks") && w.has("days") && done >= w.get("weeks").getAsInt() * w.get("days").getAsInt();
            if (!finished && (current == null || String.valueOf(ApiServer.str(w, "created")).compareTo(String.valueOf(ApiServer.str(current, "created"))) > 0)) {
                current = w;
            }
        }
        JsonArray out = new JsonArray();
        if (current != null) {
            out.add(current);
        }
        return out;
    }

    private List<JsonObject> owned(JsonObject me, String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : new ArrayList<>(s.collection(collection))) {
            if (ApiServer.str(me, "_id").equals(ApiServer.str(o, "owner"))) {
                out.add(o);
            }
        }
        return out;
    }
}
