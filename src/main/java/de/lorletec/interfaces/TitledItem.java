/*
 * Implemented by any item that returns a title as a string.
 */
package de.lorletec.interfaces;

public interface TitledItem {

    String getTitle();
}
