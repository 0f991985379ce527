/*
 * Carries a username and password for a login call; the constructor leaves token null.
 */
package de.lorletec.core.model.sportrick;

public class SportrickLoginRequest {
    public String username;
    public String password;
    public String token;

    public SportrickLoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
