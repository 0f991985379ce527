/*
 * Parcelable, immutable record of a full telemetry reading from a secure-profile device, keyed by
 * its MAC address as trackingId and by a caller-supplied source id. of() copies every value out of
 * the device's telemetry at once. writeToParcel and the Parcel constructor serialise the same
 * fields in one fixed order. eventId builds a string key from a subset of the values.
 */
package com.kontakt.sdk.android.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kontakt.sdk.android.ble.spec.Acceleration;
import com.kontakt.sdk.android.ble.spec.KontaktTelemetry;
import com.kontakt.sdk.android.common.profile.ISecureProfile;

public class FullTelemetryCollectEvent implements Parcelable {

    public final long timestamp;
    public final String sourceId;
    public final String trackingId;
    public final int batteryLevel;
    public final Acceleration acceleration;
    public final int accelerometerSensitivity;
    public final int timeSinceDoubleTap;
    public final int timeSinceTap;
    public final int timeSinceDoubleClick;
    public final int timeSinceClick;
    public final int movementCounter;
    public final int clickCounter;
    public final int secondButtonClickCounter;
    public final int humidity;
    public final int lightIntensity;
    public final int channel;
    public final int numberOfPeopleDetected;
    public final int secondsSincePeopleDetection;

    /**
     * device.getTelemetry() is passed straight through, and the constructor dereferences it for
     * every field, so a device with null telemetry throws NullPointerException here.
     */
    public static FullTelemetryCollectEvent of(ISecureProfile device, String sourceId) {
        return new FullTelemetryCollectEvent(sourceId, device.getMacAddress(), device.getTelemetry());
    }

    /**
     * The strings come before the timestamp here, unlike the field declarations. The Parcel
     * constructor reads in this exact order, so adding or moving a field means changing both in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeString(this.trackingId);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.batteryLevel);
        // Acceleration is written as a nested Parcelable with its class name, so it may be null
        // and is restored by readParcelable.
        dest.writeParcelable(this.acceleration, flags);
        dest.writeInt(this.accelerometerSensitivity);
        dest.writeInt(this.timeSinceDoubleTap);
        dest.writeInt(this.timeSinceTap);
        dest.writeInt(this.timeSinceDoubleClick);
        dest.writeInt(this.timeSinceClick);
        dest.writeInt(this.movementCounter);
        dest.writeInt(this.clickCounter);
        dest.writeInt(this.secondButtonClickCounter);
        dest.writeInt(this.humidity);
        dest.writeInt(this.lightIntensity);
        dest.writeInt(this.channel);
        dest.writeInt(this.numberOfPeopleDetected);
        dest.writeInt(this.secondsSincePeopleDetection);
    }

    private FullTelemetryCollectEvent(String sourceId,
                                      String trackingId,
                                      KontaktTelemetry telemetry) {
        this.sourceId = sourceId;
        this.trackingId = trackingId;
        // Several getters fill fields with different names: for example, getOccupancy fills
        // numberOfPeopleDetected and getSingleClickCount2 fills secondButtonClickCounter.
        this.timestamp = telemetry.getTimestamp();
        this.batteryLevel = telemetry.getBatteryLevel();
        this.acceleration = telemetry.getAcceleration();
        this.accelerometerSensitivity = telemetry.getSensitivity();
        this.timeSinceDoubleTap = telemetry.getLastDoubleTap();
        this.timeSinceTap = telemetry.getLastTap();
        this.timeSinceDoubleClick = telemetry.getLastDoubleClick();
        this.timeSinceClick = telemetry.getLastSingleClick();
        this.movementCounter = telemetry.getCurrentMovementId();
        this.clickCounter = telemetry.getSingleClickCount();
        this.secondButtonClickCounter = telemetry.getSingleClickCount2();
        this.humidity = telemetry.getHumidity();
        this.lightIntensity = telemetry.getLightSensor();
        this.channel = telemetry.getBleChannel();
        this.numberOfPeopleDetected = telemetry.getOccupancy();
        this.secondsSincePeopleDetection = telemetry.getOccupancyDetectionTime();
    }

    private FullTelemetryCollectEvent(Parcel in) {
        this.sourceId = in.readString();
        this.trackingId = in.readString();
        this.timestamp = in.readLong();
        this.batteryLevel = in.readInt();
        // The Acceleration class loader is passed so the nested Parcelable's class can be found
        // when this parcel is unmarshalled.
        this.acceleration = in.readParcelable(Acceleration.class.getClassLoader());
        this.accelerometerSensitivity = in.readInt();
        this.timeSinceDoubleTap = in.readInt();
        this.timeSinceTap = in.readInt();
        this.timeSinceDoubleClick = in.readInt();
        this.timeSinceClick = in.readInt();
        this.movementCounter = in.readInt();
        this.clickCounter = in.readInt();
        this.secondButtonClickCounter = in.readInt();
        this.humidity = in.readInt();
        this.lightIntensity = in.readInt();
        this.channel = in.readInt();
        this.numberOfPeopleDetected = in.readInt();
        this.secondsSincePeopleDetection = in.readInt();
    }

    /**
     * Joins trackingId and eight values with colons. Timestamp, acceleration, sensitivity and the
     * time-since and seconds-since fields are left out, so two readings with equal counters and
     * sensor values give the same id. Example: trackingId AA, battery 90, movement 3, clicks 1 and
     * 0, light 40, channel 37, people 2 and humidity 55 give AA:90:3:1:0:40:37:2:55.
     */
    public String eventId() {
        return trackingId + ":" +
               batteryLevel + ":" +
               movementCounter + ":" +
               clickCounter + ":" +
               secondButtonClickCounter + ":" +
               lightIntensity + ":" +
               channel + ":" +
               numberOfPeopleDetected + ":" +
               humidity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FullTelemetryCollectEvent> CREATOR =
        new Creator<FullTelemetryCollectEvent>() {

        @Override
        public FullTelemetryCollectEvent createFromParcel(Parcel source) {
            return new FullTelemetryCollectEvent(source);
        }

        @Override
        public FullTelemetryCollectEvent[] newArray(int size) {
            return new FullTelemetryCollectEvent[size];
        }

    };

}
