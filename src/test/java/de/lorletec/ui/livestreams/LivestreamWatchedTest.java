/*
 * Runs LivestreamWatchedJob for lst::2 through the app's job manager, then checks the result with
 * direct HTTP reads of the livestream as two members. The signed-in member's token comes from the
 * session, and a second member logs in over HTTP for its own token. The job's effect is awaited
 * through the signed-in member's read; the second member must still see the livestream as not
 * watched.
 */
package de.lorletec.ui.livestreams;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A livestream marked as watched through the app's job is watched for that member, not for the others. */
@RunWith(RobolectricTestRunner.class)
public class LivestreamWatchedTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** The livestream as the app reads it for the member of that token. */
    private boolean watched(String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.server().url() + "api/livestream/lst::2").openConnection();
        c.setRequestProperty("x-access-token", token);
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().get("isWatched").getAsBoolean();
    }

    /**
     * Posts the credentials to auth/login and returns the token field of the JSON reply; the body
     * is built by string concatenation, so the values must not contain quotes.
     */
    private String token(String username, String password) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.server().url() + "auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().get("token").getAsString();
    }

    @Test
    public void theWatchedMarkIsTheMembersOwn() throws Exception {
        String anna = SignedIn.as("anna", "training123").getAuthToken();
        SignedIn.jobManager().addJobInBackground(new LivestreamWatchedJob("lst::2", true, "watched"));
        // The IOException is rethrown unchecked because the lambda cannot throw a checked
        // exception.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return watched(anna);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }));
        assertFalse(watched(token("ben", "running456")));
    }
}
