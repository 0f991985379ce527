/*
 * Both tests open the magazine from the signed-in main screen, tap the same article and build its
 * details activity from the intent the main screen started. The first test checks only that the
 * intent targets the details screen and that the article's text loads. The second waits for one
 * picture and one video, opens the picture in the gallery, and checks its title and a like count
 * of one.
 */
package de.lorletec.ui.magazine;

import android.app.Activity;
import android.content.Intent;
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
import de.lorletec.ui.image.GalleryActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The magazine: its categories' articles from the backend, and an article's details and pictures. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void anArticleOfTheMagazineOpensWithItsText() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Magazine");
        SignedIn.tap(main, "Five minutes of mobility every morning");
        // waitForStart returns the next intent the main screen started. Asserting its component
        // catches a tap that opened some other screen.
        Intent next = SignedIn.waitForStart(main);
        assertEquals(MagazineDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(MagazineDetailsActivity.class, next).setup().get();
        SignedIn.waitForText(details, "A short routine that loosens hips and shoulders before work.");
    }

    @Test
    public void anArticlesPictureOpensInTheGalleryWithItsLikes() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Magazine");
        SignedIn.tap(main, "Five minutes of mobility every morning");
        Activity details = Robolectric.buildActivity(MagazineDetailsActivity.class, SignedIn.waitForStart(main)).setup().get();
        // the article's picture and video
        RecyclerView photos = details.findViewById(R.id.photos);
        RecyclerView videos = details.findViewById(R.id.videos);
        // Rows exist only once the adapters are filled, so the test polls for exactly one child in
        // each list before it clicks.
        assertTrue(SignedIn.waitFor(() -> photos.getChildCount() == 1 && videos.getChildCount() == 1));
        photos.getChildAt(0).findViewById(R.id.image_card).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, SignedIn.waitForStart(details)).setup().get();
        SignedIn.waitForText(gallery, "The hip opener, step by step");
        // the picture's likes, as the stand-in counts them
        TextView likes = gallery.findViewById(R.id.activity_image_gallery_header_tv_likes);
        // The count is compared as the text "1", and polling lets it arrive after the gallery's
        // title.
        assertTrue(SignedIn.waitFor(() -> "1".equals(likes.getText().toString())));
    }
}
