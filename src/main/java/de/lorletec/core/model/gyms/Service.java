/*
 * Service adds no fields, so it reuses BaseTitleMediaModel's JSON and parcel layout and supplies
 * only its own constructor and creator.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.base.BaseTitleMediaModel;

/**
 * A service a professional or a gym offers, shown in the profile's services page.
 */
public class Service extends BaseTitleMediaModel {

    public Service() {
    }

    protected Service(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR makes unparcelling return a Service rather than the parent type.
     */
    public static final Parcelable.Creator<Service> CREATOR = new Parcelable.Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel source) {
            return new Service(source);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
