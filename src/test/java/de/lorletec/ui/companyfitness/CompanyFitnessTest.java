/*
 * Checks the company fitness screen's three blocks and where an exercise leads. MainActivity is
 * started once only so that the project's settings get loaded into DB; a second instance, whose
 * menu then has the Company fitness entry, is the one the test uses. Each block is polled until it
 * shows its expected title, and the first exercise's tap must open MagazineDetailsActivity on that
 * exercise.
 */
package de.lorletec.ui.companyfitness;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.core.db.DB;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company fitness: the corporate content blocks, each with the stand-in's items of its kind. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFitnessTest {

    /**
     * Public and final so JUnit applies the rule around the test.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theBlocksShowTheCompanysContent() throws Exception {
        SignedIn.as("anna", "training123");
        // the first start loads the project's settings; the next start's menu has the screens they switch on
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both the presence of the project data and its enableCompanyFitness flag must hold before
        // the second start, or its menu would lack the entry.
        assertTrue(SignedIn.waitFor(() -> DB.queryProjectData() != null && DB.queryProjectData().enableCompanyFitness));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen's menu has the item once the project's settings are in
        SignedIn.openMenu(main, "Company fitness");
        // the office exercises, the company's live classes and its magazine, each in its block
        assertTrue(SignedIn.waitFor(() -> main.findViewById(R.id.exercises_items) != null));
        // Kept in a variable because its first child is tapped below.
        RecyclerView exercises = main.findViewById(R.id.exercises_items);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(exercises).contains("Desk push-ups")));
        // The live classes and magazine blocks are looked up afresh on every poll.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(main.findViewById(R.id.livestreams_items)).contains("Yoga")));
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(main.findViewById(R.id.magazine_items)).contains("Protein after the workout")));

        // The first child view of the exercises list; its tap records a start of
        // MagazineDetailsActivity, so an exercise opens on the magazine's detail page.
        exercises.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MagazineDetailsActivity.class.getName(), next.getComponent().getClassName());
        MagazineDetailsActivity detail = Robolectric.buildActivity(MagazineDetailsActivity.class, next).setup().get();
        // The detail page is built from that intent and must show the exercise's title.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(detail.getWindow().getDecorView()).contains("Desk push-ups")));
    }
}
