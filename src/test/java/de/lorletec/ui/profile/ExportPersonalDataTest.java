package de.lorletec.ui.profile;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.profile.edit.EditProfileActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The export of personal data, opened from the editor's privacy section. */
@RunWith(RobolectricTestRunner.class)
public class ExportPersonalDataTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @After
    public void end() throws Exception {
        server.stop();
        AppProcess.end();
    }

    @Test
    public void theUserRequestsAnExportAndSeesItListed() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = de.lorletec.ui.profile.edit.AccountTest.openSection(R.string.privacy_policy);
        RecyclerView list = editor.findViewById(R.id.fragment_container).findViewById(R.id.main_list);
        SignedIn.row(list, editor.getString(R.string.export_personal_data)).performClick();
        ExportPersonalDataActivity export = SignedIn.next(editor, ExportPersonalDataActivity.class);
        ShadowToast.reset();
        export.findViewById(R.id.request_export).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(export.getString(R.string.export_requested), ShadowToast.getTextOfLatestToast());
        RecyclerView exports = export.findViewById(R.id.main_list);
        assertTrue(SignedIn.waitFor(() -> exports.getAdapter().getItemCount() == 1));
    }
}
