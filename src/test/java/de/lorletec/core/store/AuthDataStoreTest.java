/*
 * Writes login data, a bank account and a token through one AuthDataStore, then builds a new store
 * over the same preferences file to act as a restart. Values must come back through the store
 * while the raw file shows none of them. The stack is wired by hand as the Dagger module provides
 * it: the module's factory for the SharedPreferences, ObscuredSharedPreferences over it, and a
 * StoreFactory with the app's Gson.
 */
package de.lorletec.core.store;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.api.modelnoproguard.auth.UserLoginData;
import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.dagger.AndroidModule;
import de.lorletec.dagger.AndroidModule_ProvideSharedPreferencesFactory;
import de.lorletec.host.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The signed-in user's private data, kept obscured in the app's preferences (as the Dagger component wires it). */
@RunWith(RobolectricTestRunner.class)
public class AuthDataStoreTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    private static SharedPreferences file() {
        // Calls the generated Dagger factory directly, so the test reads the very file the app
        // writes.
        return AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(new AndroidModule(), RuntimeEnvironment.getApplication());
    }

    /** A new store over the same file, as after a restart of the app. */
    private static AuthDataStore newStore() {
        Application app = RuntimeEnvironment.getApplication();
        // Each call wraps the same file anew, so nothing cached in an earlier store instance can
        // answer for it.
        return new AuthDataStore(new StoreFactory(new ObscuredSharedPreferences(app, file()), DefaultGson.build()));
    }

    @Test
    public void loginDataBankAccountAndTokenSurviveARestartAndAreNotStoredInPlainText() {
        AuthDataStore store = newStore();
        store.store(new UserLoginData("anna", "training123", false));
        BankAccount account = new BankAccount();
        account.iban = "DE89370400440532013000";
        store.setBankAccount(account);
        store.setSportrickToken("token-1");

        AuthDataStore later = newStore();
        assertEquals("anna", later.getUsername());
        assertEquals("training123", later.getPassword());
        assertEquals("DE89370400440532013000", later.getBankAccount().iban);
        assertTrue(later.hasSportrickToken());
        // getAll on the underlying file shows the values in their stored form, keys included.
        String raw = file().getAll().toString();
        // The prefix of the IBAN is checked rather than the whole value, so a partly plain IBAN
        // also fails; raw as message prints the file when it does.
        assertFalse(raw, raw.contains("training123") || raw.contains("DE8937") || raw.contains("token-1"));

        // Clearing must remove all three values from the file, as a new store over it finds none.
        later.clearAuthData();
        AuthDataStore signedOut = newStore();
        assertNull(signedOut.get());
        assertNull(signedOut.getBankAccount());
        assertFalse(signedOut.hasSportrickToken());
    }
}
