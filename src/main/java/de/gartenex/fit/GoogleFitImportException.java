package de.gartenex.fit;

/**
 * Checked exception carrying the failure message of a Google Fit import.
 */
public class GoogleFitImportException extends Exception {
    public GoogleFitImportException(String message) {
        super(message);
    }
}
