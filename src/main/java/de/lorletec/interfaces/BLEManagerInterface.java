/*
 * The beacon manager calls initialize when it is constructed and release in onDestroy.
 */
package de.lorletec.interfaces;

public interface BLEManagerInterface {

    void initialize();
    void release();
    boolean isEnabled();
}
