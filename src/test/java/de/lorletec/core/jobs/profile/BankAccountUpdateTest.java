/*
 * Checks the payment screen's bank-account rules. First it checks Validate's IBAN tests on their
 * own. Then it checks how UpdateProfileJob.buildBankAccountUpdate compares an old and a new
 * BankAccount: it returns null when nothing changed, and otherwise a job holding a JSON Patch of
 * only the changed fields. AppProcess.end runs after every test.
 */
package de.lorletec.core.jobs.profile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.host.AppProcess;
import de.lorletec.utils.Validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The payment screen's save: the IBAN is checked (Validate), then only the changed bank fields are patched. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountUpdateTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    /**
     * The profile parts are left empty, because only bank fields matter here. Both the old and the
     * new profile given to the builder are such blanks.
     */
    private static UserProfile profile() {
        UserProfile p = new UserProfile();
        p.profileId = "pro::1";
        p.profileData = new UserProfileData();
        p.appearanceData = new UserProfileAppearanceData();
        return p;
    }

    private static BankAccount account(String owner, String iban, String bic) {
        BankAccount b = new BankAccount();
        b.bankAccountOwner = owner;
        b.iban = iban;
        b.bic = bic;
        return b;
    }

    @Test
    public void anIbanMustHaveItsCountrysLengthAndMatchingCheckDigits() {
        // Spaces and lower-case letters are accepted, so the input is normalised before it is
        // checked.
        assertTrue(Validate.isValidIban("DE89 3704 0044 0532 0130 00"));
        assertTrue(Validate.isValidIban("de89370400440532013000"));
        // The same digits with different check digits fail the mod-97 test.
        assertFalse(Validate.isValidIban("DE88370400440532013000"));
        // This is one character short of the 22 characters a German IBAN has.
        assertFalse(Validate.isValidIban("DE8937040044053201300"));
        // An unknown country code fails even though its digits equal the valid number's.
        assertFalse(Validate.isValidIban("XX89370400440532013000"));
        // Null yields false rather than an exception.
        assertFalse(Validate.isValidIban(null));
        // while typing, the bank lookup only needs the check digits to fit
        assertTrue(Validate.isValidIbanNumber("GB82WEST12345698765432"));
        // Changing only the last character breaks the check digits.
        assertFalse(Validate.isValidIbanNumber("GB82WEST1234569876543X"));
    }

    @Test
    public void onlyChangedBankFieldsArePatchedAndEmptyEqualsMissing() {
        BankAccount before = account("Anna", "DE89370400440532013000", null);
        // Only bic differs, null before and empty after. Empty counts as missing, so nothing
        // changed and the builder returns null instead of a job.
        assertNull(UpdateProfileJob.buildBankAccountUpdate(profile(), profile(), before,
                account("Anna", "DE89370400440532013000", ""), "e1"));

        // Only the IBAN differs, so the patch holds one replace, on the first account's iban.
        UpdateProfileJob job = UpdateProfileJob.buildBankAccountUpdate(profile(), profile(), before,
                account("Anna", "GB82WEST12345698765432", ""), "e2");
        // The patch is kept in changesPrivate and serialised with the app's own Gson, so the JSON
        // must match exactly. The owner and bic produce no entries.
        assertEquals("[{\"op\":\"replace\",\"path\":\"/bank_accounts/0/iban\",\"value\":\"GB82WEST12345698765432\"}]",
                DefaultGson.build().toJson(job.changesPrivate));
    }
}
