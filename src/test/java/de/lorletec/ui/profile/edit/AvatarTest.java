/*
 * Tests the editor's change-photo and delete-photo menu items, with PhotosTest.Host as a
 * Robolectric shadow. The @Before method empties Host.work so that nothing queued by an earlier
 * test is left in it. To change the photo, the test answers the picker request with a content URI
 * backed by PNG bytes and then runs the upload itself. It waits for the save toast and checks that
 * the upload's public_id became the profile's thumb id. Reopening the profile then shows that id
 * in the avatar URL.
 */
package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.photos.PhotosTest;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile photo, changed and removed from the profile editor's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotosTest.Host.class, instrumentedPackages = {"de.lorletec.ui.profile.pages", "de.lorletec.ui.comments"})
public class AvatarTest {

    // A new server per test, so the seeded thumb of the delete test is not there in the change
    // test.
    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void clearWork() {
        // Runs before each test, so the work list holds only what the current test adds.
        PhotosTest.Host.work.clear();
    }

    // Runs in Robolectric's native graphics mode, so bitmap work on the picture uses real image
    // code.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUserChangesHerProfilePhoto() throws Exception {
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.start();
        shadowOf(editor).clickMenuItem(R.id.change_photo);
        // the system's picker gives a small picture, which the upload reads twice
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Fme.png");
        byte[] picture = PhotosTest.picture();
        // The supplier creates a new stream on every call, so a second read of the URI starts
        // again at the first byte.
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        // The request intent comes from the editor's recorded starts and is answered with
        // RESULT_OK and the URI as its data.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Cleared before the upload, so the wait below matches only the toast caused by it.
        ShadowToast.reset();
        PhotosTest.runUpload();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(editor.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());
        String uploaded = standIns.server().collection("uploads").get(0).get("public_id").getAsString();
        // The first upload record's public_id must equal the profile's media.thumb.cloudinary_id;
        // this ties the stored file to the profile.
        assertEquals(uploaded, standIns.server().find("profiles", "username", "anna").getAsJsonObject("media").getAsJsonObject("thumb").get("cloudinary_id").getAsString());

        // her profile, opened again, shows it
        BaseProfileActivityNew.startProfilePage(editor, ProfilePageType.MODE_FEED);
        ProfileActivity profile = SignedIn.next(editor, ProfileActivity.class);
        // String.valueOf turns a null avatarUrl into the text "null", so polling doesn't throw
        // before the header has loaded.
        assertTrue(SignedIn.waitFor(() -> String.valueOf(profile.headerView.userProfile.avatarUrl).contains(uploaded)));
    }

    @Test
    public void theUserDeletesHerProfilePhoto() throws Exception {
        // Gives the profile a thumb before sign-in, so there is a photo to delete.
        standIns.server().find("profiles", "username", "anna").add("media", JsonParser.parseString("{\"thumb\": {\"cloudinary_id\": \"anna\"}}"));
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.start();
        ShadowToast.reset();
        shadowOf(editor).clickMenuItem(R.id.delete_photo);
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(editor.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());
        // The media object itself must remain; only its thumb key is removed.
        assertFalse(standIns.server().find("profiles", "username", "anna").getAsJsonObject("media").has("thumb"));
    }
}
