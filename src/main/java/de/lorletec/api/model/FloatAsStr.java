/*
 * Wraps one float value; the constructor sets it, but the field stays public and mutable.
 */
package de.lorletec.api.model;

public class FloatAsStr {

    public float value;

    public FloatAsStr(float value) {
        this.value = value;
    }
}
