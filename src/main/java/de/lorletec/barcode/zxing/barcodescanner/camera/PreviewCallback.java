package de.lorletec.barcode.zxing.barcodescanner.camera;

import de.lorletec.barcode.zxing.barcodescanner.SourceData;

/**
 * Callback for camera previews.
 */
public interface PreviewCallback {
    /**
     * Called when the preview has been received.
     *
     * @param sourceData the received preview data.
     */
    void onPreview(SourceData sourceData);

    /**
     * Called when an exception has occurred.
     *
     * @param e the exception
     */
    void onError(Exception e);
}
