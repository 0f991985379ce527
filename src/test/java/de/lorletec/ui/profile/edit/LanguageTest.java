/*
 * Changes the app's language in the settings section and checks that the choice is saved to the
 * profile. It then checks that the restart dialog starts the app anew, and that a reopened editor
 * shows its labels in German. The restart ends the process, so a security manager turns that exit
 * into an exception for the length of one click. The manager is always removed again in the
 * finally block.
 */
package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's language, chosen in the profile's settings: after the restart the app speaks it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    @SuppressWarnings("removal")
    public void choosingGermanRestartsTheAppInGerman() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = AccountTest.openSection(R.string.settings);
        RecyclerView list = AccountTest.list(editor);
        String language = editor.getString(R.string.language);
        // Waits until the language row shows its current value, English, so the row has loaded
        // before it is tapped.
        assertTrue(SignedIn.waitFor(() -> SignedIn.withText(SignedIn.row(list, language), "English") != null));
        SignedIn.row(list, language).performClick();
        SignedIn.idle();
        // The language choice opens in its own window; the last root view registered is the newest
        // window, and its first ListView holds the options.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView menu = SignedIn.firstOf(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]), ListView.class);
        // Every visible option is checked and the one labelled German is clicked; the loop does
        // not stop there, so a second match would be clicked too.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (SignedIn.withText(menu.getChildAt(i), "German") != null) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
            }
        }
        SignedIn.idle();
        // The done button saves the choice; the test then waits for the restart question, an
        // AlertDialog.
        shadowOf(editor).clickMenuItem(R.id.done);
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // The server must already hold the new language code before the restart is confirmed.
        assertEquals("de", standIns.server().find("profiles", "_id", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001").get("language").getAsString());

        // The restart ends the process: here the exit is refused, and the app starts anew in this one.
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other permission check passes; only the exit below is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns the process exit into an exception, so the test run survives the app's
                // restart.
                throw new SecurityException("exit");
            }
        });
        try {
            AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button starts the restart; the assertion expects the SecurityException
            // from the refused exit. Any work the click handler does before the exit has already
            // run by then.
            assertThrows(SecurityException.class, () -> {
                restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                SignedIn.idle();
            });
        } finally {
            // Removes the manager even if the assertion failed, so later tests run without it.
            System.setSecurityManager(null);
        }
        // The restart must have started an activity before it tried to exit.
        assertNotNull(shadowOf(editor).getNextStartedActivity());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(home);
        EditProfileActivity reopened = SignedIn.next(home, EditProfileActivity.class);
        // The reopened editor's menu must show the settings label in German, which proves the new
        // language took effect.
        assertNotNull(SignedIn.withText(reopened.findViewById(R.id.main_list), "Einstellungen"));
    }
}
