/*
 * Keeps three per-user entries, each in its own Store from the StoreFactory under a fixed key. The
 * login getters read the whole UserLoginData again on each call and pick one field.
 */
package de.lorletec.core.store;

import de.lorletec.api.modelnoproguard.auth.UserLoginData;
import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.common.utils.Empty;

import javax.inject.Inject;

/**
 * Keeps the signed-in user's private data in the obscured preferences: the login data used for
 * silent re-login and password changes, the default bank account and the Sportrick token.
 */
public class AuthDataStore {

    private final Store<UserLoginData> loginData;
    private final Store<BankAccount> bankAccount;
    private final Store<String> sportrickToken;

    @Inject
    public AuthDataStore(StoreFactory storeFactory) {
        // These key strings name the stored entries; changing one orphans the values already
        // stored under the old key.
        this.loginData = storeFactory.createStore("AUTH_LOGIN_DATA", UserLoginData.class);
        this.bankAccount = storeFactory.createStore("AUTH_BANK_ACCOUNT", BankAccount.class);
        this.sportrickToken = storeFactory.createStore("AUTH_SPORTRICK_TOKEN", String.class);
    }

    public void store(UserLoginData data) {
        loginData.set(data);
    }

    public UserLoginData get() {
        return loginData.get();
    }

    public String getUsername() {
        UserLoginData data = get();
        // Returns null when no login data is stored, e.g. before the first store().
        return data == null ? null : data.username;
    }

    public String getPassword() {
        UserLoginData data = get();
        return data == null ? null : data.password;
    }

    public String getFacebookAccessToken() {
        UserLoginData data = get();
        return data == null ? null : data.facebookAccessToken;
    }

    /**
     * Removes everything this store holds, since all of it belongs to the signed-in user.
     */
    public void clearAuthData() {
        // All three entries are cleared together; clearing only the login data would leave the
        // previous user's bank account and token for the next one.
        loginData.set(null);
        bankAccount.set(null);
        sportrickToken.set(null);
    }

    /**
     * Returns a new copy on each call; changes to it are kept only through setBankAccount.
     */
    public BankAccount getBankAccount() {
        return bankAccount.get();
    }

    public void setBankAccount(BankAccount account) {
        bankAccount.set(account);
    }

    public void clearBankAccount() {
        bankAccount.set(null);
    }

    public String getSportrickToken() {
        return sportrickToken.get();
    }

    /**
     * A null token removes the stored one.
     */
    public void setSportrickToken(String token) {
        sportrickToken.set(token);
    }

    public boolean hasSportrickToken() {
        // An empty token counts as absent, the same as none stored.
        return !Empty.isStringEmpty(getSportrickToken());
    }
}
