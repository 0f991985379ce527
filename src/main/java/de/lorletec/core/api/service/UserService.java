/*
 * Runs user-account operations through UserApi, taking the user id from Prefs and the stored
 * credentials from AuthDataStore. When a password update succeeds, updatePassword writes the new
 * password back to AuthDataStore, so later getUser calls send the new credentials.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.auth.UserLoginData;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.model.user.User;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UserService  {

    private final UserApi userApi;
    private final Prefs prefs;
    private final AuthDataStore authDataStore;

    @Inject
    public UserService(UserApi userApi, Prefs prefs, AuthDataStore authDataStore) {
        this.userApi = userApi;
        this.prefs = prefs;
        this.authDataStore = authDataStore;
    }

    public User getUser() {
        // Sends the stored username and password together with a fixed project id, and returns the
        // response field of the reply.
        return userApi.getUser(prefs.getUserId(), new UserApi.GetUserRequest(authDataStore.getUsername(),
                authDataStore.getPassword(), "prj::150e3fb0-b752-46f1-bd76-86908a429027")).response;
    }

    public String updatePassword(String oldPassword, String password) {
        BaseApiResponse baseApiResponse = userApi.updatePassword(prefs.getUserId(),
                new UserApi.UpdateUserPasswordRequest(oldPassword, password));
        // Success is a null response or an empty message. On success the new password is saved
        // with the existing username and Facebook token, the third field is set to null, and "" is
        // returned. Example: a reply with message "invalid" is returned as is, and the stored
        // credentials stay unchanged.
        if (baseApiResponse == null || Empty.isEmpty(baseApiResponse.message)) {
            authDataStore.store(new UserLoginData(authDataStore.getUsername(), password, null, authDataStore.getFacebookAccessToken()));
            return "";
        }
        return baseApiResponse.message;
    }

    public String updateUser(String id, RequestBody body) {
        BaseApiResponse baseApiResponse = userApi.update(id, body);
        // Returns whatever message the server sent for the update.
        return baseApiResponse.message;
    }

    public boolean deleteUser() {
        // Ignores the result of the delete call and returns true whenever that call completes
        // without throwing.
        userApi.deleteUser(prefs.getUserId());
        return true;
    }

    public boolean resetPassword() {
        // True only when the status is exactly 200; any other status, including other 2xx codes,
        // gives false.
        return userApi.resetPassword(prefs.getUserId()).status == 200;
    }
}
