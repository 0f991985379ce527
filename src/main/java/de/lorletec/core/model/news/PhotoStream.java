/*
 * Extends a news item with a parent news item read from the "parent" key. The parent is parcelled
 * after all inherited fields, so both reading and writing must handle the superclass first.
 */
package de.lorletec.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// photos also have parent
public class PhotoStream extends News {

    @SerializedName("parent")
    private News parent;

    public PhotoStream() {
    }

    protected PhotoStream(Parcel in) {
        super(in);
        // readParcelable restores the concrete class recorded on write, and a null parent reads
        // back as null.
        this.parent = in.readParcelable(News.class.getClassLoader());
    }

    public static final Creator<PhotoStream> CREATOR = new Creator<PhotoStream>() {
        @Override
        public PhotoStream createFromParcel(Parcel source) {
            return new PhotoStream(source);
        }

        @Override
        public PhotoStream[] newArray(int size) {
            return new PhotoStream[size];
        }
    };

    public News getParent() {
        return parent;
    }

    public void setParent(News parent) {
        this.parent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.parent, flags);
    }
}
