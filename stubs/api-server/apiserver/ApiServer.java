package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend (the host behind BuildConfig.API_URL): a small HTTP server
 * answering the endpoints the jobs call (core/api/interfaces, api/interfaces) with the app's JSON
 * shapes, from data kept in memory and seeded from seed.json (one project, gyms, courses, users).
 * Rules: sign-up stores the user, sign-in checks the same password (wrong: 400, code 4001),
 * access tokens expire (401, code 4412) and are renewed with the refresh token, requests without
 * a valid token get 401 / code 4400, a user may only change their own profile.
 * <p>
 * Start: {@code ApiServer.start(port)} in a test, or
 * {@code mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=apiserver.ApiServer [-Dexec.args=PORT]}.
 * System properties: apiserver.seed (data file, default stubs/api-server/seed.json),
 * apiserver.tokenTtlMs (access token lifetime, default one hour; with shortLifeTokens=true a minute).
 * <p>
 * Add an endpoint with one {@link #route} line in {@link #routes()}; a handler returns the body
 * (a plain call's payload; "envelope=true" wraps it as {"response": ...}) or throws {@link ApiError}.
 */
public class ApiServer {

    public static final int DEFAULT_PORT = 8090;
    /** The main seed file; each part's seed file lies beside it. */
    static final Path SEED = Path.of(System.getProperty("apiserver.seed", "stubs/api-server/seed.json"));

    /** A failed call: the HTTP status and the backend's error code and message. */
    public static class ApiError extends RuntimeException {
        final int status;
        final int code;

        public ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: path and query parameters, headers, JSON body and the signed-in profile. */
    public static class Req {
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public HttpExchange exchange;
        public JsonElement body;
        /** The body's bytes as sent (a multipart upload). */
        public byte[] raw;
        /** The profile of the x-access-token, for routes that need a signed-in user. */
        public JsonObject me;

        public String query(String key) {
            return query.get(key);
        }

        public JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    public interface Handler {
        JsonElement handle(Req r);
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
    }

    private record Session(String profileId, long expiresAt) {
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    /** Data by collection name ("projects", "gyms", "courses", "users", "profiles", ...). */
    final Map<String, List<JsonObject>> db = new ConcurrentHashMap<>();
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final long tokenTtlMs = Long.getLong("apiserver.tokenTtlMs", 3_600_000L);
    private HttpServer server;

    /** Whether raw answers (the media CDN's pictures, songs and videos, pages) are logged: started on its own, they are. */
    static boolean log;

    public static void main(String[] args) throws IOException {
        log = true;
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("API stand-in listening on " + s.url());
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.seed(SEED.getFileName().toString());
        s.routes();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The endpoint table; more specific paths go before "/api/{id}". */
    private void routes() {
        UploadRoutes.register(this);
        AuthRoutes.register(this);
        MediaRoutes.register(this);
        ContentRoutes.register(this);
        ProfileRoutes.register(this);
        CommunityRoutes.register(this);
        route("POST", "/auth/register", false, this::register);
        route("POST", "/auth/login", false, this::login);
        route("POST", "/auth/refresh-token", false, this::refreshToken);
        route("POST", "/auth/password/change", true, this::changePassword);

        route("GET", "/api/profile/{id}", true, r -> profile(r.path.get("id")));
        route("PATCH", "/api/profile/{id}", true, this::patchProfile);
        route("GET", "/api/profiles/{id}/private-info", true, r -> one("private_info", "owner", r.path.get("id")));
        route("GET", "/api/tickets", true, r -> list(r, "tickets", "guest_poi"));
        route("GET", "/api/device", true, r -> list(r, "devices", "device_id", "owner"));
        route("POST", "/api/device", true, r -> idOf(insert("devices", r.bodyObject(), "dev", r.me)));
        route("POST", "/api/devices/{id}/logout", true, this::deviceLogout);
        route("GET", "/api/sns/platforms", true, r -> list(r, "platforms", "platform_type"));

        route("GET", "/api/country", false, r -> list(r, "countries", "code"));
        route("GET", "/api/courses", false, r -> list(r, "courses", "poi_id"));
        MessagesRoutes.register(this);
        GymsRoutes.register(this);
        BleRoutes.register(this);
        NotificationsRoutes.register(this);
        HomeRoutes.register(this);
        CheckinRoutes.register(this);
        ImportRoutes.register(this);
        PlacesRoutes.register(this);
        // a project by id, e.g. a sub project's livestream project with its parents
        route("GET", "/api/projects/{id}", false, r -> find("projects", "id", r.path.get("id")));
        route("GET", "/api/{id}", false, r -> find("projects", "id", r.path.get("id")));
    }

    public void route(String method, String path, boolean auth, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, auth, handler));
    }

    // ---- auth ----

    private JsonElement register(Req r) {
        JsonObject b = r.bodyObject();
        String username = str(b, "username");
        String password = str(b, "password");
        for (String f : new String[]{"username", "password"}) {
            if (str(b, f) == null || str(b, f).isEmpty()) {
                throw new ApiError(400, 4002, f + " is required");
            }
        }
        synchronized (db) {
            if (findOrNull("users", "username", username) != null) {
                throw new ApiError(409, 4301, "Username already exists");
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("username", username);
            copy(b, profile, "first_name", "last_name", "salutation", "email");
            profile.addProperty("project", r.query("project") != null ? r.query("project") : str(b, "projectId"));
            profile.add("settings", new JsonObject());
            insert("profiles", profile, "prf", null);

            JsonObject user = new JsonObject();
            user.addProperty("username", username);
            copy(b, user, "email");
            user.addProperty("password", password);
            user.addProperty("profile", str(profile, "_id"));
            // no mail round trip here: the account is confirmed at once
            user.addProperty("is_confirmed", true);
            insert("users", user, "usr", null);
            return loginResponse(user, tokenTtlMs);
        }
    }

    private JsonElement login(Req r) {
        JsonObject b = r.bodyObject();
        JsonObject user = findOrNull("users", "username", str(b, "username"));
        if (user == null || !str(user, "password").equals(str(b, "password"))) {
            throw new ApiError(400, 4001, "Wrong username or password");
        }
        return loginResponse(user, "true".equals(r.query("shortLifeTokens")) ? Math.min(tokenTtlMs, 60_000L) : tokenTtlMs);
    }

    private JsonElement refreshToken(Req r) {
        String profileId = refreshTokens.remove(String.valueOf(header(r, "x-access-token")));
        if (profileId == null) {
            throw new ApiError(401, 4400, "Invalid refresh token");
        }
        JsonObject o = new JsonObject();
        issueTokens(o, profileId, tokenTtlMs);
        return o;
    }

    private JsonElement changePassword(Req r) {
        JsonObject b = r.bodyObject();
        JsonObject user = find("users", "profile", str(r.me, "_id"));
        if (str(b, "oldPassword") != null && !str(b, "oldPassword").equals(str(user, "password"))) {
            throw new ApiError(400, 4001, "Wrong username or password");
        }
        if (str(b, "newPassword") == null || str(b, "newPassword").isEmpty()) {
            throw new ApiError(400, 4002, "newPassword is required");
        }
        user.addProperty("password", str(b, "newPassword"));
        JsonObject o = new JsonObject();
        o.addProperty("message", "Password changed");
        return o;
    }

    JsonObject loginResponse(JsonObject user, long ttl) {
        String profileId = str(user, "profile");
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(user, "_id"));
        o.addProperty("profileId", profileId);
        JsonObject u = user.deepCopy();
        u.remove("password");
        o.add("user", u);
        o.add("profile", profile(profileId));
        issueTokens(o, profileId, ttl);
        return o;
    }

    private void issueTokens(JsonObject o, String profileId, long ttl) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, new Session(profileId, System.currentTimeMillis() + ttl));
        refreshTokens.put(refresh, profileId);
        // login answers read "token", the refresh call reads "authentication"
        o.addProperty("token", token);
        o.addProperty("authentication", token);
        o.addProperty("refreshToken", refresh);
    }

    /** A signed-out device keeps its record but no longer belongs to the user. */
    private JsonElement deviceLogout(Req r) {
        JsonObject device = findOrNull("devices", "_id", r.path.get("id"));
        if (device != null) {
            device.remove("owner");
        }
        return new JsonObject();
    }

    // ---- profile ----

    private JsonObject profile(String id) {
        JsonObject p = find("profiles", "_id", id).deepCopy();
        if (!p.has("references")) {
            p.add("references", new JsonObject());
        }
        // the backend names the chosen studio (settings.studio) as the profile's poi
        JsonElement studio = p.has("settings") ? p.getAsJsonObject("settings").get("studio") : null;
        if (studio != null && studio.isJsonObject() && !p.has("poi")) {
            p.add("poi", studio.getAsJsonObject().get("_id"));
        }
        return p;
    }

    /** Applies a JSON Patch list (op add/replace/remove, path "/a/b/0") to the caller's own profile. */
    private JsonElement patchProfile(Req r) {
        String id = r.path.get("id");
        if (!id.equals(str(r.me, "_id"))) {
            throw new ApiError(403, 4403, "Not allowed to change this profile");
        }
        JsonObject p = find("profiles", "_id", id);
        synchronized (p) {
            applyPatch(p, r.body, true);
        }
        return profile(id);
    }

    /**
     * Applies a JSON Patch list (op add/replace/remove, paths like "/bank_accounts/0/iban") to the target;
     * with insert, "add" at an array's index inserts there, else it replaces what is there.
     */
    static void applyPatch(JsonObject target, JsonElement patch, boolean insert) {
        if (patch == null || !patch.isJsonArray()) {
            throw new ApiError(400, 4002, "A patch list is required");
        }
        for (JsonElement e : patch.getAsJsonArray()) {
            JsonObject op = e.getAsJsonObject();
            String[] keys = str(op, "path").replaceFirst("^/", "").split("/");
            JsonElement parent = target;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = child(parent, keys[i]);
                if (next == null || next.isJsonNull()) {
                    next = keys[i + 1].matches("\\d+|-") ? new JsonArray() : new JsonObject();
                    setChild(parent, keys[i], next, false);
                }
                parent = next;
            }
            String key = keys[keys.length - 1];
            if ("remove".equals(str(op, "op"))) {
                if (parent.isJsonObject()) {
                    parent.getAsJsonObject().remove(key);
                } else if (key.matches("\\d+") && Integer.parseInt(key) < parent.getAsJsonArray().size()) {
                    parent.getAsJsonArray().remove(Integer.parseInt(key));
                }
            } else {
                setChild(parent, key, op.has("value") ? op.get("value") : JsonNull.INSTANCE, insert && "add".equals(str(op, "op")));
            }
        }
    }

    private static JsonElement child(JsonElement parent, String key) {
        if (parent.isJsonArray()) {
            int i = Integer.parseInt(key);
            return i < parent.getAsJsonArray().size() ? parent.getAsJsonArray().get(i) : null;
        }
        return parent.getAsJsonObject().get(key);
    }

    private static void setChild(JsonElement parent, String key, JsonElement value, boolean insert) {
        if (parent.isJsonObject()) {
            parent.getAsJsonObject().add(key, value);
            return;
        }
        JsonArray a = parent.getAsJsonArray();
        int i = "-".equals(key) ? a.size() : Integer.parseInt(key);
        if (i >= a.size()) {
            a.add(value);
        } else if (insert) {
            List<JsonElement> rest = new ArrayList<>();
            while (a.size() > i) {
                rest.add(a.remove(i));
            }
            a.add(value);
            rest.forEach(a::add);
        } else {
            a.set(i, value);
        }
    }

    // ---- data ----

    /**
     * Reads the seed file of that name beside the main seed into the collections and returns its items: an item
     * joins its collection, or updates the one there with the same "_id"; "project_settings" become settings of
     * every project that does not set them itself. A part without its file seeds nothing.
     */
    public List<JsonObject> seed(String fileName) {
        Path file = SEED.resolveSibling(fileName);
        List<JsonObject> read = new ArrayList<>();
        if (!Files.exists(file)) {
            return read;
        }
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                if ("project_settings".equals(e.getKey())) {
                    for (JsonObject project : collection("projects")) {
                        if (!project.has("settings")) {
                            project.add("settings", new JsonObject());
                        }
                        JsonObject settings = project.getAsJsonObject("settings");
                        e.getValue().getAsJsonObject().entrySet().stream()
                                .filter(f -> !settings.has(f.getKey()))
                                .forEach(f -> settings.add(f.getKey(), f.getValue()));
                    }
                    continue;
                }
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    JsonObject existing = findOrNull(e.getKey(), "_id", str(o, "_id"));
                    if (existing == null) {
                        collection(e.getKey()).add(o);
                    } else {
                        o.entrySet().forEach(f -> existing.add(f.getKey(), f.getValue()));
                    }
                    read.add(o);
                }
            }
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot read " + file, ex);
        }
        return read;
    }

    /** An activity with its owner's name and picture under references.owner. */
    public JsonObject withOwner(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject owner = findOrNull("profiles", "_id", str(a, "owner"));
        JsonObject refs = new JsonObject();
        if (owner != null) {
            JsonObject p = new JsonObject();
            for (String k : new String[]{"_id", "username", "first_name", "last_name", "media"}) {
                if (owner.has(k)) p.add(k, owner.get(k));
            }
            refs.add("owner", p);
        }
        o.add("references", refs);
        return o;
    }

    public List<JsonObject> collection(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds an item with a new "_id" (prefix::uuid), owned by the signed-in profile if there is one. */
    public JsonObject insert(String collection, JsonObject item, String idPrefix, JsonObject owner) {
        item.addProperty("_id", idPrefix + "::" + UUID.randomUUID());
        if (owner != null && !item.has("owner")) {
            item.addProperty("owner", str(owner, "_id"));
        }
        synchronized (db) {
            collection(collection).add(item);
        }
        return item;
    }

    public JsonObject findOrNull(String collection, String key, String value) {
        synchronized (db) {
            for (JsonObject o : collection(collection)) {
                if (value != null && value.equals(str(o, key))) {
                    return o;
                }
            }
        }
        return null;
    }

    public JsonObject find(String collection, String key, String value) {
        JsonObject o = findOrNull(collection, key, value);
        if (o == null) {
            throw new ApiError(404, 4404, "Not found: " + value);
        }
        return o;
    }

    /** The item, or null when there is none. */
    private JsonElement one(String collection, String key, String value) {
        JsonObject o = findOrNull(collection, key, value);
        return o != null ? o : JsonNull.INSTANCE;
    }

    /** Items whose given keys equal the query's values; "count=1" gives their number. */
    public JsonElement list(Req r, String collection, String... filterKeys) {
        JsonArray out = new JsonArray();
        synchronized (db) {
            for (JsonObject o : collection(collection)) {
                boolean match = true;
                for (String k : filterKeys) {
                    String v = r.query(k);
                    match &= v == null || v.equals(str(o, k));
                }
                if (match) {
                    out.add(o);
                }
            }
        }
        if ("1".equals(r.query("count"))) {
            return new JsonPrimitive(out.size());
        }
        String limit = r.query("limit");
        if (limit != null && Integer.parseInt(limit) > 0 && out.size() > Integer.parseInt(limit)) {
            JsonArray cut = new JsonArray();
            for (int i = 0; i < Integer.parseInt(limit); i++) {
                cut.add(out.get(i));
            }
            return cut;
        }
        return out;
    }

    private static JsonObject idOf(JsonObject o) {
        JsonObject id = new JsonObject();
        id.add("_id", o.get("_id"));
        return id;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
    }

    /** Answers a request with these bytes itself; the exchange is complete then, and the route's return is dropped. */
    static void send(Req r, int status, String type, byte[] bytes) {
        if (log) System.out.println(r.exchange.getRequestMethod() + " " + r.exchange.getRequestURI() + " -> " + status + " " + type + ", " + bytes.length + " bytes");
        try {
            r.exchange.getResponseHeaders().set("Content-Type", type);
            r.exchange.sendResponseHeaders(status, bytes.length);
            r.exchange.getResponseBody().write(bytes);
            r.exchange.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(Req r, String name) {
        return r.exchange.getRequestHeaders().getFirst(name);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            out = dispatch(ex);
        } catch (ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("status", e.status);
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            out = err;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject err = new JsonObject();
            err.addProperty("status", 400);
            err.addProperty("message", "Bad request: " + e);
            out = err;
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            Req r = new Req();
            r.exchange = ex;
            for (int i = 0; i < route.names.size(); i++) {
                r.path.put(route.names.get(i), decode(m.group(i + 1)));
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    r.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            r.raw = ex.getRequestBody().readAllBytes();
            String body = new String(r.raw, StandardCharsets.UTF_8);
            // a form body (e.g. the realtime channel auth) is kept as its text
            r.body = body.isBlank() ? null : body.startsWith("{") || body.startsWith("[") ? JsonParser.parseString(body) : new JsonPrimitive(body);
            if (route.auth) {
                r.me = authenticate(header(r, "x-access-token"));
            }
            JsonElement result = route.handler.handle(r);
            if ("true".equals(r.query("envelope"))) {
                JsonObject env = new JsonObject();
                env.add("response", result);
                return env;
            }
            return result;
        }
        throw new ApiError(404, 4404, "Not found: " + method + " " + path);
    }

    private JsonObject authenticate(String token) {
        Session s = token == null ? null : tokens.get(token);
        if (s == null) {
            throw new ApiError(401, 4400, "Not authenticated");
        }
        if (System.currentTimeMillis() > s.expiresAt) {
            throw new ApiError(401, 4412, "Token expired");
        }
        return find("profiles", "_id", s.profileId);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
