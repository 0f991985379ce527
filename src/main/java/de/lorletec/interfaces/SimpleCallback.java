/*
 * Success callback that takes no arguments and has no failure path.
 */
package de.lorletec.interfaces;

public interface SimpleCallback {
    void onSuccess();
}
