/*
 * Opens the profile editor and taps the imprint row. It then checks that the studio's imprint text
 * appears in the text screen started from that row.
 */
package de.lorletec.ui.profile.edit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.base.SimpleTextActivity;
import de.sportcenter.R;

/** The studio's imprint, from its project's legal texts, opens from the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class LegalTextsTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theEditorShowsTheStudiosImprint() throws Exception {
        SignedIn.openMain();
        EditProfileActivity editor = ProfileEditor.start();
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(R.string.impressum)).performClick();
        // Robolectric only records the started intent, so the text screen is built from the intent
        // that SignedIn.waitForStart returns for the editor.
        SimpleTextActivity imprint = Robolectric.buildActivity(SimpleTextActivity.class, SignedIn.waitForStart(editor)).setup().get();
        // Waits for the full imprint text, which the screen fills in after it has loaded.
        SignedIn.waitForText(imprint, "Sportcenter GmbH, Harbour Street 12, 20457 Hamburg. Managing director: Lena Brandt.");
    }
}
