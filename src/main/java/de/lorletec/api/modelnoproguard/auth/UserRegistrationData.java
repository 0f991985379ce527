/*
 * Adds an email to a username-and-password login body; the inherited constructor leaves start_code
 * null and loginType at 0.
 */
package de.lorletec.api.modelnoproguard.auth;

import com.google.gson.annotations.SerializedName;

public class UserRegistrationData extends UserLoginData {
    @SerializedName("email")
    private String email;

    public UserRegistrationData(String username, String password, String email) {
        super(username, password, null);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
