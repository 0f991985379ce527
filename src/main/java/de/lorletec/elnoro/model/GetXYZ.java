/*
 * Common access to a sensor model's XYZ samples, in the form Measurer consumes.
 */
package de.lorletec.elnoro.model;

public interface GetXYZ {
    XYZ[] getXYZ();
}
