/*
 * Enum with the single constant All; its name and country fields start as null, and getName
 * returns name as it stands.
 */
package de.lorletec.ui.gyms;

public enum Cities {
    All();
    public String name;
    public String country;

    public String getName() {
        return name;
    }
}
