/*
 * Pairs a target string with a device string as two public fields.
 */
package de.lorletec.api.model;

public class Beacon {
    public String target;
    public String device;
}
