/*
 * Plain country record whose getId derives an int from code, falling back to name, or 0 when both
 * are empty.
 */
package de.lorletec.core.db.model;

import de.lorletec.common.utils.Empty;

public class Country {

    public String code;

    public String name;

    public String country_project;

    public int getId() {
        if (Empty.isStringEmpty(code) && Empty.isStringEmpty(name)) return 0;

        if (Empty.isStringEmpty(code)) return name.hashCode();

        return code.hashCode();
    }
}
