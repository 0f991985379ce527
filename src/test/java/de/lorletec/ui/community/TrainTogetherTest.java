/*
 * Checks the community tab's row of members who look for a training partner and the card each one
 * opens. The first test reads the adapter's items until both expected names are in, taps the
 * second card, builds TrainTogetherActivity from the recorded intent, steps back with the left
 * arrow and sends the request, which must then be stored on the server as pending. The second test
 * recreates an open card, as a screen rotation does, and expects it to stay open on the same
 * partner. partnersOf and names are the shared helpers for reaching the row and reading it.
 */
package de.lorletec.ui.community;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a training partner: the community lists the members who look for one; a partner's card, browsed with its
 * arrows, sends the request to train together.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTogetherTest {

    /**
     * Its server() is read after the request to find the stored train2gether record.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aPartnerFromTheCommunityIsAskedToTrainTogether() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // partnersOf has already clicked into the community tab, so the row can be polled straight
        // away.
        RecyclerView partners = partnersOf(main);
        // the photos of the members who look for a partner
        assertTrue(SignedIn.waitFor(() -> "[dora, erik]".equals(names(partners))));

        // the second card; its arrows lead through the list
        partners.scrollToPosition(1);
        // After scrolling, the view holder for position 1 only exists once the list has laid it
        // out, so it is polled for.
        assertTrue(SignedIn.waitFor(() -> partners.findViewHolderForAdapterPosition(1) != null));
        // The tap records an intent rather than starting anything; the card is then built from
        // that intent.
        partners.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainTogetherActivity.class.getName(), card.getComponent().getClassName());
        // The card opens on the tapped position, so its text is the second partner's, asserted
        // straight after setup without a wait.
        TrainTogetherActivity card2 = Robolectric.buildActivity(TrainTogetherActivity.class, card).setup().get();
        View page = card2.getWindow().getDecorView();
        assertTrue(SignedIn.texts(page).contains("Spotter wanted for bench days"));
        // The left arrow moves to the previous entry, position 0, whose description is checked
        // next.
        card2.findViewById(R.id.left).performClick();
        assertTrue(SignedIn.texts(page).contains("Looking for a running partner"));
        // the button waits for the pair's current status: none yet
        assertTrue(SignedIn.waitFor(() -> card2.findViewById(R.id.train2gether).isEnabled()));
        card2.findViewById(R.id.train2gether).performClick();
        // findOrNull lets the poll see null until the record with that target id exists; find is
        // used on the next line only once it is known to be there.
        assertTrue(SignedIn.waitFor(() -> standIns.server().findOrNull("train2gether", "target", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000004") != null));
        assertEquals("pending", standIns.server().find("train2gether", "target", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000004").get("status").getAsString());
        // Checked without a wait: by the time the record is stored the button must already be
        // disabled.
        assertFalse(card2.findViewById(R.id.train2gether).isEnabled());
    }

    @Test
    public void aPartnersCardStaysOpenWhenTheScreenTurns() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView partners = partnersOf(main);
        assertTrue(SignedIn.waitFor(() -> partners.findViewHolderForAdapterPosition(0) != null));
        partners.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<TrainTogetherActivity> card =
                Robolectric.buildActivity(TrainTogetherActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // recreate() destroys the activity and creates a new one with its saved state, as a
        // rotation does; the new instance must not be finishing and must still show the first
        // card, the one tapped at position 0.
        card.recreate();
        assertFalse(card.get().isFinishing());
        assertTrue(SignedIn.texts(card.get().getWindow().getDecorView()).contains("Looking for a running partner"));
    }

    /** Opens the community tab, whose top row lists the members who look for a partner. */
    private static RecyclerView partnersOf(MainActivity main) throws Exception {
        // The fourth navigation icon opens the community tab that holds the partners row.
        main.findViewById(R.id.icon_layout_4).performClick();
        View decor = main.getWindow().getDecorView();
        // The partners view is looked up on the decor view and only exists once the tab's content
        // has been added, so it is polled for.
        assertTrue(SignedIn.waitFor(() -> decor.findViewById(R.id.partners) != null));
        return decor.findViewById(R.id.partners);
    }

    /**
     * Builds the titles in List.toString form, for example "[a, b]", so the caller can compare
     * them with a literal.
     */
    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // no list yet while the search is on its way
        List<SearchResultModel> items = ((SearchAdapter) list.getAdapter()).getItems();
        // Null items give "[]", which never equals the expected string, so the caller's waitFor
        // keeps polling.
        if (items == null) return names.toString();
        for (SearchResultModel m : items) names.add(m.title);
        return names.toString();
    }
}
