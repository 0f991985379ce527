/*
 * Represents one day's opening hours with up to two time ranges, loaded from JSON start/stop pairs
 * and passed between Android components as a Parcelable. combine merges a day's array of ranges
 * into one object that carries the day and its sort order. toString formats that object for
 * display. writeToParcel and the Parcel constructor share one fixed field order.
 */
package de.lorletec.api.modelnoproguard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

public class OpenHours implements Parcelable {

    public OpenHours() {
    }

    @SerializedName("start")
    public String start;

    @SerializedName("stop")
    public String stop;

    /**
     * sortOrder and dayOfWeek are filled in by combine from its arguments.
     */
    public int sortOrder;

    public int dayOfWeek;

    /**
     * The second range, copied by combine from element 1 of its input.
     */
    public String secondStart;
    public String secondStop;


    /**
     * Builds one entry from the first two elements of result: element 0 gives start/stop and
     * element 1 gives secondStart/secondStop, and any further elements are ignored. It returns
     * null for an empty array, or when every element checked has a null start.
     */
    public static OpenHours combine(int dayOfWeek, OpenHours[] result, int sortOrder) {
        if (Empty.isEmpty(result)) {
            return null;
        }

        if (result.length > 1) {
            // Only both starts being null rejects the array, so an input with a null first range
            // and a 14:00 to 18:00 second range gives an entry whose start is null and whose
            // second range is set.
            if (result[0].start == null && result[1].start == null) {
                return null;
            }
        } else {
            if (result[0].start == null) {
                return null;
            }
        }

        OpenHours oh1 = new OpenHours();
        oh1.dayOfWeek = dayOfWeek;
        oh1.sortOrder = sortOrder;

        OpenHours entry = result[0];
        oh1.setStart(entry.start);
        oh1.setStop(entry.stop);

        if (result.length > 1) {
            entry = result[1];
            oh1.secondStart = entry.start;
            oh1.secondStop = entry.stop;
        }
        return oh1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields are parcelled, in the order the Parcel constructor reads them.
        dest.writeString(this.start);
        dest.writeString(this.stop);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.dayOfWeek);
        dest.writeString(this.secondStart);
        dest.writeString(this.secondStop);
    }

    protected OpenHours(Parcel in) {
        this.start = in.readString();
        this.stop = in.readString();
        this.sortOrder = in.readInt();
        this.dayOfWeek = in.readInt();
        this.secondStart = in.readString();
        this.secondStop = in.readString();
    }

    public static final Creator<OpenHours> CREATOR = new Creator<OpenHours>() {
        @Override
        public OpenHours createFromParcel(Parcel source) {
            return new OpenHours(source);
        }

        @Override
        public OpenHours[] newArray(int size) {
            return new OpenHours[size];
        }
    };


    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    @Override
    public String toString() {
        // The second range is checked first, so an entry with no first range prints only 14:00 -
        // 18:00, while one with both prints 08:00 - 12:00, 14:00 - 18:00.
        if (secondStart != null) {
            if (this.start == null) {
                return String.format("%s - %s", secondStart, secondStop);
            }
            return String.format("%s - %s, %s - %s", start, stop, secondStart, secondStop);
        }
        if (start != null) {
            return String.format("%s - %s", start, stop);
        }
        // With no ranges at all the result is an empty string, not null.
        return "";
    }

}
