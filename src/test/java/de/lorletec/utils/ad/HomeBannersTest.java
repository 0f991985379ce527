/*
 * Checks the home banners and a list's banner row on the signed-in main screen. Before each test,
 * every banner's picture id is pointed at the server, so no outside fetch is needed. A test then
 * waits for the banner views the app builds and clicks them. It checks that the next started
 * activity views the banner's page URL.
 */
package de.lorletec.utils.ad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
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

/**
 * The project's banners on the home screen: the running ones are shown, and a tap opens the banner's page; a list
 * of the app shows its screen's banners as its first row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBannersTest {

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void bannerPictures() throws Exception {
        // the banners' pictures are on the stand-in
        for (JsonObject banner : standIns.server().collection("banners")) {
            // Each picture id becomes a URL under media/ on the server, with slashes turned into
            // dashes so the id is one path segment; for example, an id "a/b" becomes url() +
            // "media/a-b".
            JsonObject media = banner.getAsJsonObject("media");
            media.addProperty("cloudinary_id", standIns.server().url() + "media/" + media.get("cloudinary_id").getAsString().replace('/', '-'));
        }
    }

    @Test
    public void theHomeScreenShowsTheRunningBannersAndATapOpensItsPage() throws Exception {
        MainActivity main = SignedIn.openMain();
        LinearLayout banners = main.findViewById(R.id.ad_banner);
        // the summer banner has ended; the winter one runs
        assertTrue(SignedIn.waitFor(() -> banners.getChildCount() > 0));
        assertEquals(View.VISIBLE, banners.getVisibility());
        // Exactly one view is expected, because the ended banner must not be shown at all.
        assertEquals(1, banners.getChildCount());
        banners.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.example.com/winter-offer", page.getDataString());
    }

    @Test
    public void theCommunityListShowsItsBannerAsItsFirstRow() throws Exception {
        // The location is added before openMain so that the first banner already lists Community
        // when the app loads it.
        standIns.server().collection("banners").get(0).getAsJsonArray("display_locations").add("Community");
        MainActivity main = SignedIn.openMain();
        main.findViewById(R.id.icon_layout_4).performClick();
        View decor = main.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> decor.findViewById(R.id.recycler_view) != null));
        RecyclerView members = decor.findViewById(R.id.recycler_view);
        // The wait needs more than three items and a laid-out first row;
        // findViewHolderForAdapterPosition gives null until position 0 is bound.
        assertTrue(SignedIn.waitFor(() -> members.getAdapter().getItemCount() > 3
                && members.findViewHolderForAdapterPosition(0) != null));
        ViewGroup row = (ViewGroup) members.findViewHolderForAdapterPosition(0).itemView;
        // The banner row holds a single ImageView, and clicking it must open the same page as the
        // home banner.
        assertEquals(1, row.getChildCount());
        assertTrue(row.getChildAt(0) instanceof ImageView);
        row.getChildAt(0).performClick();
        assertEquals("https://www.example.com/winter-offer", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
