/*
 * Opens the main screen through SignedIn, picks the Company fitness menu entry, waits for its live
 * classes block to show a class, then follows its see-all link. The list activity is built from
 * the intent the main screen started and must name both expected classes.
 */
package de.lorletec.ui.companyfitness;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;

/** The company's live classes, all of them on their own list. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFitnessListTest {

    /**
     * Public and final so JUnit applies the rule around the test.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void allTheCompanysClassesAreListed() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Company fitness");
        // Both checks sit in one lambda so that texts is only called once the block's view exists.
        assertTrue(SignedIn.waitFor(() -> main.findViewById(R.id.livestreams_items) != null
                && SignedIn.texts(main.findViewById(R.id.livestreams_items)).contains("Yoga")));
        main.findViewById(R.id.livestreams_see_all).performClick();
        // waitForStart returns the intent main started; building the list from it gives it the
        // same extras the app passed.
        LivestreamsListActivity list = Robolectric.buildActivity(LivestreamsListActivity.class, SignedIn.waitForStart(main)).setup().get();
        RecyclerView classes = list.findViewById(R.id.list);
        // Both titles must be in the full list, not just the one the block showed.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(classes).contains("HIIT") && SignedIn.texts(classes).contains("Yoga")));
    }
}
