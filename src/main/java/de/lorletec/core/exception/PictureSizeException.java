/*
 * Builds an exception whose message is the localized photo-submission instruction text followed by
 * the int argument, printed unchanged, with a "px" suffix.
 */
package de.lorletec.core.exception;

import android.annotation.SuppressLint;
import android.content.Context;

import de.sportcenter.R;

public class PictureSizeException extends Exception {

    @SuppressLint("DefaultLocale")
    public PictureSizeException(Context ctx, int dimenResource) {
        super(String.format("%s %dpx",
                ctx.getString(R.string.activity_submit_photo_instructions),
                dimenResource));
    }
}
