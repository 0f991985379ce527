/*
 * Names two modes, standard and dailies, with no fields or methods of their own.
 */
package de.lorletec.ui.woym;

public enum WOYMMode {
    standard,
    dailies
}
