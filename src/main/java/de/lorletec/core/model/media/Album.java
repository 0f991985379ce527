/*
 * Like Service, Album adds no fields and relies on BaseTitleMediaModel for JSON and parcel
 * handling.
 */
package de.lorletec.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.base.BaseTitleMediaModel;

/**
 * A photo album of a profile; its media holds the cover.
 */
public class Album extends BaseTitleMediaModel {

    public Album() {
    }

    protected Album(Parcel in) {
        super(in);
    }

    /**
     * Needed so a parcelled Album comes back as an Album, since the parent's creator builds the
     * parent type.
     */
    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
