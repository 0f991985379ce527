/*
 * Opens the recovery dialog through the clickable span in the sign-in screen's forgot-password
 * text, types an address, sends it and returns the toast that follows. The test sends an unknown
 * address first and checks that the server stored no password reset. Then it sends a known one and
 * checks the single reset entry and that the dialog has closed.
 */
package de.lorletec.ui.auth;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** "Forgot password?" on the sign-in screen asks the backend for a reset; an unknown address is refused with its message. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private static String requestReset(RegisterActivity register, String address) throws InterruptedException {
        TextView forgot = register.findViewById(R.id.forget_password);
        Spanned text = (Spanned) forgot.getText();
        // The link is a ClickableSpan inside the text rather than a click listener on the view, so
        // the first span is invoked directly. This needs the text to be Spanned and to hold at
        // least one span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(forgot);
        SignedIn.idle();
        DialogFragment dialog = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("RECOVERY_FRAGMENT_TAG");
        ((TextView) dialog.getDialog().findViewById(R.id.fragment_dialog_recovery_et_email_address)).setText(address);
        // Reset so that the wait below sees this request's toast. This matters on the second call,
        // when the first call's toast would otherwise still be the latest.
        ShadowToast.reset();
        dialog.getDialog().findViewById(R.id.fragment_dialog_recovery_bt_reset).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aKnownAddressGetsAResetAndAnUnknownOneIsRefused() throws Exception {
        new Prefs(RuntimeEnvironment.getApplication()).setIntroShown();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        SignedIn.idle();

        assertEquals("There is no account with this username or e-mail address", requestReset(register, "nobody@mail.test"));
        // A refused address must leave password_resets empty.
        assertTrue(standIns.server().collection("password_resets").isEmpty());

        assertEquals(register.getString(R.string.password_reset), requestReset(register, "anna@mail.test"));
        // get(0) holds only because the refused address stored nothing, so this reset is the first
        // and only entry.
        assertEquals("usr::0c6a3a52-8b2e-4f0e-b1d7-000000000001", standIns.server().collection("password_resets").get(0).get("user").getAsString());
        // A successful request must dismiss the recovery dialog.
        assertNull(register.getSupportFragmentManager().findFragmentByTag("RECOVERY_FRAGMENT_TAG"));
    }
}
