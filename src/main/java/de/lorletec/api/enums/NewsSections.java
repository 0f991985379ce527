/*
 * Maps news sections to their section names, for example workout_of_day to "post-wod".
 * getSectionByName scans every constant for an exact match and returns null for an unknown name or
 * null.
 */
package de.lorletec.api.enums;

public enum NewsSections {
    article("post-article"),
    event("post-event"),
    workout_of_day("post-wod"),
    offer("offer"),
    company_fitness("company-fitness"),
    post_photo_stream("post-photo-stream");

    private final String sectionName;

    NewsSections(String n) {
        sectionName = n;
    }

    public static NewsSections getSectionByName(String n) {
        for (NewsSections o : NewsSections.values()) {
            if (o.sectionName.equals(n)) return o;
        }
        return null;
    }

    public String getSectionName() {
        return sectionName;
    }
}
