/*
 * Checks that every deep-link target type leads to its screen, starting from one running
 * MainActivity. Each step does the following: it sends a push through FCMService and takes the
 * notification's tap intent; it hands that intent to the activity as a new intent and confirms the
 * dialog showing the push text; then it waits for either a started activity or a fragment of the
 * expected type. Targets inside the main screen are checked through findFragment. Targets that
 * open another screen are checked through the next started activity and its extras. All steps
 * share one controller and one notification manager, so each step must leave the main screen ready
 * for the next push.
 */
package de.lorletec.core.notifications;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import fcmhost.FcmHost;
import de.lorletec.core.model.Photomission;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.gyms.LocationsFragment;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.shop.ShopActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user opens a deep-link notification of each kind on the main screen and lands on the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Rule public final StandIns standIns = new StandIns();
    /**
     * Set by the test once MainActivity is set up. open, started and shown use it, so they may
     * only run after that.
     */
    private ActivityController<MainActivity> controller;

    /** A deep-link push arrives; its notification's tap reaches the running main screen; the user confirms its text. */
    private MainActivity open(String targetType, String target, Class<?> screen) throws Exception {
        // The payload uses the keys FCMService reads: category deep_link, target_type naming the
        // screen, and an optional target.
        Map<String, String> data = new HashMap<>();
        data.put("category", "deep_link");
        data.put("notification_subject", "Have a look");
        data.put("message", "Something new for you.");
        data.put("target_type", targetType);
        // Kinds without a target, here news-section, poi-main and shop, leave the key out rather
        // than setting it empty.
        if (target != null) {
            data.put("target", target);
        }
        MainActivity main = controller.get();
        // Drains the record of started activities. After this push, getNextStartedActivity then
        // returns only what this deep link starts, not an earlier step's screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens are gone
        }
        // Hands the push to a service instance set up by Robolectric.
        FcmHost.deliver(Robolectric.setupService(FCMService.class), data);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = null;
        // Notifications from earlier steps are still posted. The loop keeps the last one in the
        // list whose saved tap intent carries EXTRA_NOTIFICATION.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            Intent i = shadowOf(n.contentIntent).getSavedIntent();
            tapped = i.hasExtra("EXTRA_NOTIFICATION") ? i : tapped;
        }
        // Delivers the tap to the activity that is already running, through onNewIntent.
        controller.newIntent(tapped);
        // The deep link first asks in a dialog that shows the push's message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Something new for you.", shadowOf(dialog).getMessage().toString());
        // Pressing the positive button is what starts navigation.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Navigation may be asynchronous. This waits until either another activity was started or
        // the main screen shows a fragment of the expected type; started or shown then checks
        // which of the two it expected.
        SignedIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || screen.isInstance(main.findFragment(false)));
        // the user looks at the screen for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private Intent started(String targetType, String target, Class<?> screen) throws Exception {
        // Expects the deep link to start another activity. The target type is the assertion
        // message, so a failure names the kind of link.
        Intent next = shadowOf(open(targetType, target, screen)).getNextStartedActivity();
        assertEquals(targetType, screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private Fragment shown(String targetType, String target, Class<?> screen) throws Exception {
        // Expects the main screen itself to show the target fragment.
        Fragment f = open(targetType, target, screen).findFragment(false);
        assertTrue(targetType + ": " + f, screen.isInstance(f));
        return f;
    }

    @Test
    public void eachKindOfDeepLinkOpensItsScreen() throws Exception {
        SignedIn.as("anna", "training123");
        // setup takes the activity through create, start and resume, so it can receive new
        // intents.
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        // the user waits for the magazine's categories (their tab is selected a moment after they come in)
        TabLayout tabs = shown("news-section", null, MagazineFragment.class).getView().findViewById(R.id.fragment_event_tl_tabs);
        // The news-category link below relies on these tabs being there.
        assertTrue(SignedIn.waitFor(() -> tabs.getTabCount() > 0));
        // Lets the delayed tab selection finish before the next link arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The category link reuses MagazineFragment and passes the category id as an argument.
        assertEquals("cat::mag-training", shown("news-category", "cat::mag-training", MagazineFragment.class)
                .getArguments().getString("EXTRA_CATEGORY_ID"));
        // poi-main opens the locations fragment with its list open.
        assertTrue(shown("poi-main", null, LocationsFragment.class).getArguments().getBoolean("EXTRA_OPEN_LIST"));
        // The same type, news, opens two different screens depending on the target id.
        started("news", "nws::a1", MagazineDetailsActivity.class);
        started("news", "nws::w1", WodsDetailsActivity.class);
        // The page lies on the backend's own address and must arrive unchanged in EXTRA_URL.
        String page = standIns.server().url() + "/terms";
        assertEquals(page, started("open-web-url", page, WebViewActivity.class).getStringExtra("EXTRA_URL"));
        started("shop", null, ShopActivity.class);
        // An event link opens the generic single-fragment activity. Its extras name the fragment
        // and carry the loaded Photomission as a parcelable with the backend's title.
        Intent challenge = started("event", "evt::3f1c2b7a-0d4e-4c55-9a10-000000000001", SingleFragmentActivityNew.class);
        assertEquals(BasePhotomissionPageFragment.class.getName(), challenge.getStringExtra("EXTRA_FRAGMENT"));
        assertEquals("Sunrise workout", ((Photomission) challenge.getParcelableExtra("EXTRA_ITEM")).getTitle());
    }
}
