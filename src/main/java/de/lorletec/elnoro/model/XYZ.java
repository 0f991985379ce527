package de.lorletec.elnoro.model;

/**
 * One 3-axis sample; the axis values are passed into Measurer unchanged.
 */
public class XYZ {

    /**
     * Measurement in X-direction
     */
    public double x;

    /**
     * Measurement in Y-direction
     */
    public double y;

    /**
     * Measurement in Z-direction
     */
    public double z;
}
