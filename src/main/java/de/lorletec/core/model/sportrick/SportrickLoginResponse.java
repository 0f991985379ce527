/*
 * Holds the single token string read from a login response.
 */
package de.lorletec.core.model.sportrick;

public class SportrickLoginResponse {
    public String token;
}
