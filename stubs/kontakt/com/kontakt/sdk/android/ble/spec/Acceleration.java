// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.ble.spec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Acceleration on the three axes, as the telemetry reports it.
 */
public class Acceleration implements Parcelable {

    private final int x;
    private final int y;
    private final int z;

    public Acceleration(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    protected Acceleration(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt());
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(z);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Acceleration> CREATOR = new Creator<Acceleration>() {
        @Override
        public Acceleration createFromParcel(Parcel source) {
            return new Acceleration(source);
        }

        @Override
        public Acceleration[] newArray(int size) {
            return new Acceleration[size];
        }
    };
}
