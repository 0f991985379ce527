/*
 * Describes an image's dimensions: width, height, an optional depth and a float ratio. The parcel
 * form carries only width and then height, so depth and ratio come back as 0 after a parcel round
 * trip. clone gives a field-by-field copy.
 */
package de.lorletec.common.images;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageSize implements Parcelable, Cloneable {

    public int width;

    public int height;

    public int depth;

    /**
     * No constructor here sets ratio, so it stays 0 unless a caller assigns it.
     */
    public float ratio;

    public ImageSize(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ImageSize(int avatarSize) {
        width = avatarSize;
        height = avatarSize;
    }

    /**
     * Must read in the same order that writeToParcel writes, width then height; depth and ratio
     * keep their default 0.
     */
    protected ImageSize(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ImageSize> CREATOR = new Creator<ImageSize>() {
        @Override
        public ImageSize createFromParcel(Parcel in) {
            return new ImageSize(in);
        }

        @Override
        public ImageSize[] newArray(int size) {
            return new ImageSize[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * Because the class implements Cloneable, Object.clone copies all four primitive fields and
     * does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
