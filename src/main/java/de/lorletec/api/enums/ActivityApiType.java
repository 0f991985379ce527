/*
 * Maps activity API kinds to lowercase names, with GLOBAL_STATUS as "global-status".
 */
package de.lorletec.api.enums;

public enum ActivityApiType {
    RATE("rate"),
    RATES("rates"),
    RATING("rating"),
    RATINGS("ratings"),
    COMMENT("comment"),
    COMMENTS("comments"),
    LIKE("like"),
    LIKES("likes"),
    SHARE("share"),
    SHARES("shares"),
    ATTEND("attend"),
    ATTENDS("attends"),
    MEMBER("member"),
    MEMBERS("members"),
    STATUS("status"),
    STATUSES("statuses"),
    UPLOAD("upload"),
    PROFILES("profiles"),
    RSVP("rsvp"),
    RSVPS("rsvps"),
    WORKOUT("workout"),
    MEAL("meal"),
    PHOTOS("photos"),

    GLOBAL_STATUS("global-status");

    private final String name;

    ActivityApiType(String n) {
        name = n;
    }

    /**
     * Scans all constants in order and returns the first whose name equals n exactly,
     * case-sensitively. An unknown name or null gives null, since equals is called on the stored
     * name.
     */
    public static ActivityApiType getByName(String n) {
        for (ActivityApiType e : ActivityApiType.values()) {
            if (e.name.equals(n)) return e;
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
