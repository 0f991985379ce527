/*
 * Builds the media list from the separate video and image collections, each queried with its own
 * projection and no selection or sort order. collectMedia walks one cursor from last to first,
 * skips files over the size limit and appends Images carrying media type, content uri, dimensions,
 * modification date and, for videos, a duration. queryMedia calls it for videos, then images, into
 * one list and sorts the merged list newest-modified first, so the walk order inside each
 * collection does not decide the result. A null cursor just leaves that collection out.
 */
package com.nguyenhoanglam.imagepicker.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaPickerProvider29 extends MediaPickerProvider {

    /**
     * Differs from the image projection only by the duration column.
     */
    private static final String[] videoProjection = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
    };
    private static final String[] imageProjection = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
    };

    private static int compareByDateModified(Image o1, Image o2) {
        // Arguments are swapped to get descending order: a file modified at 200 sorts before one
        // modified at 100.
        return Long.compare(o2.dateModified, o1.dateModified); // sort desc
    }

    /**
     * Appends to the shared list instead of returning one, so both collections end up in the same
     * ArrayList; each column name is resolved against the cursor and a missing column is skipped.
     */
    private void collectMedia(
            Context ctx,
            ArrayList<Image> files,
            ContentResolver resolver,
            Uri query,
            String[] projection,
            int mediaType,
            String dateTakenColumn,
            String idColumn,
            String sizeColumn,
            String durationColumn,
            String wColumn,
            String hColumn) {
        // get the media
        Cursor cursor = resolver.query(query ,projection,null,null,null);
        if(cursor == null) return;

        if(cursor.moveToLast()) {
            int idColumnIndex = cursor.getColumnIndex(idColumn);
            int sizeColumnIndex = cursor.getColumnIndex(sizeColumn);
            int widthColumnIndex = cursor.getColumnIndex(wColumn);
            int heightColumnIndex = cursor.getColumnIndex(hColumn);
            int dateTakenColumnIndex = cursor.getColumnIndex(dateTakenColumn);
            int durationColumnIndex= -1;
            // A null durationColumn marks the image call; the lookup itself uses the video
            // duration column name rather than the argument.
            if(durationColumn != null) durationColumnIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
            do {
                if(!isFileTooLarge(cursor,sizeColumnIndex)) {
                    Image image = new Image();
                    image.mediaType = mediaType;
                    if(idColumnIndex >= 0) {
                        long videoId = cursor.getLong(idColumnIndex);
                        // The uri is built on the collection that was queried, so images and
                        // videos get uris under different collections.
                        image.uri = ContentUris.withAppendedId(query, videoId);
                    }
                    if(widthColumnIndex >= 0) {
                        image.width = cursor.getInt(widthColumnIndex);
                    }
                    if(heightColumnIndex >= 0) {
                        image.height = cursor.getInt(heightColumnIndex);
                    }
                    if(dateTakenColumnIndex >= 0) {
                        // Read as an int from the column passed as dateTakenColumn, which both
                        // callers set to the date modified column.
                        image.dateModified = cursor.getInt(dateTakenColumnIndex);
                    }
                    if(durationColumnIndex >= 0) {
                        image.setDuration( cursor.getLong(durationColumnIndex));
                        // A zero duration from the column triggers the file metadata read.
                        loadDuration(ctx, image);
                    }
                    files.add(image);
                }
            }while(cursor.moveToPrevious());
        }

        cursor.close();
    }

    @Override
    public List<Image> queryMedia(Context ctx, boolean showImages, boolean showVideos) {

        ArrayList<Image> all = new ArrayList<>();

        ContentResolver contentResolver = ctx.getContentResolver();

        // Videos are collected first, but the final sort decides order; equal modification dates
        // keep this insertion order because Collections.sort is stable.
        if(showVideos) {
            collectMedia(ctx, all, contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection,
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DURATION,
                    MediaStore.Images.ImageColumns.WIDTH,
                    MediaStore.Images.ImageColumns.HEIGHT
            );
        }

        if(showImages) {
            collectMedia(ctx, all, contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.SIZE,
                    null,
                    MediaStore.Images.ImageColumns.WIDTH,
                    MediaStore.Images.ImageColumns.HEIGHT
            );
        }

        Collections.sort(all, (a, b) -> compareByDateModified(a,b));
        return all;
    }
}
