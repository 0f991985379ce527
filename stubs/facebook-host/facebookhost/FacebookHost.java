package facebookhost;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Facebook side of a device, which the served Facebook SDK talks to (not a Facebook server): the
 * Facebook login that the SDK opens (the Facebook app or page) and Facebook's Graph API. A test signs the device's
 * Facebook account in ({@link #signIn}), which also starts the SDK as its init provider would; when the app opens the
 * Facebook login, {@link #approveLogin} hands the SDK's login result with the account's access token back to the
 * screen, whose CallbackManager gets it. As a Robolectric shadow of the SDK's Graph requests (register with
 * {@code @Config(shadows = FacebookHost.class, instrumentedPackages = "com.facebook")}), "me" answers the account's
 * id, name and e-mail and every other request (app settings, app events) an empty answer; nothing leaves the host.
 */
@Implements(className = "com.facebook.GraphRequest$Companion", isInAndroidSdk = false)
public class FacebookHost {

    private static String userId;
    private static String name;
    private static String email;
    private static String accessToken;

    /** The device's Facebook account and the access token Facebook gives the app for it. */
    public static void signIn(String id, String userName, String userEmail, String token) {
        userId = id;
        name = userName;
        email = userEmail;
        accessToken = token;
        FacebookSdk.setApplicationId("stand-in-app");
        FacebookSdk.setClientToken("stand-in-client");
        // each test is a new app process, in which the SDK starts afresh
        ReflectionHelpers.<AtomicBoolean>getStaticField(FacebookSdk.class, "sdkInitialized").set(false);
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    /** The user allows the login that the screen opened; the SDK's result goes back to the screen. */
    public static void approveLogin(Activity screen) {
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        while (!"com.facebook.FacebookActivity".equals(login.intent.getComponent().getClassName())) {
            login = shadowOf(screen).getNextStartedActivityForResult();
        }
        // the login screen is over once it answered
        Intent started;
        do {
            started = shadowOf(screen).getNextStartedActivity();
        } while (started != null && !login.intent.filterEquals(started));
        LoginClient.Request request = login.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // Every permission the request asked for is granted and none is declined, whereas a real
        // Facebook login can come back with permissions the user declined.
        AccessToken token = new AccessToken(accessToken, request.getApplicationId(), userId, request.getPermissions(),
                Collections.emptySet(), Collections.emptySet(), AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, null, null, null);
        Intent result = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, result);
    }

    @Implementation
    protected List<GraphResponse> executeBatchAndWait(GraphRequestBatch requests) throws JSONException {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            JSONObject answer = new JSONObject();
            if ("me".equals(request.getGraphPath())) {
                // Id, name and e-mail are answered whatever fields the request names, whereas the
                // Graph API returns the fields asked for. Before signIn these are null, and
                // org.json drops a key that is put with null, so "me" then answers {}.
                answer.put("id", userId).put("name", name).put("email", email);
            }
            responses.add(new GraphResponse(request, null, answer.toString(), answer));
        }
        GraphRequest.Companion.runCallbacks$facebook_core_release(requests, responses);
        return responses;
    }
}
