/*
 * Maps each cache item kind to a fixed integer code and back; getByValue scans every constant, so
 * 6, 7, 8 or any other unlisted number yields null.
 */
package de.lorletec.core.db.model;

public enum CacheItemTypes {

    shoutouts(1),
    offers(2),
    events(3),
    exercises(4),
    video_and_tutor(5),
    news(9);

    private final int value;

    CacheItemTypes(int value) {
        this.value = value;
    }

    /**
     * Any code not listed returns null, so callers must handle null.
     */
    public static CacheItemTypes getByValue(int type) {
        for (CacheItemTypes cit : CacheItemTypes.values()) {
            if (cit.value == type) {
                return cit;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
