/*
 * Wraps one String value; the constructor sets it, but the field stays public and mutable.
 */
package de.lorletec.api.model;

public class ForcedStringObject {
    public String value;

    public ForcedStringObject(String value) {
        this.value = value;
    }
}
