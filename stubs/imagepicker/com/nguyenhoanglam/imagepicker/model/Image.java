// Stand-in for ImagePicker's Image (com.nguyenhoanglam.imagepicker.model): one picked picture or video.
package com.nguyenhoanglam.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;

public class Image implements Parcelable {
    public String path;
    public File file;
    public Uri uri;
    public int width;
    public int height;
    /** MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO. */
    public int mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    public long dateModified;
    /** Video length in seconds. */
    public long duration;
    /** The file is a copy made by the picker (a crop) and may be deleted after the upload. */
    public boolean deleteAfterUpload;

    public Image() {
    }

    public boolean isVideo() {
        return mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }

    /**
     * Sets the video length from MediaStore's milliseconds.
     */
    public void setDuration(long durationMs) {
        this.duration = durationMs / 1000L;
    }

    protected Image(Parcel in) {
        path = in.readString();
        String f = in.readString();
        file = f == null ? null : new File(f);
        uri = in.readParcelable(Uri.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        mediaType = in.readInt();
        dateModified = in.readLong();
        duration = in.readLong();
        deleteAfterUpload = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(file == null ? null : file.getAbsolutePath());
        dest.writeParcelable(uri, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(mediaType);
        dest.writeLong(dateModified);
        dest.writeLong(duration);
        dest.writeByte(deleteAfterUpload ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
