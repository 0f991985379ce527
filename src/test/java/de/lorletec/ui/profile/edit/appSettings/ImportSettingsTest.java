/*
 * Signs the member in, opens EditProfileActivity from a bare activity and goes to the app
 * settings. It then flips switches in whatever fragment currently fills fragment_container.
 * Turning the import on passes through an authorization in a custom tab, handled by
 * ImportFlowTest.allowInCustomTab, after which RuntasticSettingsFragment is shown. Switching one
 * data kind off is then checked on the server's linked record.
 */
package de.lorletec.ui.profile.edit.appSettings;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.importData.ImportFlowTest;
import de.lorletec.ui.profile.edit.EditProfileActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;

/** The import settings in the app settings: Runtastic is switched on by linking the account, then its data kinds are chosen. */
@RunWith(RobolectricTestRunner.class)
public class ImportSettingsTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void runtasticIsLinkedFromTheAppSettingsAndItsDataKindsReachTheBackend() throws Exception {
        SignedIn.signIn("anna", "training123");
        // A plain Activity serves only as the caller that EditProfileActivity.start and
        // SignedIn.next need.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(profile);
        EditProfileActivity editor = SignedIn.next(profile, EditProfileActivity.class);
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(R.string.app_settings)).performClick();
        SignedIn.idle();

        toggle(editor, R.string.enable_runtastics_import, R.id.switch_on);
        ImportFlowTest.allowInCustomTab(editor);
        assertTrue(SignedIn.waitFor(() -> shown(editor) instanceof RuntasticSettingsFragment));

        // Only pace is switched off, so the record should hold pace false while distance stays
        // true and the link stays subscribed.
        toggle(editor, R.string.pace, R.id.switch_off);
        JsonObject link = standIns.server().find("runtastic_links", "linked", "true");
        // The setting is written some time after the click, so the link's settings are polled
        // until pace turns false.
        assertTrue(SignedIn.waitFor(() -> !link.getAsJsonObject("settings").get("pace").getAsBoolean()));
        assertTrue(link.getAsJsonObject("settings").get("distance").getAsBoolean());
        assertTrue(link.get("subscribed").getAsBoolean());
    }

    private static Fragment shown(EditProfileActivity editor) {
        // Returns the fragment in fragment_container at the moment of the call; this changes from
        // the app settings to the import's own settings once the account is linked.
        return editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The user switches the row's choice on or off. */
    private static void toggle(EditProfileActivity editor, int label, int choice) {
        // The list is read from the fragment shown at call time, so the same helper works both
        // before and after the fragment changes.
        RecyclerView list = shown(editor).getView().findViewById(R.id.main_list);
        View row = SignedIn.row(list, editor.getString(label));
        row.findViewById(choice).performClick();
        SignedIn.idle();
    }
}
