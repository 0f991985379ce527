package de.lorletec.ui.profile;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The signed-in user's own profile, read from the backend's stand-in. The pages subscribe to events with anonymous
 * classes, whose public methods ART lets EventBus call; instrumenting their package makes the JVM allow it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"de.lorletec.ui.profile.pages", "de.lorletec.ui.comments"})
public class ProfileActivityTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserOpensHerOwnProfile() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseProfileActivityNew.startProfilePage(home, ProfilePageType.MODE_FEED);
        ProfileActivity profile = SignedIn.next(home, ProfileActivity.class);
        assertTrue(SignedIn.waitFor(() -> !profile.isLoading));
        assertEquals("anna", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals("anna", profile.getSupportActionBar().getTitle().toString());
    }
}
