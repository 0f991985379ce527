/*
 * Generic single-value callback; MDS passes each connection change through it.
 */
package de.lorletec.interfaces;

public interface SimpleValueCallback<T> {
    void onValueReceived(T value);
}
