/*
 * Lists profile-related API kinds, each tied to a lowercase, sometimes hyphenated, string.
 * getByName maps that string back to its constant.
 */
package de.lorletec.core.model;

public enum ProfileApiType {

    MESSAGE("message"),
    MESSAGES("messages"),
    CONVERSATION("conversation"),

    ACTIVITIES("activities"),
    STATUS("status"),
    STATUSES("statuses"),

    PERSONAL_STREAM("personal-stream"),
    STREAM("stream"),

    FOLLOW("follow"),
    FOLLOWS("follows"),
    FOLLOWING("following"),
    FOLLOWERS("followers")
    ;

    private final String name;

    private ProfileApiType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Matching is exact and case-sensitive. A null or unknown name returns null.
     */
    public static ProfileApiType getByName(String name) {
        for (ProfileApiType t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }

}
