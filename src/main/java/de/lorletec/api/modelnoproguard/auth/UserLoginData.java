/*
 * Each constructor sets loginType to tell the login variants apart. It becomes 0 for username,
 * password and start code, 1 for the token-only and four-argument forms, and 2 for username,
 * password and a confirmation flag.
 */
package de.lorletec.api.modelnoproguard.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Data container object that serves:
 * <ul>
 *  <li>Facebook login
 *  <li>Basic login
 *  <li>Basic login + start code
 * </ul>
 */
public class UserLoginData {
    @SerializedName("username")
    public String username;
    @SerializedName("start_code")
    public String start_code;
    @SerializedName("password")
    public String password;
    @SerializedName("facebookAccessToken")
    public String facebookAccessToken;
    @SerializedName("is_confirm")
    public boolean is_confirm;

    public int loginType;

    public UserLoginData(String facebookAccessToken) {
        this(null, null, null, facebookAccessToken);
    }

    public UserLoginData(String username, String password, String start_code) {
        this(username, password, start_code, null);
        // The delegated constructor first sets loginType to 1, so this assignment must stay after
        // it for the value to end as 0.
        loginType = 0;
    }

    public UserLoginData(String username, String password, boolean is_confirm) {
        loginType = 2;
        this.username = username;
        this.password = password;
        this.is_confirm = is_confirm;
    }

    public UserLoginData(String username, String password, String start_code, String facebookAccessToken) {
        loginType = 1;
        this.username = username;
        this.password = password;
        this.start_code = start_code;
        this.facebookAccessToken = facebookAccessToken;
    }
}
