/*
 * Holds an event address as public fields, plus a numeric location array.
 */
package de.lorletec.core.model.news;

public class EventAddress {
    public String street;
    public String city;
    public String country;
    public String zip;
    public double[] loc;
}
