package de.lorletec.core.db.model;

import de.lorletec.common.utils.Empty;

/**
 * Language with a code and a display name; getId derives a numeric id from them.
 */
public class LanguageModel {
    public String code;
    public String name;

    /**
     * @return hash of the code, or of the name when the code is empty; 0 when both are empty
     */
    public int getId() {
        if (Empty.isEmptyString(code) && Empty.isEmptyString(name)) {
            return 0;
        }
        // Falls back to name only when code is empty; a non-empty code always wins.
        if (Empty.isEmptyString(code)) {
            return name.hashCode();
        }
        return code.hashCode();
    }
}
