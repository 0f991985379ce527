/*
 * Carries a login and password pair as final fields, serialized by Gson under the keys login and
 * pass.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class LoginPass {

    @SerializedName("login")
    public final String login;

    @SerializedName("pass")
    public final String pass;

    public LoginPass(String login, String pass) {
        this.login = login;
        this.pass = pass;
    }
}
