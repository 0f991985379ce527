/*
 * Receives a scanned barcode with its ean flag, or a cancelled scan.
 */
package de.lorletec.interfaces;

public interface BarcodeScanResults {
    void onScanCancelled();
    void onBarcodeScanned(String barcode, boolean ean);
}
