/*
 * Base for the SDK-specific media queries: queryMedia here returns null and subclasses override
 * it. The helpers skip oversized rows and fill in a missing video duration. The
 * MediaMetadataRetriever is created on first need and reused for later items of the same provider
 * instance.
 */
package com.nguyenhoanglam.imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;

import com.nguyenhoanglam.imagepicker.model.Image;

import de.lorletec.common.utils.Empty;

import java.util.List;

public class MediaPickerProvider {
    private MediaMetadataRetriever retriever;

    public List<Image> queryMedia(Context context, boolean showImages, boolean showVideos) {
        return null;
    }

    /** Files larger than 1 GiB are skipped. */
    protected boolean isFileTooLarge(Cursor cursor, int sizeIndex) {
        // A negative index means the cursor lacks the size column, so the row is kept.
        if (sizeIndex >= 0) {
            long size = cursor.getLong(sizeIndex);
            // 1024*1024*1024 is 1073741824 and fits in an int; a file of exactly that many bytes
            // is kept.
            if (size > 1024*1024*1024) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the duration from the media file when the media store gave none.
     * @param i image
     */
    protected void loadDuration(Context context, Image i) {
        // Only a zero duration triggers the slow metadata read.
        if(i.duration == 0) {
            if(retriever==null) retriever = new MediaMetadataRetriever();
            if(!Empty.isEmpty(i.path)) {
                try {
                    // The preferred method
                    retriever.setDataSource(i.path);
                    i.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                } catch (Throwable e) {
                    // A NumberFormatException, which includes a null metadata value, means the
                    // file was opened but gave no usable duration, so the uri fallback is not
                    // tried; any other failure retries with the content uri.
                    if(!(e instanceof NumberFormatException)) {
                        // backup
                        try {
                            retriever.setDataSource(context, i.uri);
                            i.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } else {
                // if there is not saved path, do the backup method
                try {
                    retriever.setDataSource(context, i.uri);
                    i.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
