/*
 * Holds the current token and project in memory, seeded from Prefs when it is built, and OkHttp
 * calls intercept for every request to rewrite it. The setters and clear only change what later
 * requests get; they never write back to Prefs.
 */
package de.lorletec.api;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.store.Prefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every backend request: the user's token goes into x-access-token, and the current project
 * into the "project" query unless the call sets KEEP_PROJECT (it then passes its own project).
 * The token refresh call sends the stored refresh token instead.
 */
public class AuthorizeRequestInterceptor implements Interceptor {

    private static final String HEADER_TOKEN = "x-access-token";
    private static final String HEADER_KEEP_PROJECT = "KEEP_PROJECT";
    private static final String PATH_REFRESH_TOKEN = "/auth/refresh-token";

    private final Prefs prefs;
    private String token;
    public String project;

    public AuthorizeRequestInterceptor(Prefs prefs) {
        this.prefs = prefs;
        // a user who logged in before keeps the stored token and project
        this.token = prefs.getAuthToken();
        this.project = prefs.getCountryProject();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setTokenAndProject(String token, String project) {
        this.token = token;
        this.project = project;
    }

    public void clear() {
        this.token = null;
        this.project = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The marker header is stripped from the outgoing copy, but the check below reads the
        // original request, so the marker still suppresses the project query.
        Request.Builder builder = request.newBuilder().removeHeader(HEADER_KEEP_PROJECT);

        // Only the refresh-token path reads the refresh token, fresh from Prefs on each call;
        // every other path uses the in-memory token.
        String t = request.url().encodedPath().endsWith(PATH_REFRESH_TOKEN) ? prefs.getAuthRefreshToken() : token;
        // a token passed by the call itself wins
        if (request.header(HEADER_TOKEN) == null && !Empty.isEmpty(t)) {
            builder.header(HEADER_TOKEN, t);
        }
        if (request.header(HEADER_KEEP_PROJECT) == null && !Empty.isEmpty(project)) {
            // setQueryParameter replaces any project value already in the URL, e.g. ?project=a
            // becomes ?project=b when project is b.
            builder.url(request.url().newBuilder().setQueryParameter("project", project).build());
        }
        return chain.proceed(builder.build());
    }
}
