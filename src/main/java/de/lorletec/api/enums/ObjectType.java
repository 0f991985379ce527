/*
 * Maps object kinds to names, several unlike the constant, such as ACTIVITIES to "acts" and
 * EXERCISE to "exercises". getByName returns null, not UNKNOWN, when no name matches.
 */
package de.lorletec.api.enums;

public enum ObjectType {

    NEWS("news"),
    EVENT("event"),
    POI("poi"),

    MEDIA("media"),
    ACTIVITY("activity"),

    PROFILE("profile"),
    ALBUMS("albums"),

    ACTIVITIES("acts"),
    COURSES("courses"),
    ACT("act"),

    BODYSCALE("bodyscale"),
    EXERCISE("exercises"),

    UNKNOWN("unknown");

    private final String name;

    ObjectType(String n) {
        name = n;
    }

    public static ObjectType getByName(String n) {
        for (ObjectType e : ObjectType.values()) {
            if (e.name.equals(n)) return e;
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
