/*
 * Requests a personal data export from the profile editor's privacy section. It checks the
 * confirmation toast and that the exports list then shows one entry. The section is reached
 * through AccountTest.openSection, so this test depends on that helper.
 */
package de.lorletec.ui.profile;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.profile.edit.EditProfileActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The export of personal data, opened from the editor's privacy section. */
@RunWith(RobolectricTestRunner.class)
public class ExportPersonalDataTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserRequestsAnExportAndSeesItListed() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = de.lorletec.ui.profile.edit.AccountTest.openSection(R.string.privacy_policy);
        RecyclerView list = editor.findViewById(R.id.fragment_container).findViewById(R.id.main_list);
        SignedIn.row(list, editor.getString(R.string.export_personal_data)).performClick();
        ExportPersonalDataActivity export = SignedIn.next(editor, ExportPersonalDataActivity.class);
        // Clears toasts from the earlier steps, so the latest toast can only come from the
        // request.
        ShadowToast.reset();
        export.findViewById(R.id.request_export).performClick();
        // A toast is waited for before its text is compared with export_requested.
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(export.getString(R.string.export_requested), ShadowToast.getTextOfLatestToast());
        RecyclerView exports = export.findViewById(R.id.main_list);
        // Exactly one item: the export just requested.
        assertTrue(SignedIn.waitFor(() -> exports.getAdapter().getItemCount() == 1));
    }
}
