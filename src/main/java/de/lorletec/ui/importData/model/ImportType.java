/*
 * Two import type constants: runtastic and google_fit.
 */
package de.lorletec.ui.importData.model;

public enum ImportType {
    runtastic,
    google_fit
}
