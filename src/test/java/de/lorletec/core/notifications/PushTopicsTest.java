package de.lorletec.core.notifications;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signing in registers the device for push at the backend: at the project's push platform with the token that the
 * messaging host gave the app, then to the project's topics.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTopicsTest {

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void startFirebase() throws Exception {
        // Android starts the manifest's content providers with the process; Robolectric does not
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "de.sportcenter.firebaseinitprovider");
    }

    @After
    public void endFirebase() throws Exception {
        // Without this, the next test's provider would meet the default app left over from this
        // test's Application.
        FirebaseApp.getInstance().delete();
    }

    /** Signs in and waits until the app has stored its device, which it does after the push subscriptions. */
    private JsonObject signInAndGetDevice() throws Exception {
        SignedIn.as("anna", "training123");
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        // API_DEVICE_ID appears in prefs only once the device is stored, so it marks the end of
        // the sign-in's push setup.
        assertTrue(SignedIn.waitFor(() -> prefs.getString("API_DEVICE_ID", null) != null));
        return standIns.server().find("devices", "_id", prefs.getString("API_DEVICE_ID", null));
    }

    @Test
    public void signingInSubscribesTheDeviceToThePushPlatformWithTheHostsTokenAndToTheTopics() throws Exception {
        JsonObject device = signInAndGetDevice();
        assertEquals("plt::2c4e6a8b-0000-4000-8000-000000000001", device.get("push_platform").getAsString());
        // getResult does not wait, so the token task must already be complete once the device is
        // stored.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertFalse(token.isEmpty());
        assertEquals(token, device.get("push_token").getAsString());
        assertEquals("[\"tpc::3d5f7b9c-0000-4000-8000-000000000001\"]", device.get("topics").toString());
        assertTrue(new Prefs(RuntimeEnvironment.getApplication()).isGCMDeviceRegistered());
    }

    @Test
    public void withoutAPushPlatformAtTheBackendTheDeviceIsSubscribedToNoTopics() throws Exception {
        // Empties the backend's platforms so there is none to register the token with.
        standIns.server().collection("platforms").clear();
        JsonObject device = signInAndGetDevice();
        // The device is still stored, but with no token or topics, and the registered flag stays
        // false.
        assertNull(device.get("push_token"));
        assertNull(device.get("topics"));
        assertFalse(new Prefs(RuntimeEnvironment.getApplication()).isGCMDeviceRegistered());
    }
}
