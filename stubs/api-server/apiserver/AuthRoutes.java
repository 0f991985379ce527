/*
 * Serves the app's password-reset, username-reminder, Lucy and Facebook sign-in routes from seeded
 * collections, with no outside service involved. A Lucy sign-in takes three requests in order: the
 * auth link, the login form post, and /auth/luci. The form post puts a member into the in-memory
 * luciTokens map, and /auth/luci removes it, so each token works for one sign-in only. Accounts
 * created by Lucy or Facebook registration have no password.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The sign-in ways beside the password in the backend stand-in: the forgotten password and
 * username, the Lucy sign-in of studio members, and the Facebook sign-in, sign-up and linking.
 * It also stands in for the studios' Lucy login page, which the app shows in a web view.
 * <p>
 * Rules: a reset is requested for a known username or e-mail (recorded in "password_resets"), the
 * username is answered for a known e-mail; an unknown one is refused (404, code 4404). Lucy: the
 * auth link leads to the studio's login page, which checks a member of that studio ("luci_members")
 * and goes back to the app's backlink with a one-time Lucy token (a wrong password: 401, code
 * 4001); /auth/luci takes the token and the studio and signs in the app account with the member's
 * e-mail (none yet: 404, code 4404). A member registers that account with her contract number
 * (member_id), birth date and e-mail as the studio knows them (else 400, code 400, which the app
 * shows as its own error text; an account with that e-mail exists: 409, code 4301). Facebook: an
 * access token names a Facebook user ("facebook_users", as Facebook would answer the backend;
 * unknown: 401, code 4401);
 * "facebook_links" keeps which Facebook id belongs to which member. A linked id signs in; an
 * unlinked one is refused (404, code 4404), registers a new account when no account has its
 * e-mail (else 409, code 4301), or is linked to an account by its username or e-mail and password
 * (wrong: 400, code 4001).
 * Data: seed-auth.json beside the main seed ("project_settings" is merged into the projects'
 * settings; Lucy members, Facebook users and links).
 */
final class AuthRoutes {

    private final ApiServer s;
    /** Lucy token -> member, until the app signs in with it. */
    private final Map<String, JsonObject> luciTokens = new HashMap<>();

    private AuthRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        AuthRoutes a = new AuthRoutes(server);
        server.seed("seed-auth.json");
        server.route("POST", "/auth/password/request-forgotten", false, a::requestReset);
        server.route("POST", "/auth/get-username", false, a::username);
        server.route("POST", "/api/poi/{poiId}/luci-auth-link", false, a::luciLink);
        server.route("GET", "/luci/login", false, AuthRoutes::luciPage);
        server.route("POST", "/luci/login", false, a::luciSignIn);
        server.route("POST", "/auth/luci", false, a::luciLogin);
        server.route("POST", "/auth/luci/register", false, a::luciRegister);
        server.route("POST", "/auth/facebook", false, a::facebookLogin);
        server.route("POST", "/auth/facebook/register", false, a::facebookRegister);
        server.route("POST", "/auth/facebook/link", false, a::facebookLink);
    }

    /** The user with this username or e-mail, or null. */
    private JsonObject user(String nameOrEmail) {
        JsonObject u = s.findOrNull("users", "username", nameOrEmail);
        return u != null ? u : s.findOrNull("users", "email", nameOrEmail);
    }

    // ---- forgotten password and username ----

    private JsonElement requestReset(ApiServer.Req r) {
        JsonObject u = user(ApiServer.str(r.bodyObject(), "username"));
        if (u == null) {
            throw new ApiServer.ApiError(404, 4404, "There is no account with this username or e-mail address");
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("user", ApiServer.str(u, "_id"));
        reset.addProperty("requested", Instant.now().toString());
        s.insert("password_resets", reset, "rst", null);
        return new JsonObject();
    }

    private JsonElement username(ApiServer.Req r) {
        JsonObject u = s.findOrNull("users", "email", ApiServer.str(r.bodyObject(), "email"));
        if (u == null) {
            throw new ApiServer.ApiError(404, 4404, "There is no account with this e-mail address");
        }
        JsonObject o = new JsonObject();
        o.add("username", u.get("username"));
        return o;
    }

    // ---- Lucy ----

    private JsonElement luciLink(ApiServer.Req r) {
        String backlink = ApiServer.str(r.bodyObject(), "backlink");
        JsonObject o = new JsonObject();
        o.addProperty("url", s.url() + "luci/login?poi=" + encode(r.path.get("poiId")) + "&backlink=" + encode(backlink));
        return o;
    }

    /** The studio's login page: a form that posts the member's username and password back to this address. */
    private static JsonElement luciPage(ApiServer.Req r) {
        byte[] page = ("<html><body><form method=\"post\"><input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Log in</button></form></body></html>").getBytes(StandardCharsets.UTF_8);
        ApiServer.send(r, 200, "text/html; charset=utf-8", page);
        return null;
    }

    /** The login page's form: a member of the studio goes back to the app's link with a Lucy token. */
    private JsonElement luciSignIn(ApiServer.Req r) {
        Map<String, String> form = new HashMap<>();
        for (String pair : (r.body == null ? "" : r.body.getAsString()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject member = null;
        for (JsonObject m : s.collection("luci_members")) {
            if (String.valueOf(r.query("poi")).equals(ApiServer.str(m, "poi")) && String.valueOf(form.get("username")).equals(ApiServer.str(m, "username"))
                    && String.valueOf(form.get("password")).equals(ApiServer.str(m, "password"))) {
                member = m;
            }
        }
        if (member == null) {
            throw new ApiServer.ApiError(401, 4001, "Wrong username or password");
        }
        String token = UUID.randomUUID().toString();
        synchronized (luciTokens) {
            luciTokens.put(token, member);
        }
        r.exchange.getResponseHeaders().set("Location", r.query("backlink") + "/" + token);
        throw new ApiServer.ApiError(302, 0, "Redirect");
    }

    private JsonElement luciLogin(ApiServer.Req r) {
        JsonObject b = r.bodyObject();
        JsonObject member;
        synchronized (luciTokens) {
            member = luciTokens.remove(String.valueOf(ApiServer.str(b, "luci_token")));
        }
        if (member == null || !ApiServer.str(member, "poi").equals(ApiServer.str(b, "poi"))) {
            throw new ApiServer.ApiError(400, 4001, "The Lucy login is not valid");
        }
        JsonObject u = s.findOrNull("users", "email", ApiServer.str(member, "email"));
        if (u == null) {
            throw new ApiServer.ApiError(404, 4404, "Please register with your membership first");
        }
        return s.loginResponse(u, s.tokenTtlMs);
    }

    /** A member of the studio registers the app account of her membership. */
    private JsonElement luciRegister(ApiServer.Req r) {
        JsonObject b = r.bodyObject();
        JsonObject member = null;
        for (JsonObject m : s.collection("luci_members")) {
            if (String.valueOf(ApiServer.str(b, "poi")).equals(ApiServer.str(m, "poi"))
                    && String.valueOf(ApiServer.str(b, "member_id")).equals(ApiServer.str(m, "member_id"))
                    && String.valueOf(ApiServer.str(b, "birthdate")).equals(ApiServer.str(m, "birthdate"))
                    && String.valueOf(ApiServer.str(b, "email")).equalsIgnoreCase(ApiServer.str(m, "email"))) {
                member = m;
            }
        }
        if (member == null) {
            throw new ApiServer.ApiError(400, 400, "No membership of this studio has this contract number, birth date and e-mail address");
        }
        if (user(ApiServer.str(member, "email")) != null) {
            throw new ApiServer.ApiError(409, 4301, "An account with this e-mail address exists already");
        }
        JsonObject gym = s.findOrNull("gyms", "_id", ApiServer.str(member, "poi"));
        account(ApiServer.str(member, "email"), ApiServer.str(member, "first_name"), ApiServer.str(member, "last_name"), ApiServer.str(gym, "project"));
        return new JsonObject();
    }

    // ---- Facebook ----

    /** The Facebook user of the request's access token. */
    private JsonObject facebookUser(ApiServer.Req r) {
        JsonObject fb = s.findOrNull("facebook_users", "access_token", ApiServer.str(r.bodyObject(), "access_token"));
        if (fb == null) {
            throw new ApiServer.ApiError(401, 4401, "The Facebook login is not valid");
        }
        return fb;
    }

    private JsonElement facebookLogin(ApiServer.Req r) {
        JsonObject link = s.findOrNull("facebook_links", "facebook_id", ApiServer.str(facebookUser(r), "id"));
        if (link == null) {
            throw new ApiServer.ApiError(404, 4404, "No account belongs to this Facebook login");
        }
        return s.loginResponse(s.find("users", "_id", ApiServer.str(link, "user")), s.tokenTtlMs);
    }

    private JsonElement facebookRegister(ApiServer.Req r) {
        JsonObject fb = facebookUser(r);
        String email = ApiServer.str(r.bodyObject(), "email");
        if (email == null || user(email) != null || s.findOrNull("facebook_links", "facebook_id", ApiServer.str(fb, "id")) != null) {
            throw new ApiServer.ApiError(409, 4301, "An account with this e-mail address exists already");
        }
        String[] name = String.valueOf(ApiServer.str(fb, "name")).split(" ", 2);
        return link(fb, account(email, name[0], name.length > 1 ? name[1] : "", ApiServer.str(r.bodyObject(), "projectId")));
    }

    /** A new app account (user and profile) without a password: it signs in the way it was registered. */
    private JsonObject account(String email, String firstName, String lastName, String project) {
        JsonObject profile = new JsonObject();
        profile.addProperty("username", email);
        profile.addProperty("first_name", firstName);
        profile.addProperty("last_name", lastName);
        profile.addProperty("email", email);
        profile.addProperty("project", project);
        profile.add("settings", new JsonObject());
        s.insert("profiles", profile, "prf", null);
        JsonObject user = new JsonObject();
        user.addProperty("username", email);
        user.addProperty("email", email);
        user.addProperty("profile", ApiServer.str(profile, "_id"));
        user.addProperty("is_confirmed", true);
        s.insert("users", user, "usr", null);
        return user;
    }

    private JsonElement facebookLink(ApiServer.Req r) {
        JsonObject fb = facebookUser(r);
        JsonObject u = user(ApiServer.str(r.bodyObject(), "username"));
        if (u == null || !String.valueOf(ApiServer.str(u, "password")).equals(ApiServer.str(r.bodyObject(), "password"))) {
            throw new ApiServer.ApiError(400, 4001, "Wrong username or password");
        }
        return link(fb, u);
    }

    private JsonElement link(JsonObject fb, JsonObject user) {
        JsonObject link = new JsonObject();
        link.addProperty("facebook_id", ApiServer.str(fb, "id"));
        link.addProperty("user", ApiServer.str(user, "_id"));
        s.insert("facebook_links", link, "fbl", null);
        return s.loginResponse(user, s.tokenTtlMs);
    }

    private static String encode(String s) {
        return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8);
    }
}
