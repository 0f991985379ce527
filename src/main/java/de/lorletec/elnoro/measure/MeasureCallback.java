package de.lorletec.elnoro.measure;

/**
 * Implemented by ElnoroDevice to count one repetition per call.
 */
public interface MeasureCallback {
    void onMeasure();
}
