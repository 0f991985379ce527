/*
 * Carries a failed backend response as an unchecked exception, and resolveMessage turns its code
 * and message into display text through ErrorProcessor.
 */
package de.lorletec.api;

import android.content.Context;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.ErrorProcessor;

/**
 * Thrown by a backend call that failed; error holds the status, code and message the backend sent.
 */
public class ApiException extends RuntimeException {

    public final BaseApiResponse<?> error;

    public ApiException(BaseApiResponse<?> error) {
        // This reads error.message, so a null error fails here with a NullPointerException; the
        // backend message itself may be null.
        super(error.message);
        this.error = error;
    }

    /**
     * The message to show for this error.
     */
    public String resolveMessage(Context context) {
        return ErrorProcessor.getErrorMessage(context, error.code, error.message, true);
    }
}
