/*
 * Pairs an access code with its type; the constructor sets both and leaves _id null.
 */
package de.lorletec.core.model.user;

public class AccessId {

    public static final String WORKOUT = "workout";

    public String _id;
    public String access_code;
    public String access_type;

    public AccessId(final String access_code, final String access_type) {
        this.access_code = access_code;
        this.access_type = access_type;
    }
}
