/*
 * Follows a challenge picture from the photo challenge screen through the full list to the
 * gallery. Robolectric only records started activities, so each hop builds the next activity from
 * the intent the previous one started. The lists are waited on because their entries appear after
 * setup.
 */
package de.lorletec.ui.photomission;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.MediasActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;

/** The running challenge's pictures, all of them, and one of them full screen in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PhotomissionGalleryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void aPictureOfTheChallengeOpensInTheGallery() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, main.getString(R.string.photo_challenge));
        SignedIn.waitForText(main, "Sunrise workout");
        // the challenge's entries have come in
        assertTrue(SignedIn.waitFor(() -> ((RecyclerView) main.findViewById(R.id.photos)).getChildCount() > 0));
        SignedIn.tap(main, "View all");
        MediasActivity pictures = Robolectric.buildActivity(MediasActivity.class, SignedIn.waitForStart(main)).setup().get();
        RecyclerView list = pictures.findViewById(R.id.activity_medias_rv_main);
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() > 0));
        // The first row of the full list is clicked; the challenge has one picture, so this row is
        // that picture.
        list.getChildAt(0).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, SignedIn.waitForStart(pictures)).setup().get();
        // the one picture of the challenge, on its zoomable page
        assertTrue(SignedIn.waitFor(() -> gallery.findViewById(R.id.fragment_image_tiv_main) != null));
        // The counter "1/1" means the first of one picture is shown.
        SignedIn.waitForText(gallery, "1/1");
    }
}
