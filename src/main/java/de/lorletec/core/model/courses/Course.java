/*
 * A course with a point-of-interest id, a weekly hours schedule and holiday exceptions, built on
 * the shared title and media model and parcelable for Android.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.media.MediaContainer;

import java.util.ArrayList;

public class Course extends BaseTitleMediaModel {

    @SerializedName("poi_id")
    private String poiId;

    @SerializedName("hours_schedule")
    private HoursSchedule schedule;

    public ArrayList<ScheduleHoliday> holiday_schedule;

    public Course() {
    }

    /**
     * Lazily replaces a missing media container with an empty one and keeps it, so repeated calls
     * return the same instance and callers never get a null container.
     */
    public MediaContainer getSafeMedia() {
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    /**
     * Writes the superclass fields first and then poiId, and Course(Parcel) must read them in that
     * same order. Only poiId is added here, so schedule and holiday_schedule come back null after
     * a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(poiId);
    }

    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        public Course[] newArray(int size) {
            return new Course[size];
        }
    };


    public Course(Parcel in) {
        super(in);
        poiId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPoiId() {
        return poiId;
    }

    public HoursSchedule getSchedule() {
        return schedule;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setSchedule(HoursSchedule schedule) {
        this.schedule = schedule;
    }
}
