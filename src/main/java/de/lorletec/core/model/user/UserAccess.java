/*
 * Carries a single project id string, supplied by the constructor and kept in a public field.
 */
package de.lorletec.core.model.user;

public class UserAccess {

    public String projectId;

    public UserAccess(String projectId) {
        this.projectId = projectId;
    }

}
