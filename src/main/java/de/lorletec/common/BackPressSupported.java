/*
 * Contract for a component that handles back presses and returns a boolean.
 */
package de.lorletec.common;

public interface BackPressSupported {

    boolean onBackPressed();
}
