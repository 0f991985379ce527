/*
 * Lists the kinds of profile page; the pager adapters choose a fragment class by these constants
 * and find pages by them.
 */
package de.lorletec.ui.profile.pages;

public enum ProfilePageType {
    MODE_MY_FEED, //0
    MODE_MY_FEED_GALLERY, //1
    MODE_FEED, //2
    MODE_GALLERY, //3
    MODE_MY_FEED_FULL, //4

    MODE_SONGS, //5

    MODE_INFO_PRO, //6
    MODE_APPEARANCE, //7
    MODE_INFO_WORKOUT, //8
    MODE_INFO_NUTRITION, //9
    MODE_TRAINING_INFO, //10

    MODE_EVENTS, //11
    MODE_NEWS, //12
    MODE_SERVICES, //13
    MODE_COURSES, //14

    MODE_RATINGS, //15

    MODE_BODYSCAN, //16
    MODE_BODYCHECK, //17

    MODE_NUTRITION, //18
    MODE_WORKOUT, //19

    MODE_SAVED, //20
    MODE_APPOINTMENTS, //21
    TYPE_WOYM; //22

    /**
     * Scans values() one by one and returns null for an index outside 0 to 22, such as -1 or 23,
     * rather than throwing as values()[i] would.
     */
    public static ProfilePageType getValueByOrdinal(int i) {
        for (ProfilePageType type : ProfilePageType.values()) {
            if (type.ordinal() == i)
                return type;
        }
        return null;
    }
}
