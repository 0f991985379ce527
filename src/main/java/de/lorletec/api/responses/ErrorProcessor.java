/*
 * Chooses the text for an error: the backend message when there is one, otherwise a generic
 * localized string or the message unchanged.
 */
package de.lorletec.api.responses;

import android.content.Context;

import de.lorletec.common.utils.Empty;
import de.sportcenter.R;

/**
 * Turns an error code and message into the text shown to the user.
 */
public class ErrorProcessor {

    public static String getErrorMessage(Context c, Integer errorCode, String errorMessage, boolean replaceUnknown) {
        return getErrorMessage(c, errorCode, null, errorMessage, replaceUnknown);
    }

    /**
     * The backend's message wins; without one, replaceUnknown gives the generic error text for an error code. A
     * successful job's event has neither, and gets none.
     */
    public static String getErrorMessage(Context c, Integer errorCode, String errorDomain, String errorMessage, boolean replaceUnknown) {
        if (!Empty.isEmpty(errorMessage)) {
            return errorMessage;
        }
        // For example, code 500 with an empty message gives R.string.unexpected_error, while a
        // null code or a null context returns the message as it came, which may be null or empty.
        return replaceUnknown && c != null && errorCode != null ? c.getString(R.string.unexpected_error) : errorMessage;
    }
}
