/*
 * Holds one username string, filled from the response's username key.
 */
package de.lorletec.core.model.user;

public class RetrieveUsernameResponse {
    public String username;
}
