/*
 * Signs in, opens the timeline from the main screen, and finds the row of another member's post by
 * its text. Each test takes one action on that row, through its dropdown menu or its own buttons,
 * then checks both the screen and the server's record for the post: hidden_by, saved_by, the share
 * count, or a new report. menu drives the popup list that the dropdown opens, and find walks a
 * view tree for the first view of a type.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.profile.pages.ProfilePagesAdapterBase;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a member does with another member's post from its timeline row: hide, report, save, share. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    /**
     * The post's text; rows are found by it, and the shared text begins with it.
     */
    private static final String POST = "Morning run along the river";
    private static final String ID = "act::6a7b8c9d-1e2f-4a3b-8c4d-000000000001";
    /**
     * The profile id expected in hidden_by and saved_by once the signed-in member acts.
     */
    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";

    @Rule public final StandIns standIns = new StandIns();

    /** The signed-in member's timeline, showing the other member's post. */
    private static MainActivity timeline() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first icon of the main layout opens the timeline; the wait below ensures the post's
        // text is shown before any row is looked up.
        main.findViewById(R.id.icon_layout_1).performClick();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(main.getWindow().getDecorView()).contains(POST)));
        return main;
    }

    private static View row(MainActivity main, String text) {
        // Searches only the rows laid out as children of the list inside the pager. It returns
        // null if no row contains the text, and callers then throw when they use the row.
        RecyclerView list = main.getWindow().getDecorView().findViewById(R.id.pager).findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedIn.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Opens the row's menu and taps the entry with the title. */
    private static void menu(View row, String title) throws Exception {
        row.findViewById(R.id.dropdown).performClick();
        // The popup appears asynchronously, so the test waits until the application reports it
        // before reading its list.
        assertTrue(SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < items.getCount(); i++) {
            // Entries are matched by their string value, and performItemClick gets the entry's
            // view, position and id, as a tap on the list would.
            if (title.equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                return;
            }
        }
        // Reached only when no entry carries the title.
        throw new AssertionError("no menu entry " + title);
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null if there is none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void aHiddenPostLeavesTheFeed() throws Exception {
        MainActivity main = timeline();
        menu(row(main, POST), "Hide post");
        // The post has to vanish from the whole screen, not just from its row.
        assertTrue(SignedIn.waitFor(() -> !SignedIn.texts(main.getWindow().getDecorView()).contains(POST)));
        // hidden_by holds exactly one id, the signed-in member's, serialized as a JSON array.
        assertEquals("[\"" + ANNA + "\"]", standIns.server().find("activities", "_id", ID).get("hidden_by").toString());
    }

    @Test
    public void aReportSendsTheReasonForThePost() throws Exception {
        MainActivity main = timeline();
        menu(row(main, POST), "Report post");
        // The report dialog is the latest dialog, and its first EditText takes the reason.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Spam");
        dialog.findViewById(R.id.ok).performClick();
        // The report is written asynchronously, so waiting for it lets the next line read its
        // comment.
        assertTrue(SignedIn.waitFor(() -> standIns.server().findOrNull("reports", "target", ID) != null));
        assertEquals("Spam", standIns.server().find("reports", "target", ID).get("comment").getAsString());
    }

    @Test
    public void aSavedPostStandsInTheSavedList() throws Exception {
        MainActivity main = timeline();
        row(main, POST).findViewById(R.id.save).performClick();
        // The toast confirms the save before the server's saved_by is checked.
        assertTrue(SignedIn.waitFor(() -> "Post saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals("[\"" + ANNA + "\"]", standIns.server().find("activities", "_id", ID).get("saved_by").toString());

        // Starts the profile on its saved page and builds ProfileActivity from the intent that
        // call started.
        BaseProfileActivityNew.startProfilePage(main, ProfilePageType.MODE_SAVED);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the own profile opens on its saved posts page, which lists the post
        ViewPager pager = profile.findViewById(R.id.pager);
        ProfilePagesAdapterBase pages = (ProfilePagesAdapterBase) pager.getAdapter();
        // Waits for the pager to reach the index the adapter gives the saved page.
        assertTrue(SignedIn.waitFor(() -> pager.getCurrentItem() == pages.indexOfPage(ProfilePageType.MODE_SAVED)));
        // Any pager page whose list has a StreamsAdapter holding the post's id counts, and the
        // check repeats until such a page has loaded.
        assertTrue(SignedIn.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView.Adapter<?> list = ((RecyclerView) pager.getChildAt(i).findViewById(R.id.list)).getAdapter();
                if (list instanceof StreamsAdapter && ((StreamsAdapter) list).findItemById(ID) != null) return true;
            }
            return false;
        }));
    }

    @Test
    public void aShareOpensTheChooserWithThePostAndCountsTheShare() throws Exception {
        MainActivity main = timeline();
        row(main, POST).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the post's text followed by its sport tag.
        assertEquals(POST + " @running", send.getStringExtra(Intent.EXTRA_TEXT));
        // Returning RESULT_OK from the chooser is what counts the share; afterwards, both the
        // server's count and the row's label must show one share.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(SignedIn.waitFor(() -> standIns.server().find("activities", "_id", ID).get("act_share_count").getAsInt() == 1));
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(row(main, POST)).contains("1 share")));
    }
}
