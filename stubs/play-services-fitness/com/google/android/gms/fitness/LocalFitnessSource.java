package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the device's Google Fit store behind play-services-fitness (not served by Maven
 * Central). A test or the start command fills it as the fitness apps on a phone would: with
 * {@link #insertSession} and {@link Session#addValue}, or from JSON ({@link #load}, or the file
 * named by the system property {@code fitness.data}, read on first use):
 * <pre>{"sessions": [{"app": "com.google.android.apps.fitness", "id": "run-1", "name": "Run",
 *   "activity": "running", "start": "2024-05-10T08:00:00Z", "end": "2024-05-10T08:45:00Z",
 *   "steps": 6000, "bpm": 142, "calories": 420.5, "distance": 7200, "speed": 2.7}]}</pre>
 * {@link #grantAccess} plays the user's consent to the fitness scopes.
 * Rules of a read: sessions starting inside the interval; only the calling app's own sessions
 * unless all apps are asked for; only the requested data types; the account must have granted
 * the read scope of each requested type; an app that disabled Fit reads nothing.
 */
public final class LocalFitnessSource {

    private static final List<Session> sessions = new ArrayList<>();
    private static final Set<String> disabledApps = new HashSet<>();
    private static boolean loaded;

    private LocalFitnessSource() {
    }

    public static synchronized void clear() {
        sessions.clear();
        disabledApps.clear();
        loaded = true;
    }

    /**
     * Records a session; add its readings with {@link Session#addValue}.
     */
    public static synchronized Session insertSession(String appPackageName, String identifier, String name, String activity,
                                                     long startMillis, long endMillis) {
        ensureLoaded();
        Session s = new Session(name, identifier, activity, appPackageName, startMillis, endMillis);
        sessions.add(s);
        return s;
    }

    /**
     * Adds the sessions of a JSON document (format above).
     */
    public static synchronized void load(Reader json) {
        loaded = true;
        JsonObject root = JsonParser.parseReader(json).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("sessions")) {
            JsonObject o = e.getAsJsonObject();
            Session s = insertSession(str(o, "app"), str(o, "id"), str(o, "name"), str(o, "activity"),
                    Instant.parse(str(o, "start")).toEpochMilli(), Instant.parse(str(o, "end")).toEpochMilli());
            addIfSet(o, "steps", s, DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS);
            addIfSet(o, "bpm", s, DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM);
            addIfSet(o, "heart_rate_average", s, DataType.AGGREGATE_HEART_RATE_SUMMARY, Field.FIELD_AVERAGE);
            addIfSet(o, "calories", s, DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES);
            addIfSet(o, "distance", s, DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE);
            addIfSet(o, "speed", s, DataType.TYPE_SPEED, Field.FIELD_SPEED);
        }
    }

    /**
     * Plays Google's consent screen: the user signs in with the account and grants the read
     * scopes of the fitness data types, which GoogleSignIn then finds (as its sign-in activity
     * would store them).
     */
    public static void grantAccess(Context context, String email) {
        Set<Scope> scopes = new HashSet<>();
        for (DataType t : new DataType[]{DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_HEART_RATE_BPM, DataType.TYPE_CALORIES_EXPENDED,
                DataType.TYPE_DISTANCE_DELTA, DataType.TYPE_SPEED, DataType.AGGREGATE_HEART_RATE_SUMMARY}) {
            scopes.add(new Scope(t.getReadScope()));
        }
        long expiresSeconds = System.currentTimeMillis() / 1000 + 365L * 24 * 3600;
        GoogleSignInAccount account = GoogleSignInAccount.zaa(email, null, email, email, null, null, null, expiresSeconds, email, scopes);
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
    }

    static synchronized void disable(String appPackageName) {
        disabledApps.add(appPackageName);
    }

    static synchronized SessionReadResponse read(String callerPackage, GoogleSignInAccount account, SessionReadRequest request) {
        ensureLoaded();
        if (disabledApps.contains(callerPackage)) {
            return new SessionReadResponse(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Google Fit is disabled for this app"), null);
        }
        Set<Scope> granted = account == null ? new HashSet<>() : account.getGrantedScopes();
        for (DataType t : request.getDataTypes()) {
            if (!granted.contains(new Scope(t.getReadScope()))) {
                return new SessionReadResponse(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Missing permission to read " + t.getName()), null);
            }
        }
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        Map<Session, List<DataSet>> found = new LinkedHashMap<>();
        for (Session s : sessions) {
            long sessionStart = s.getStartTime(TimeUnit.MILLISECONDS);
            if (sessionStart < start || sessionStart > end) {
                continue;
            }
            if (!request.includeSessionsFromAllApps() && !callerPackage.equals(s.getAppPackageName())) {
                continue;
            }
            List<DataSet> sets = new ArrayList<>();
            for (DataType t : request.getDataTypes()) {
                DataSet set = s.getDataSet(t);
                if (set != null) {
                    sets.add(set);
                }
            }
            found.put(s, sets);
        }
        return new SessionReadResponse(Status.RESULT_SUCCESS, found);
    }

    private static void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        String file = System.getProperty("fitness.data");
        if (file == null) {
            return;
        }
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fitness.data " + file, e);
        }
    }

    private static void addIfSet(JsonObject o, String key, Session s, DataType type, Field field) {
        if (o.has(key) && !o.get(key).isJsonNull()) {
            s.addValue(type, field, o.get(key).getAsFloat());
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
