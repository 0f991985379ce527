/*
 * Keeps a list of favorite Poi entries on top of the fields that BaseModel parcels.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;

public class Favorites extends BaseModel {

    private ArrayList<Poi> pois;

    public Favorites() {}

    /**
     * The superclass fields go first and the pois list after; the Parcel constructor reads in the
     * same order, and a null list round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.pois);
    }

    protected Favorites(Parcel in) {
        super(in);
        this.pois = in.createTypedArrayList(Poi.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Favorites> CREATOR = new Parcelable.Creator<Favorites>() {
        @Override
        public Favorites createFromParcel(Parcel source) {
            return new Favorites(source);
        }

        @Override
        public Favorites[] newArray(int size) {
            return new Favorites[size];
        }
    };

    public ArrayList<Poi> getPois() {
        return pois;
    }

    /**
     * Never returns null; the empty list made for a null field is not stored, so items added to it
     * are lost.
     */
    public ArrayList<Poi> getSafePois() {
        return pois == null ? new ArrayList<>() : pois;
    }

    public void setPois(ArrayList<Poi> pois) {
        this.pois = pois;
    }
}
