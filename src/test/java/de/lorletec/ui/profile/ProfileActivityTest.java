package de.lorletec.ui.profile;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.lorletec.common.views.BarProgressLayout;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The signed-in user's own profile, read from the backend's stand-in, and another member's. The pages subscribe to
 * events with anonymous classes, whose public methods ART lets EventBus call; instrumenting their package makes the
 * JVM allow it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"de.lorletec.ui.profile.pages", "de.lorletec.ui.comments"})
public class ProfileActivityTest {

    @Rule public final StandIns standIns = new StandIns();

    /** The profile's pages, laid out a screen high, as a user scrolls to them (the host gives them no height). */
    private static ViewPager pages(ProfileActivity profile) {
        ViewPager pages = SignedIn.firstOf(profile.getWindow().getDecorView(), ViewPager.class);
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 320, 2000);
        return pages;
    }

    private static int galleryItems(ProfileActivity profile) {
        return SignedIn.firstOf(pages(profile).getChildAt(0), RecyclerView.class).getAdapter().getItemCount();
    }

    @After
    public void endMediaHost() {
        System.clearProperty("media.host");
    }

    @Test
    public void theUserOpensHerOwnProfile() throws Exception {
        // the pictures come from the media host's stand-in
        System.setProperty("media.host", standIns.server().url().replaceAll("^http://|/$", ""));
        ProfileActivity profile = openHerProfile(ProfilePageType.MODE_FEED);
        assertTrue(SignedIn.waitFor(() -> !profile.isLoading));
        assertEquals("anna", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals("anna", profile.getSupportActionBar().getTitle().toString());
        // the primary colour is the bar's background, not the screen's
        View toolbar = profile.findViewById(R.id.toolbar);
        assertTrue(toolbar.getHeight() > 0);
        assertEquals(toolbar.getHeight(), ((View) toolbar.getParent()).getHeight());

        // her video in the gallery, her body scan (ICW and ECW), her appointments as a professional
        assertTrue(SignedIn.waitFor(() -> galleryItems(profile) == 1 && SignedIn.texts(pages(profile)).contains("13.1 kg")));
        // the video's tile shows its still as served (w_240 in the video's shape, 240x135), which Glide scales to the screen
        ImageView tile = pages(profile).getChildAt(0).findViewById(R.id.view_photo_item_image);
        assertTrue(SignedIn.waitFor(() -> tile.getDrawable() instanceof BitmapDrawable));
        assertEquals(135.0 / 240, (double) tile.getDrawable().getIntrinsicHeight() / tile.getDrawable().getIntrinsicWidth(), 0.01);
        SignedIn.tap(profile, profile.getString(R.string.appointments));
        ViewGroup appointments = profile.findViewById(R.id.tab_container);
        assertTrue(SignedIn.waitFor(() -> appointments.getChildCount() == 1 && appointments.getVisibility() == View.VISIBLE));
    }

    @Test
    public void herBodyScanRatesEachMuscleInItsBand() throws Exception {
        ProfileActivity profile = openHerProfile(ProfilePageType.MODE_FEED);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(pages(profile)).contains("9.21 kg")));
        // at 1.70 m her trunk's 9.21 kg lies between its fourth and fifth steps (8.87, 9.33 kg), her right arm's
        // 1.31 kg between its last two (1.29, 1.37 kg)
        assertEquals(3, ((BarProgressLayout) pages(profile).findViewById(R.id.bars1)).getSelectedBarIndex());
        assertEquals(4, ((BarProgressLayout) pages(profile).findViewById(R.id.bars2)).getSelectedBarIndex());
        // her muscle mass of 21.8 kg lies between its last two steps (21.7, 22.5 kg): the top class, not the lowest
        View scan = pages(profile).findViewById(R.id.bars1);
        while (!(scan instanceof RecyclerView)) scan = (View) scan.getParent();
        View muscleMass = SignedIn.withText(scan, "Muscle mass");
        while (muscleMass.getParent() != scan) muscleMass = (View) muscleMass.getParent();
        assertEquals(5, ((BarProgressLayout) muscleMass.findViewById(R.id.overall_bars)).getSelectedBarIndex());
    }

    @Test
    public void herBodyCheckHistoryShowsACheckAddedBeforeARefresh() throws Exception {
        ProfileActivity profile = openHerProfile(ProfilePageType.MODE_BODYCHECK);
        // the history strip: its header and her seeded check
        assertTrue(SignedIn.waitFor(() -> history(profile) == 2));
        JsonObject check = standIns.server().collection("bodyscale").get(0).deepCopy();
        check.addProperty("created", "2026-12-09T08:00:00.000Z");
        standIns.server().insert("bodyscale", check, "bdy", null);
        profile.onRefreshClick();
        assertTrue(SignedIn.waitFor(() -> history(profile) == 3));
    }

    /** anna's own profile, opened on the given page. */
    private static ProfileActivity openHerProfile(ProfilePageType page) throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseProfileActivityNew.startProfilePage(home, page);
        return SignedIn.next(home, ProfileActivity.class);
    }

    private static int history(ProfileActivity profile) {
        ViewPager pages = SignedIn.firstOf(profile.getWindow().getDecorView(), ViewPager.class);
        // the strip is the body check's last section, below a screen's height
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 320, 6000);
        RecyclerView history = pages.findViewById(R.id.history);
        return history == null ? 0 : history.getAdapter().getItemCount();
    }

    @Test
    public void anotherMembersGalleryAndPostsShowWhatHePosted() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseProfileActivityNew.startProfileById(home, "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000002");
        ProfileActivity ben = SignedIn.next(home, ProfileActivity.class);
        SignedIn.tap(ben, ben.getString(R.string.posts));
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(pages(ben)).contains("Morning run along the river @running")));
        assertTrue(SignedIn.texts(pages(ben)).contains("Squats at dawn"));
        // his challenge photo is his gallery
        assertTrue(SignedIn.waitFor(() -> galleryItems(ben) == 1));
    }
}
