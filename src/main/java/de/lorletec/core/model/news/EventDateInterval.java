/*
 * Carries an optional start and end date, filled by Gson from the "start" and "end" keys and
 * passed between Android components as a Parcelable. Each date crosses the parcel as epoch
 * milliseconds, with -1 marking null.
 */
package de.lorletec.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class EventDateInterval implements Parcelable {

    @SerializedName("start")
    private Date start;
    @SerializedName("end")
    private Date end;

    public EventDateInterval() {
    }

    /**
     * Reads start then end, the order writeToParcel writes them, and turns a -1 back into null.
     */
    protected EventDateInterval(Parcel in) {
        long t = in.readLong();
        this.start = t == -1 ? null : new Date(t);
        t = in.readLong();
        this.end = t == -1 ? null : new Date(t);
    }

    public static final Creator<EventDateInterval> CREATOR = new Creator<EventDateInterval>() {
        @Override
        public EventDateInterval createFromParcel(Parcel in) {
            return new EventDateInterval(in);
        }

        @Override
        public EventDateInterval[] newArray(int size) {
            return new EventDateInterval[size];
        }
    };

    public Date getEnd() {
        return end;
    }

    public Date getStart() {
        return start;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null start and an end at 5000 ms write -1 and then 5000.
        dest.writeLong(this.start != null ? this.start.getTime() : -1);
        dest.writeLong(this.end != null ? this.end.getTime() : -1);
    }
}
