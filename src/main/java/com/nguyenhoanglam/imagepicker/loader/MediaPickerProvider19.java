/*
 * Queries the combined MediaStore files table for images, videos or both, reading rows from last
 * to first so the newest by date added come first. Each row under the size limit becomes an Image
 * with path, content uri, media type and dimensions. Video rows also take the duration column and
 * fall back to the file's metadata when it is zero. A null cursor yields null rather than an empty
 * list.
 */
package com.nguyenhoanglam.imagepicker.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class MediaPickerProvider19 extends MediaPickerProvider {
    /**
     * Used by the combined projection and by the lazy column lookup for video rows.
     */
    private static final String durationColumn = MediaStore.Video.VideoColumns.DURATION;

    private static final String[] mediaProjection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            durationColumn
    };

    /**
     * Same columns without duration, used only when images alone are requested.
     */
    private static final String[] imageProjection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
    };

    @Override
    public List<Image> queryMedia(Context ctx, boolean showImages, boolean showVideos) {
        Image image;
        Uri contentUris;
        String selection;
        contentUris = MediaStore.Files.getContentUri("external");

        Integer typeImage = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        Integer typeVideo = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        // With both flags the clause matches either media type; no parentheses are needed because
        // it is the whole selection.
        if (showImages && showVideos) {
            selection = String.format("%s = %s OR %s = %s",MediaStore.Files.FileColumns.MEDIA_TYPE,typeImage, MediaStore.Files.FileColumns.MEDIA_TYPE,typeVideo);
        } else if (showImages) {
            selection = String.format("%s = %s ", MediaStore.Files.FileColumns.MEDIA_TYPE,typeImage);
        } else if (showVideos) {
            selection = String.format("%s = %s", MediaStore.Files.FileColumns.MEDIA_TYPE, typeVideo);
        } else {
            // With neither flag the selection is null, which applies no filter to the files query.
            selection=null;
        }

        Cursor cur;
        // The duration-free projection is used only for images-only; every other case, including
        // neither flag, asks for the duration column.
        if (showImages && !showVideos) {
            cur = ctx.getContentResolver().query(contentUris,
                    imageProjection,
                    selection,null,
                    MediaStore.Files.FileColumns.DATE_ADDED);
        } else {
            cur = ctx.getContentResolver().query(contentUris,
                    mediaProjection,
                    selection, null,
                    MediaStore.Files.FileColumns.DATE_ADDED);
        }

        if(cur==null) {
            return null;
        }

        ArrayList<Image> files = new ArrayList<>(cur.getCount());
        // Rows are sorted ascending by date added, so walking from the last row backwards yields
        // newest first; an empty cursor skips the loop and returns an empty list.
        if(cur.moveToLast()) {
            int idindex= cur.getColumnIndex(MediaStore.Files.FileColumns._ID);
            int pathindex= cur.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int wIndex= cur.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
            int hIndex= cur.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
            int sizeIndex = cur.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int mediaTypeIndex = cur.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
            // Looked up on the first video row and then reused for the rest.
            int durationIndex= -1;
            do{
                if(!isFileTooLarge(cur,sizeIndex)) {
                    image =new Image();
                    if(pathindex>=0) {
                        String data = cur.getString(pathindex);
                        image.path=data;
                    }
                    if(idindex>=0) {
                        // The id is read as an int and widened to long before building the content
                        // uri.
                        long id = cur.getInt(idindex);
                        image.uri=ContentUris.withAppendedId(contentUris, id);
                    }
                    if(mediaTypeIndex >= 0) {
                        image.mediaType = cur.getInt(mediaTypeIndex);
                    }
                    if(wIndex >= 0) {
                        image.width = cur.getInt(wIndex);
                    }
                    if(hIndex >= 0) {
                        image.height = cur.getInt(hIndex);
                    }
                    // Only video rows read the duration; in the images-only case the selection
                    // excludes videos, so the projection without duration never reaches this
                    // branch.
                    if(image.mediaType ==MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        if(durationIndex < 0) durationIndex = cur.getColumnIndex(durationColumn);
                        image.setDuration( cur.getLong(durationIndex));
                        loadDuration(ctx, image);
                    }
                    files.add(image);
                }
            }while(cur.moveToPrevious());
        }
        // Closed only after every row has been copied into the list.
        cur.close();
        return files;
    }
}
