/*
 * Receives the result Intent and the result code of a finished activity.
 */
package de.lorletec.common.core;

import android.content.Intent;

public interface ActivityResultCallbackData {
    void onResult(Intent data, int resultCode);
}
