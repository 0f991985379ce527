/*
 * Opens the photo challenges, taps the single entry's image, builds the detail screen from the
 * recorded intent and likes the entry there. The vote is checked twice: on the server, in the
 * entry document's act_lke_count, and on screen, in the like_icon text.
 */
package de.lorletec.ui.photomission;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member votes for another member's entry of the running photo challenge by liking it. */
@RunWith(RobolectricTestRunner.class)
public class PhotomissionVoteTest {

    /**
     * The _id of that entry's document in the server's activities collection.
     */
    private static final String ENTRY = "act::6a7b8c9d-1e2f-4a3b-8c4d-000000000002";

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aLikeOnAnEntryCountsAsAVote() throws Exception {
        MainActivity main = Challenges.open();
        View decor = main.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(decor).contains("Sunrise workout")));

        // the challenge's entries, newest first
        RecyclerView entries = decor.findViewById(R.id.photos);
        // Exactly one row is required, so child 0 is the entry being liked.
        assertTrue(SignedIn.waitFor(() -> entries.getChildCount() == 1));
        entries.getChildAt(0).findViewById(R.id.image_card).performClick();
        // Robolectric records the start instead of launching it, so the intent's target is checked
        // and the detail activity is then built from it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WOYMDetailActivity.class.getName(), open.getComponent().getClassName());
        WOYMDetailActivity detail = Robolectric.buildActivity(WOYMDetailActivity.class, open).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(page).contains("Squats at dawn")));
        page.findViewById(R.id.like).performClick();
        assertTrue(SignedIn.waitFor(() -> standIns.server().find("activities", "_id", ENTRY).get("act_lke_count").getAsInt() == 1));
        // The text is trimmed because the count is compared as a plain "1".
        assertTrue(SignedIn.waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.like_icon)).getText().toString().trim())));
    }
}
