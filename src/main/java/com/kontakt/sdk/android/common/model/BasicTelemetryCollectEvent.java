/*
 * Parcelable snapshot of one remote Bluetooth device's reading: its timestamp, battery power and
 * address, tagged with a caller-supplied source id. Instances come from of() or from CREATOR,
 * which rebuilds them from a parcel.
 */
package com.kontakt.sdk.android.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

public class BasicTelemetryCollectEvent implements Parcelable {

    private long timestamp;
    private String sourceId;
    private String trackingId;
    private int batteryLevel;

    /**
     * The device address becomes the trackingId. Values are copied once as primitives and strings,
     * so later changes to the device do not alter this event.
     */
    public static BasicTelemetryCollectEvent of(RemoteBluetoothDevice device, String sourceId) {
        return new BasicTelemetryCollectEvent(
            device.getTimestamp(),
            sourceId,
            device.getAddress(),
            device.getBatteryPower());
    }

    private BasicTelemetryCollectEvent(long timestamp,
                                       String sourceId,
                                       String trackingId,
                                       int batteryLevel) {
        this.timestamp = timestamp;
        this.sourceId = sourceId;
        this.trackingId = trackingId;
        this.batteryLevel = batteryLevel;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeString(this.sourceId);
        dest.writeString(this.trackingId);
        dest.writeInt(this.batteryLevel);
    }

    private BasicTelemetryCollectEvent(Parcel in) {
        this.timestamp = in.readLong();
        this.sourceId = in.readString();
        this.trackingId = in.readString();
        this.batteryLevel = in.readInt();
    }

    public static final Creator<BasicTelemetryCollectEvent> CREATOR =
        new Creator<BasicTelemetryCollectEvent>() {

            @Override
            public BasicTelemetryCollectEvent createFromParcel(Parcel source) {
                return new BasicTelemetryCollectEvent(source);
            }

            @Override
            public BasicTelemetryCollectEvent[] newArray(int size) {
                // Only allocates an array of nulls of the requested size.
                return new BasicTelemetryCollectEvent[size];
            }
    };

}
