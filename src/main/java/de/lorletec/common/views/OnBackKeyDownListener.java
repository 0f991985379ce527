/*
 * Single-method callback: implementers handle a back key press and return a boolean.
 */
package de.lorletec.common.views;

public interface OnBackKeyDownListener {
    boolean onBackKeyDown();
}
