/*
 * Drives the home screen of MainActivity after sign-in. The first test checks the home fragment,
 * the user name and the item counts of the home lists against what the server holds. The second
 * test clicks each home button in turn, records what opened through opened, and returns to home
 * through the drawer before the next button. Mismatches are gathered into one string, so a single
 * failing assertion names every wrong button.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after sign-in: its blocks from the stand-in project, and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule public final StandIns standIns = new StandIns();

    /**
     * Item count of the adapter on the RecyclerView with this id; throws if the view or its
     * adapter is missing.
     */
    static int items(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void afterSignInTheHomeScreenShowsTheProjectsBlocks() throws Exception {
        MainActivity main = SignedIn.openMain();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        // Right after start, the first fragment in the manager is the home screen.
        assertTrue(home instanceof HomeFragmentNew);
        assertEquals("anna", ((TextView) main.findViewById(R.id.username)).getText().toString());
        // the project's news, its shop's featured products and the studio blocks it switches on
        assertEquals(2, items(main, R.id.news_list));
        assertEquals(2, items(main, R.id.shop_list));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_frame).getVisibility());
        assertEquals(3, items(main, R.id.studio_blocks));
    }

    /**
     * Each button of the home screen opens its screen: an activity (for a single fragment, the fragment it
     * hosts), or a screen of the main activity itself.
     */
    @Test
    public void eachHomeButtonOpensItsScreen() throws Exception {
        MainActivity main = SignedIn.openMain();
        // Each row pairs a view id name, resolved at run time through getIdentifier, with the name
        // opened should report: an activity class, the fragment class from a started intent's
        // EXTRA_FRAGMENT extra, or a fragment shown in the main content.
        String[][] buttons = {
                {"health", "de.lorletec.ui.profile.ProfileActivity"},
                {"vc_open_big", "de.lorletec.ui.webview.WebViewActivity"},
                {"fav_livestream_button", "de.lorletec.ui.livestreams.LivestreamsFragment"},
                {"trial_training", "de.lorletec.ui.webview.WebViewActivity"},
                {"online_membership", "de.lorletec.ui.webview.WebViewActivity"},
                {"bring_a_friend", "de.lorletec.ui.webview.WebViewActivity"},
                {"qr_frame", "de.lorletec.ui.qr.QrFragment"},
                {"tickets_frame", "de.lorletec.ui.profile.ProfileActivity"},
                {"button_training", "de.lorletec.ui.profile.ProfileActivity"},
                {"button_nutrition", "de.lorletec.ui.profile.ProfileActivity"},
                {"shop_open", "de.lorletec.ui.shop.ShopActivity"},
                {"button_magazine", "de.lorletec.ui.magazine.MagazineFragment"},
        };
        // The timer frame opens no screen, so it is checked apart from the table: after the click,
        // its pause control must be visible.
        main.findViewById(R.id.timer_frame).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.timer_pause).getVisibility());
        SignedIn.idleFor(100);
        StringBuilder wrong = new StringBuilder();
        for (String[] button : buttons) {
            // The id is resolved by name in the de.sportcenter package; an unknown name gives 0,
            // findViewById then returns null, and the click throws.
            main.findViewById(main.getResources().getIdentifier(button[0], "id", "de.sportcenter")).performClick();
            SignedIn.idleFor(300);
            // This is read right after the click because getNextStartedActivity takes the intent
            // off Robolectric's queue, so a later button cannot see it.
            String opened = opened(main);
            // Only a button that replaced the home fragment needs the drawer, since a started
            // activity leaves home in place. The last button is skipped because no button follows
            // it.
            if (button != buttons[buttons.length - 1] && !(main.findFragment(false) instanceof HomeFragmentNew)) {
                openFromDrawer(main, main.getString(R.string.home));
            }
            if (!button[1].equals(opened)) {
                wrong.append(button[0]).append(" opened ").append(opened).append("; ");
            }
        }
        // An empty string means every button opened its expected screen; otherwise, the message
        // names each wrong one.
        assertEquals("", wrong.toString());
    }

    /** The user picks the screen in the drawer's list. */
    private static void openFromDrawer(MainActivity main, String title) throws InterruptedException {
        // Clicks each drawer row whose label equals title. Only rows currently laid out as
        // children are searched, so a row scrolled out of view is not found.
        RecyclerView tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View row = tabs.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.label)).getText().toString())) {
                row.performClick();
            }
        }
        SignedIn.idleFor(300);
    }

    /** What the last click opened: the started activity, the fragment it hosts, or the main screen's fragment. */
    private static String opened(MainActivity main) {
        // A started activity takes precedence over the main content, even if the main fragment
        // changed as well.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next != null) {
            String fragment = next.getStringExtra("EXTRA_FRAGMENT");
            // A hosting activity reports the fragment it carries instead of its own class.
            return fragment != null ? fragment : next.getComponent().getClassName();
        }
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // An empty container or home itself counts as nothing opened; null never equals an
        // expected name, so it is recorded as wrong.
        return shown == null || shown instanceof HomeFragmentNew ? null : shown.getClass().getName();
    }
}
