/*
 * Group with title, activity flag and facilities; isCompanyFitness lowercases the title, so a null
 * title gives false and any casing of "company fitness" matches.
 */
package de.lorletec.core.model.user;

import java.util.ArrayList;

public class MemberGroup {

    public static final String TYPE_COMPANY_FITNESS      = "company fitness";

    public ArrayList<Facilities> facilities;

    public String title;

    public boolean is_active;

    public boolean isCompanyFitness() {
        if (title == null) {
            return false;
        }
        return TYPE_COMPANY_FITNESS.equals(title.toLowerCase());
    }
}
