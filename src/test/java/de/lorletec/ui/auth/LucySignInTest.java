package de.lorletec.ui.auth;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lucy: a member chooses her studio, signs in on the studio's Lucy page that the app shows, and the app signs her in
 * with the page's token; a wrong password is refused by the page and signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class LucySignInTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** The member types her name and password into the studio's page and sends it; the page's answer. */
    private static HttpURLConnection signInOnPage(String url, String username, String password) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setInstanceFollowRedirects(false);
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        page.getOutputStream().write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        return page;
    }

    @Test
    public void aStudioMemberSignsInWithLucy() throws Exception {
        // the project's Lucy switch comes with the project data of an earlier sign-in
        SignedIn.as("anna", "training123");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        SignedIn.idle();
        View lucyButton = register.findViewById(R.id.lucy);
        assertEquals(View.VISIBLE, lucyButton.getVisibility());
        lucyButton.performClick();

        ShadowActivity.IntentForResult choice = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(SelectPoiActivity.class.getName(), choice.intent.getComponent().getClassName());
        SelectPoiActivity select = Robolectric.buildActivity(SelectPoiActivity.class, choice.intent).setup().get();
        SignedIn.waitForText(select, "Riverside Fitness");
        SignedIn.tapRow(select.findViewById(R.id.main_list), "Riverside Fitness");
        assertTrue(SignedIn.waitFor(select::isFinishing));
        shadowOf(register).receiveResult(choice.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        SignedIn.idle();

        Fragment lucy = register.getSupportFragmentManager().findFragmentByTag("LucyFragment");
        assertEquals("Riverside Fitness", ((TextView) lucy.getView().findViewById(R.id.studio)).getText().toString());
        lucy.getView().findViewById(R.id.login).performClick();
        DialogFragment[] pageDialog = new DialogFragment[1];
        assertTrue(SignedIn.waitFor(() -> (pageDialog[0] = (DialogFragment) lucy.getChildFragmentManager().findFragmentByTag("WebViewDialogFragment")) != null));
        WebView web = (WebView) pageDialog[0].getView();
        String pageUrl = shadowOf(web).getLastLoadedUrl();

        assertEquals(401, signInOnPage(pageUrl, "anna.keller", "wrong").getResponseCode());
        SignedIn.idleFor(500);
        assertTrue(pageDialog[0].isAdded());
        assertNull(SignedIn.started(register, MainActivity.class));

        HttpURLConnection page = signInOnPage(pageUrl, "anna.keller", "riverside1");
        assertEquals(302, page.getResponseCode());
        // the web view follows the page's redirect to the app's own link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
        Intent next = SignedIn.waitForStart(register);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
