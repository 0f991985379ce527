/*
 * Enters a bank account in the payment method section. The first IBAN is refused on save, with a
 * message and no record created. The second IBAN is saved, and the test checks the bank account
 * stored in the user's private info.
 */
package de.lorletec.ui.profile.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The bank account in the profile editor: the IBAN is checked by the app before it is saved. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void anInvalidIbanIsRefusedAndAValidOneSaved() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = AccountTest.openSection(R.string.payment_method);
        RecyclerView list = AccountTest.list(editor);
        String iban = editor.getString(R.string.iban);
        SignedIn.type(list, editor.getString(R.string.account_owner), "Anna Krause");
        // This IBAN differs from the one accepted later only in its last digit.
        SignedIn.type(list, iban, "DE89370400440532013001");
        // Advances the main looper by one second, so any delayed handling of the typed IBAN runs
        // before the next field is typed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignedIn.type(list, editor.getString(R.string.bank), "My bank");
        SignedIn.type(list, editor.getString(R.string.bic), "MYBICXXX");
        AccountTest.save(editor);
        assertEquals(editor.getString(R.string.invalid_iban), ShadowToast.getTextOfLatestToast());
        // A refused save must leave no private info record for this profile.
        assertNull(standIns.server().findOrNull("private_info", "owner", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001"));

        SignedIn.type(list, iban, "DE89370400440532013000");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a valid IBAN the bank row changes on its own, replacing the typed bank name with a
        // name the app sets; the test waits for that name.
        assertTrue(SignedIn.waitFor(() -> SignedIn.withText(SignedIn.row(list, editor.getString(R.string.bank)), "Commerzbank") != null));
        AccountTest.save(editor);
        assertEquals(editor.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());
        JsonObject info = standIns.server().find("private_info", "owner", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001");
        assertNotNull(info);
        // The saved IBAN is read from the first entry of the record's bank_accounts array.
        assertEquals("DE89370400440532013000", info.getAsJsonArray("bank_accounts").get(0).getAsJsonObject().get("iban").getAsString());
    }
}
