/*
 * A titled event with optional start and end dates, a prize, the user's attendance flag,
 * attendance activities and member profiles. It is parcelled after its superclass fields, with
 * dates as long timestamps and lists as typed lists, and the Parcel constructor must read in the
 * same order writeToParcel writes.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Event extends BaseTitleMediaModel {

    private Date start;

    private Date end;

    private String prize;

    private Boolean isAttending;

    /**
     * Starts empty, but setters or a parcel that carried a null list can leave it null, since
     * createTypedArrayList returns null for a list written as null.
     */
    private List<UserActivity> attends = new ArrayList<>();

    private List<Profile> members = new ArrayList<>();

    public Event() {
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        // A null date is written as -1, and read maps -1 back to null, so a date exactly one
        // millisecond before the epoch also comes back null.
        dest.writeLong(start != null ? start.getTime() : -1);
        dest.writeLong(end != null ? end.getTime() : -1);
        dest.writeString(prize);
        // writeValue keeps a null Boolean distinct from false.
        dest.writeValue(isAttending);
        dest.writeTypedList(attends);
        dest.writeTypedList(members);
    }

    protected Event(Parcel in) {
        super(in);
        long tmp = in.readLong();
        this.start = tmp == -1 ? null : new Date(tmp);
        tmp = in.readLong();
        this.end = tmp == -1 ? null : new Date(tmp);
        this.prize = in.readString();
        this.isAttending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.attends = in.createTypedArrayList(UserActivity.CREATOR);
        this.members = in.createTypedArrayList(Profile.CREATOR);
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<UserActivity> getAttends() {
        return attends;
    }

    public Date getEnd() {
        return end;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public String getPrize() {
        return prize;
    }

    public Date getStart() {
        return start;
    }

    /**
     * Treats a missing flag as false, so the Boolean returned is never null.
     */
    public Boolean isAttending() {
        return this.isAttending != null && this.isAttending;
    }

    public void setAttends(List<UserActivity> attends) {
        this.attends = attends;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setIsAttending(Boolean isAttending) {
        this.isAttending = isAttending;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setStart(Date start) {
        this.start = start;
    }

}
