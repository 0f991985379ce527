package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.UUID;

/**
 * The check-in part of the backend stand-in: gym check-in and check-out (QR code of a gym or a
 * kiosk, beacon venue), the "still in the gym" confirmation, facility access by QR code
 * (solarium, ...), coupon activation and the coupon list, the dynamic door QR token, body scale
 * data from a QR code, and the login of another device by its QR code.
 * <p>
 * Rules: a profile checks in at the gyms of its own project (else 403 code 4835 with a title);
 * a second check-in at the same gym checks out (is_out); with a kiosk the kiosk must belong to the
 * gym and the app device to the caller, and that device must be approved unless the kiosk
 * approves devices itself (else 400 code 4916); a facility device accepts only its own facility
 * (else 403 code 4922); without access to the facility the answer names the facility and gym where
 * access can be bought (403 code 4835, desc_obj.facility); a coupon of the caller's project (or
 * the caller's own) is activated once (again: 409 code 4409); a door token lasts five minutes; a
 * device login code is confirmed once; body scale data needs the scale's 63 or 64 values.
 * Data: seed-checkin.json beside the main seed ("project_settings" is merged into the projects'
 * settings; kiosks, beacon venues, facility devices and access, coupons, login codes).
 */
final class CheckinRoutes {

    /** Bodycheck fields in the order the scale's QR code lists its values. */
    private static final String[] SCALE_FIELDS = {"weight", "user_height", "total_body_water", "lean_mass", "fm_fat_mass",
            "trunk_fat_mass", "left_arm_fat_mass", "right_arm_fat_mass", "left_leg_fat_mass", "right_leg_fat_mass",
            "fat_mass_normal_range_lower_limit", "fat_mass_normal_range_upper_limit", "free_fat_mass", "skeletal_muscle_mass",
            "smm_standardization", "protein_normal_range_lower_limit", "protein_normal_range_upper_limit", "trunk_lean_mass",
            "left_arm_lean_mass", "right_arm_lean_mass", "left_leg_lean_mass", "right_leg_lean_mass", "icw_range_lower",
            "icw_range_upper", "ecw_normal_range_lower_limit", "ecw_normal_range_upper_limit", "biological_age",
            "bacal_metabolic_rate", "muscle_mass_assessment", "protein_mass", "health_score", "body_mass_index",
            "percentage_body_fat"};

    private final ApiServer s;

    private CheckinRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        CheckinRoutes c = new CheckinRoutes(server);
        server.seed("seed-checkin.json");
        server.route("GET", "/api/profile/beaconcheckin/{poiId}", true, c::checkin);
        server.route("DELETE", "/api/profile/beaconcheckin/{poiId}", true, r -> c.leave(r, true));
        server.route("POST", "/api/profile/beaconcheckin/{poiId}/still-in-gym", true, r -> c.leave(r, false));
        server.route("POST", "/api/facility-checkin/{deviceId}", true, c::facilityCheckin);
        server.route("GET", "/api/coupon", true, c::coupons);
        server.route("POST", "/api/coupon/{couponId}/activate", true, c::activateCoupon);
        server.route("GET", "/api/pstec/token", true, c::doorToken);
        server.route("POST", "/api/profile/qr-login", true, c::qrLogin);
        server.route("POST", "/api/bodyscale/qr-import", true, c::bodyscale);
    }

    // ---- gym check-in ----

    /**
     * Checks the caller in at the gym (by id or beacon venue uuid), or out when already in.
     */
    private JsonElement checkin(ApiServer.Req r) {
        String me = ApiServer.str(r.me, "_id");
        JsonObject gym = gym(r.path.get("poiId"));
        if (!String.valueOf(ApiServer.str(gym, "project")).equals(ApiServer.str(r.me, "project"))) {
            return error(r, 403, 4835, "No access", "You have no membership at " + ApiServer.str(gym, "title"), null, null);
        }
        String kioskId = r.query("kiosk_device");
        if (kioskId != null) {
            JsonObject kiosk = s.findOrNull("kiosks", "_id", kioskId);
            if (kiosk == null || !ApiServer.str(gym, "_id").equals(ApiServer.str(kiosk, "poi"))) {
                throw new ApiServer.ApiError(404, 4404, "Unknown kiosk: " + kioskId);
            }
            JsonObject device = s.findOrNull("devices", "_id", r.query("app_device"));
            if (device == null || !me.equals(ApiServer.str(device, "owner"))) {
                throw new ApiServer.ApiError(404, 4404, "Unknown app device: " + r.query("app_device"));
            }
            if (!bool(device, "is_approved") && !bool(kiosk, "auto_approve")) {
                throw new ApiServer.ApiError(400, 4916, "Device not approved yet");
            }
        }
        JsonObject result = new JsonObject();
        synchronized (s) {
            JsonObject open = open(me, ApiServer.str(gym, "_id"));
            if (open != null) {
                open.addProperty("checked_out_at", Instant.now().toString());
                result.addProperty("is_out", true);
                result.addProperty("message", "Checked out at " + ApiServer.str(gym, "title"));
            } else {
                JsonObject c = new JsonObject();
                c.addProperty("poi", ApiServer.str(gym, "_id"));
                c.addProperty("kiosk", kioskId);
                c.addProperty("checked_in_at", Instant.now().toString());
                s.insert("checkins", c, "chk", r.me);
                result.addProperty("is_out", false);
                result.addProperty("message", "Checked in at " + ApiServer.str(gym, "title"));
            }
        }
        return result;
    }

    /**
     * Checks out (checkout true) or confirms the caller is still in the gym; both need an open
     * check-in there.
     */
    private JsonElement leave(ApiServer.Req r, boolean checkout) {
        JsonObject gym = gym(r.path.get("poiId"));
        synchronized (s) {
            JsonObject open = open(ApiServer.str(r.me, "_id"), ApiServer.str(gym, "_id"));
            if (open == null) {
                throw new ApiServer.ApiError(404, 4404, "Not checked in at " + ApiServer.str(gym, "title"));
            }
            open.addProperty(checkout ? "checked_out_at" : "confirmed_at", Instant.now().toString());
        }
        return new JsonObject();
    }

    private JsonObject gym(String idOrVenue) {
        JsonObject venue = s.findOrNull("beacon_venues", "uuid", idOrVenue);
        return s.find("gyms", "_id", venue != null ? ApiServer.str(venue, "poi") : idOrVenue);
    }

    private JsonObject open(String profileId, String poiId) {
        for (JsonObject c : s.collection("checkins")) {
            if (profileId.equals(ApiServer.str(c, "owner")) && poiId.equals(ApiServer.str(c, "poi")) && !c.has("checked_out_at")) {
                return c;
            }
        }
        return null;
    }

    // ---- facility access ----

    private JsonElement facilityCheckin(ApiServer.Req r) {
        JsonObject device = s.find("facility_devices", "_id", r.path.get("deviceId"));
        String facility = ApiServer.str(device, "facility");
        if (!facility.equals(ApiServer.str(r.bodyObject(), "facility_type"))) {
            throw new ApiServer.ApiError(403, 4922, "This device does not serve " + ApiServer.str(r.bodyObject(), "facility_type"));
        }
        String me = ApiServer.str(r.me, "_id");
        boolean access = false;
        for (JsonObject a : s.collection("facility_access")) {
            access |= me.equals(ApiServer.str(a, "owner")) && facility.equals(ApiServer.str(a, "facility"));
        }
        if (!access) {
            String title = Character.toUpperCase(facility.charAt(0)) + facility.substring(1).replace('_', ' ');
            return error(r, 403, 4835, title, "Access to the " + facility.replace('_', ' ') + " has to be bought first", facility, ApiServer.str(device, "poi"));
        }
        JsonObject use = new JsonObject();
        use.addProperty("device", ApiServer.str(device, "_id"));
        use.addProperty("facility", facility);
        use.addProperty("project", r.query("project"));
        use.addProperty("created", Instant.now().toString());
        s.insert("facility_checkins", use, "fck", r.me);
        return new JsonObject();
    }

    // ---- coupons ----

    private JsonElement coupons(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject c : s.collection("coupons")) {
                if (mine(r, c)) {
                    out.add(c);
                }
            }
        }
        int limit = r.query("limit") != null ? Integer.parseInt(r.query("limit")) : 0;
        int page = r.query("page") != null ? Math.max(1, Integer.parseInt(r.query("page"))) : 1;
        if (limit <= 0) {
            return out;
        }
        JsonArray cut = new JsonArray();
        for (int n = (page - 1) * limit; n < out.size() && n < page * limit; n++) {
            cut.add(out.get(n));
        }
        return cut;
    }

    private JsonElement activateCoupon(ApiServer.Req r) {
        JsonObject coupon = s.find("coupons", "_id", r.path.get("couponId"));
        if (!mine(r, coupon)) {
            throw new ApiServer.ApiError(403, 4403, "Not allowed to activate this coupon");
        }
        synchronized (coupon) {
            if (bool(coupon, "is_active")) {
                throw new ApiServer.ApiError(409, 4409, "Coupon already activated");
            }
            coupon.addProperty("is_active", true);
            coupon.addProperty("activated_by", ApiServer.str(r.me, "_id"));
            coupon.addProperty("activated_at", Instant.now().toString());
        }
        return new JsonObject();
    }

    private static boolean mine(ApiServer.Req r, JsonObject coupon) {
        String owner = ApiServer.str(coupon, "owner");
        return owner != null ? owner.equals(ApiServer.str(r.me, "_id"))
                : String.valueOf(ApiServer.str(coupon, "project")).equals(ApiServer.str(r.me, "project"));
    }

    // ---- door QR, device login, body scale ----

    private JsonElement doorToken(ApiServer.Req r) {
        JsonObject t = new JsonObject();
        t.addProperty("token", "pst-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        t.addProperty("expires_at", Instant.now().plusSeconds(300).toString());
        s.insert("door_tokens", t, "dtk", r.me);
        JsonObject o = new JsonObject();
        o.add("token", t.get("token"));
        return o;
    }

    private JsonElement qrLogin(ApiServer.Req r) {
        JsonObject request = s.findOrNull("qr_login_requests", "token", ApiServer.str(r.bodyObject(), "token"));
        synchronized (s) {
            if (request == null || !"pending".equals(ApiServer.str(request, "status"))) {
                throw new ApiServer.ApiError(404, 4404, "Unknown or expired login code");
            }
            request.addProperty("status", "confirmed");
            request.addProperty("profile", ApiServer.str(r.me, "_id"));
        }
        return new JsonObject();
    }

    private JsonElement bodyscale(ApiServer.Req r) {
        if (r.body == null || !r.body.isJsonArray() || (r.body.getAsJsonArray().size() != 63 && r.body.getAsJsonArray().size() != 64)) {
            throw new ApiServer.ApiError(400, 4002, "The scale sends 63 or 64 values");
        }
        JsonArray values = r.body.getAsJsonArray();
        JsonObject b = new JsonObject();
        for (int i = 0; i < SCALE_FIELDS.length; i++) {
            b.add(SCALE_FIELDS[i], values.get(i));
        }
        b.addProperty("profile", ApiServer.str(r.me, "_id"));
        b.addProperty("created", Instant.now().toString());
        return s.insert("bodyscale", b, "bdy", r.me);
    }

    // ---- helpers ----

    /**
     * Answers with the backend's detailed error body, {status, code, message, desc_obj: {title,
     * sub_title, facility, poi}}, which the check-in workers read; the exchange is complete
     * afterwards, so ApiServer's own answer is dropped.
     */
    private static JsonElement error(ApiServer.Req r, int status, int code, String title, String subTitle, String facility, String poi) {
        JsonObject desc = new JsonObject();
        desc.addProperty("title", title);
        desc.addProperty("sub_title", subTitle);
        desc.addProperty("facility", facility);
        desc.addProperty("poi", poi);
        JsonObject err = new JsonObject();
        err.addProperty("status", status);
        err.addProperty("code", code);
        err.addProperty("message", subTitle);
        err.add("desc_obj", desc);
        byte[] bytes = err.toString().getBytes(StandardCharsets.UTF_8);
        ApiServer.send(r, status, "application/json; charset=utf-8", bytes);
        return err;
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }
}
