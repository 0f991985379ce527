/*
 * Tests the Lucy sign-in and the Lucy registration form against the server StandIns holds.
 * lucyScreen taps the Lucy button, builds the studio list from the intent started for a result,
 * picks a studio and passes the list's result back to the sign-in screen by hand, which yields the
 * Lucy fragment. In the sign-in test, the studio page's URL is read from the web view,
 * signInOnPage posts credentials to that URL, and the redirect's Location is handed to the web
 * view client. In the registration test, pickBirthdate drives the date picker that the form's
 * birth date field opens.
 */
package de.lorletec.ui.auth;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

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
 * with the page's token; a wrong password is refused by the page and signs nobody in. A member registers her
 * membership on the Lucy screen's form; details that are not the studio's record of her are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LucySignInTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** The member types her name and password into the studio's page and sends it; the page's answer. */
    private static HttpURLConnection signInOnPage(String url, String username, String password) throws Exception {
        // Redirects are not followed, so a successful sign-in returns the 302 and its Location
        // header to the caller.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setInstanceFollowRedirects(false);
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        // Writing the body sends the form as a POST. Names and passwords are joined without URL
        // encoding, so they must contain no characters that need escaping.
        page.getOutputStream().write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        return page;
    }

    /** The sign-in choice's Lucy button, and the studio chosen on the studio list: the Lucy screen. */
    private static Fragment lucyScreen(RegisterActivity register) throws Exception {
        View lucyButton = register.findViewById(R.id.lucy);
        // The Lucy button must be visible; the Lucy sign-in test ties this to an earlier sign-in.
        assertEquals(View.VISIBLE, lucyButton.getVisibility());
        lucyButton.performClick();

        // The studio list is started for a result, so its intent is taken from the activities
        // started for a result.
        ShadowActivity.IntentForResult choice = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(SelectPoiActivity.class.getName(), choice.intent.getComponent().getClassName());
        SelectPoiActivity select = Robolectric.buildActivity(SelectPoiActivity.class, choice.intent).setup().get();
        SignedIn.waitForText(select, "Riverside Fitness");
        SignedIn.tapRow(select.findViewById(R.id.main_list), "Riverside Fitness");
        assertTrue(SignedIn.waitFor(select::isFinishing));
        // Robolectric does not deliver the chosen studio to the sign-in screen by itself, so the
        // list's result code and intent are passed back here.
        shadowOf(register).receiveResult(choice.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        SignedIn.idle();

        Fragment lucy = register.getSupportFragmentManager().findFragmentByTag("LucyFragment");
        // The Lucy screen must show the chosen studio's name.
        assertEquals("Riverside Fitness", ((TextView) lucy.getView().findViewById(R.id.studio)).getText().toString());
        return lucy;
    }

    @Test
    public void aStudioMemberSignsInWithLucy() throws Exception {
        // the project's Lucy switch comes with the project data of an earlier sign-in
        SignedIn.as("anna", "training123");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        SignedIn.idle();
        Fragment lucy = lucyScreen(register);
        lucy.getView().findViewById(R.id.login).performClick();
        DialogFragment[] pageDialog = new DialogFragment[1];
        // Waits for the page dialog, which is added to the Lucy fragment's child fragment manager.
        assertTrue(SignedIn.waitFor(() -> (pageDialog[0] = (DialogFragment) lucy.getChildFragmentManager().findFragmentByTag("WebViewDialogFragment")) != null));
        // The dialog's root view is the WebView itself, and its last loaded URL is the studio page
        // that credentials are posted to.
        WebView web = (WebView) pageDialog[0].getView();
        String pageUrl = shadowOf(web).getLastLoadedUrl();

        // A wrong password gets 401 from the page. After half a second the page dialog must still
        // be open and no main screen may have started.
        assertEquals(401, signInOnPage(pageUrl, "anna.keller", "wrong").getResponseCode());
        SignedIn.idleFor(500);
        assertTrue(pageDialog[0].isAdded());
        assertNull(SignedIn.started(register, MainActivity.class));

        HttpURLConnection page = signInOnPage(pageUrl, "anna.keller", "riverside1");
        // The right password gets a 302 whose Location is the link the app handles.
        assertEquals(302, page.getResponseCode());
        // the web view follows the page's redirect to the app's own link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
        Intent next = SignedIn.waitForStart(register);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Touches the birth date field and picks the day in the date picker it opens. */
    private static void pickBirthdate(Fragment lucy, int year, int month, int day) throws Exception {
        // The picker opens on a touch event, so an ACTION_UP at 0,0 is dispatched instead of
        // calling performClick.
        lucy.getView().findViewById(R.id.birthdate).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        DialogFragment[] picker = new DialogFragment[1];
        // Waits until the picker fragment exists and has a view, because the DatePicker and the OK
        // button are looked up inside that view.
        assertTrue(SignedIn.waitFor(() -> (picker[0] = (DialogFragment) lucy.getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER")) != null
                && picker[0].getView() != null));
        // Months are zero-based in DatePicker, matching the Calendar constants the callers pass.
        SignedIn.firstOf(picker[0].getView(), DatePicker.class).updateDate(year, month, day);
        SignedIn.withText(picker[0].getView(), "OK").performClick();
        SignedIn.idle();
    }

    @Test
    public void aStudioMemberRegistersHerMembership() throws Exception {
        SignedIn.as("anna", "training123");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        SignedIn.idle();
        Fragment lucy = lucyScreen(register);
        View form = lucy.getView();
        // The first tap on register opens the form whose e-mail, contract number and birth date
        // are filled in below.
        form.findViewById(R.id.register).performClick();
        ((TextView) form.findViewById(R.id.email)).setText("lena@mail.test");
        ((TextView) form.findViewById(R.id.contract_number)).setText("R-1002");

        // a birth date that is not the studio's record of her is refused
        pickBirthdate(lucy, 1991, Calendar.APRIL, 24);
        form.findViewById(R.id.register).performClick();
        // The studio's refusal shows the app's unexpected-error toast, and the form stays open
        // with its contract field visible.
        assertTrue(SignedIn.waitFor(() -> register.getString(R.string.unexpected_error).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, form.findViewById(R.id.contract_number).getVisibility());

        // Only the birth date changes, so the acceptance depends on that one detail.
        pickBirthdate(lucy, 1991, Calendar.APRIL, 23);
        form.findViewById(R.id.register).performClick();
        assertTrue(SignedIn.waitFor(() -> register.getString(R.string.registered_successfully).equals(ShadowToast.getTextOfLatestToast())));
        // the form closes; her account is there for the Lucy sign-in
        assertEquals(View.GONE, form.findViewById(R.id.contract_number).getVisibility());
        // Registration must have created an account with the form's e-mail.
        assertNotNull(standIns.server().findOrNull("users", "email", "lena@mail.test"));
    }
}
