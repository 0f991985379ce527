/*
 * Holds a user's profile settings as filled by Gson under the serialized JSON names, and passes
 * them between Android components as a Parcelable. Static helpers build JSON Patch request bodies:
 * remove operations for named settings keys, and replace operations for whichever presence fields
 * and studio are set. setWillBeAt turns one of three slot start hours into start and end
 * timestamps for today. getWillBeAtStartHour maps a start timestamp back to its slot only while it
 * falls on today. writeToParcel and the Parcel constructor must keep the same field order, and
 * willBeAtTimeTill, location, sensor_id, training_heart_rate, workout_str and nutrition_str are
 * not part of the parcel.
 */
package de.lorletec.core.model.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.UserStatus;
import de.lorletec.ui.community.LookingFor;
import de.lorletec.utils.ApiUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class UserSettings implements Parcelable {

    private static final int DEFAULT_TIME_VALUE = 0;

    /**
     * Start hours of the three will-be-at slots on a 24-hour clock, and each slot ends where the
     * next one starts, so early runs from 10:00 to 16:00 and medium from 16:00 to 22:00.
     */
    public static final int WILL_BE_AT_EARLY = 10;
    public static final int WILL_BE_AT_MEDIUM = 16;
    public static final int WILL_BE_AT_LATE = 22;

    /**
     * End hour of the late slot, which setWillBeAt moves onto the following day so that the slot
     * runs from 22:00 to 04:00.
     */
    public static final int WILL_BE_AT_LATE_END = 4;

    private Gender gender;

    public String hometown;

    private String country;

    public BaseIdModel studio;

    private UserStatus status;

    @SerializedName("looking_for")
    private LookingFor lookingFor;

    public String location;

    @SerializedName("at_poi")
    private String atPoi;

    @SerializedName("will_be_at_poi")
    private String willBeAtPoi;

    @SerializedName("will_be_at_time")
    private Date willBeAtTime;

    @SerializedName("will_be_at_time_till")
    private Date willBeAtTimeTill;

    @SerializedName("vacation_start")
    private Date vacationStart;

    @SerializedName("vacation_end")
    private Date vacationEnd;

    public String sensor_id;

    public int training_heart_rate;

    private Workout workout;

    public String workout_str;

    public String nutrition_str;

    @SerializedName("about_me")
    private String aboutMe;

    @SerializedName("gender_preference")
    private GenderPreference genderPreference;

    /**
     * Builds a JSON array with one remove operation per key under /settings/, inserting each key
     * as given without escaping. For example, ("at_poi", "studio") yields
     * [{"op":"remove","path":"/settings/at_poi"},{"op":"remove","path":"/settings/studio"}].
     */
    public static RequestBody patchStudioDelete(String... param) {
        final ArrayList<String> strings = new ArrayList<>(param.length);
        for (String p : param) {
            strings.add(String.format("{\"op\":\"remove\",\"path\":\"/settings/%s\"}", p));
        }
        return ApiUtils.jsonToBody(String.format("[%s]", Strings.joinWithComma(strings)), true);
    }

    /**
     * Removes only the studio key.
     */
    public static RequestBody patchStudioDelete() {
        return patchStudioDelete("studio");
    }

    /**
     * Adds one PatchModel per non-null field in a fixed order: end time, start time, planned poi,
     * current poi, then the studio patches. The list is serialized with the given Gson, and the
     * flag passed to jsonToBody is true only when studio patches were added.
     */
    public static RequestBody patchStudioReplace(final Gson g, final UserSettings s) {
        final ArrayList<PatchModel> l = new ArrayList<>();
        boolean isStudioAdded = false;
        if (s.getWillBeAtTimeTill() != null) {
            l.add(new PatchModel("settings/will_be_at_time_till", s.getWillBeAtTimeTill()));
        }
        if (s.getWillBeAtTime() != null) {
            l.add(new PatchModel("settings/will_be_at_time", s.getWillBeAtTime()));
        }
        if (s.getWillBeAtPoi() != null) {
            l.add(new PatchModel("settings/will_be_at_poi", s.getWillBeAtPoi()));
        }
        if (s.getAtPoi() != null) {
            l.add(new PatchModel("settings/at_poi", s.getAtPoi()));
        }
        // A studio whose id is empty is left out entirely, so isStudioAdded stays false and only
        // the presence fields are patched.
        if (s.studio != null && !Empty.isEmpty(s.studio._id)) {
            ApiUtils.addStudioPatches(l, s.studio, true);
            isStudioAdded = true;
        }

        return ApiUtils.jsonToBody(g.toJson(l), isStudioAdded);
    }

    public static RequestBody createDeletePatchAtPoi() {
        return patchStudioDelete("at_poi");
    }

    /**
     * Clears the planned poi together with both of its timestamps in a single patch array.
     */
    public static RequestBody createDeletePatchWillBeAtPoi() {
        return patchStudioDelete("will_be_at_poi", "will_be_at_time", "will_be_at_time_till");
    }

    public String getStudioId() {
        return studio == null ? null : studio._id;
    }

    /**
     * Returns a slot hour only when willBeAtTime falls on today's local date and its hour is
     * exactly 10, 16 or 22, and returns null otherwise. For example, a start of yesterday at 22:00
     * gives null even though that late slot lasts until 04:00 today.
     */
    public Integer getWillBeAtStartHour() {
        if (willBeAtTime != null) {
            LocalDate willBeAtDate = LocalDate.fromDateFields(willBeAtTime);
            LocalDate now = LocalDate.now();
            if (now.equals(willBeAtDate)) {
                // This local variable shadows the field, so the field has to be read as
                // this.willBeAtTime.
                LocalTime willBeAtTime = LocalTime.fromDateFields(this.willBeAtTime);
                int willBeAtHour = willBeAtTime.getHourOfDay();
                switch (willBeAtHour) {
                    case UserSettings.WILL_BE_AT_EARLY:
                        return UserSettings.WILL_BE_AT_EARLY;
                    case UserSettings.WILL_BE_AT_MEDIUM:
                        return UserSettings.WILL_BE_AT_MEDIUM;
                    case UserSettings.WILL_BE_AT_LATE:
                        return UserSettings.WILL_BE_AT_LATE;
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    /**
     * Replaces a null slot with -1, so callers can compare or switch on a plain number.
     */
    public Integer getWillBeAtStartHourSafe() {
        Integer hour = getWillBeAtStartHour();
        if (hour == null) {
            return -1;
        }
        return hour;
    }

    public boolean isSeekingPartner() {
        return workout == null ? false : workout.seekForTrainingPartner;
    }

    /**
     * Writes both the start and end timestamps for today, taken from the current calendar date.
     */
    public void setWillBeAt(final int hour) {
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getDefault());

        // An hour other than the three slot constants matches no case, so both timestamps stay
        // unchanged.
        switch (hour) {
            case WILL_BE_AT_EARLY:
                setWillBeAt(c, WILL_BE_AT_EARLY, WILL_BE_AT_MEDIUM);
                break;
            case WILL_BE_AT_MEDIUM:
                setWillBeAt(c, WILL_BE_AT_MEDIUM, WILL_BE_AT_LATE);
                break;
            case WILL_BE_AT_LATE: {
                //until 4am next day
                setWillBeAt(c, WILL_BE_AT_LATE, WILL_BE_AT_LATE_END);
                // The helper leaves the end at 04:00 on the start day, which is before the start.
                // Re-reading that end and adding one day moves it to the next day, so a start on
                // day 100 at 22:00 gets an end on day 101 at 04:00.
                c.setTime(willBeAtTimeTill);
                int day = c.get(Calendar.DAY_OF_YEAR);
                // Calendar is lenient by default, so adding one day to the last day of the year
                // rolls over into January of the next year.
                c.set(Calendar.DAY_OF_YEAR, day + 1);
                willBeAtTimeTill = c.getTime();
            }
            break;
        }
    }

    /**
     * Both timestamps come from the same Calendar, so the end keeps the start's calendar day and
     * differs only in its hour. Minutes, seconds and milliseconds are zeroed, so the start falls
     * exactly on the hour.
     */
    private void setWillBeAt(final Calendar c, final int hourStart, final int hourEnd) {
        c.set(Calendar.HOUR_OF_DAY, hourStart);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        willBeAtTime = c.getTime();

        c.set(Calendar.HOUR_OF_DAY, hourEnd);
        willBeAtTimeTill = c.getTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hometown);
        dest.writeString(this.country);
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeString(studio == null ? null : studio._id);
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeInt(lookingFor == null ? -1 : lookingFor.ordinal());
        dest.writeString(atPoi);
        dest.writeString(willBeAtPoi);
        dest.writeLong(willBeAtTime == null ? -1 : willBeAtTime.getTime());
        dest.writeLong(vacationStart == null ? -1 : vacationStart.getTime());
        dest.writeLong(vacationEnd == null ? -1 : vacationEnd.getTime());
        // The workout is written as a nested Parcelable, so the Workout class must itself be
        // Parcelable.
        dest.writeParcelable(this.workout, 0);
        dest.writeString(aboutMe);
        dest.writeInt(genderPreference == null ? -1 : genderPreference.ordinal());
    }

    public UserSettings() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel writes them. Each ordinal indexes
     * values() of the current enum, so reordering enum constants changes what is read back.
     */
    protected UserSettings(Parcel in) {
        this.hometown = in.readString();
        this.country = in.readString();
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        String s = in.readString();
        // The studio rebuilt here carries only its id, because that is all that was parceled.
        this.studio = s == null ? null : new BaseIdModel(s);
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : UserStatus.values()[tmpStatus];
        int tmpLookingFor = in.readInt();
        this.lookingFor = tmpLookingFor == -1 ? null : LookingFor.values()[tmpLookingFor];
        this.atPoi = in.readString();
        this.willBeAtPoi = in.readString();
        long tmpWillBeAtTime = in.readLong();
        this.willBeAtTime = tmpWillBeAtTime == -1 ? null : new Date(tmpWillBeAtTime);
        long tmpVacationStart = in.readLong();
        this.vacationStart = tmpVacationStart == -1 ? null : new Date(tmpVacationStart);
        long tmpVacationEnd = in.readLong();
        this.vacationEnd = tmpVacationEnd == -1 ? null : new Date(tmpVacationEnd);
        // Passing Workout's class loader lets the parcel create the nested Workout object.
        this.workout = in.readParcelable(Workout.class.getClassLoader());
        this.aboutMe = in.readString();
        int tmpGenderPreference = in.readInt();
        this.genderPreference = tmpGenderPreference == -1 ? null : GenderPreference.values()[tmpGenderPreference];
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public UserStatus getStatus() {
        return status;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }

    public LookingFor getLookingFor() {
        return lookingFor;
    }

    public void setLookingFor(LookingFor lookingFor) {
        this.lookingFor = lookingFor;
    }

    public String getAtPoi() {
        return atPoi;
    }

    public void setAtPoi(String atPoi) {
        this.atPoi = atPoi;
    }

    public String getWillBeAtPoi() {
        return willBeAtPoi;
    }

    public void setWillBeAtPoi(String willBeAtPoi) {
        this.willBeAtPoi = willBeAtPoi;
    }

    public Date getWillBeAtTime() {
        return willBeAtTime;
    }

    public Date getWillBeAtTimeTill() {
        return willBeAtTimeTill;
    }

    public Date getVacationStart() {
        return vacationStart;
    }

    public void setVacationStart(Date vacationStart) {
        this.vacationStart = vacationStart;
    }

    public Date getVacationEnd() {
        return vacationEnd;
    }

    public void setVacationEnd(Date vacationEnd) {
        this.vacationEnd = vacationEnd;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    /**
     * The value sent in JSON is the lowercase constant name, and getSettingsValue returns that
     * same string. getValue returns the string resource id of the display title rather than the
     * settings value.
     */
    public enum GenderPreference implements TitleValue {
        @SerializedName("male")
        male(R.string.gender_male, "male"),
        @SerializedName("female")
        female(R.string.gender_female, "female"),
        @SerializedName("both")
        both(R.string.gender_both, "both");

        private int descriptionResId;
        private String settingsValue;

        GenderPreference(int descriptionResId, String settingsValue) {
            this.descriptionResId = descriptionResId;
            this.settingsValue = settingsValue;
        }

        public String getSettingsValue() {
            return settingsValue;
        }

        @Override
        public int getValue() {
            return descriptionResId;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(descriptionResId);
        }
    }

    /**
     * The JSON value is the number as a string, from "5" to "100". getDistanceValue returns that
     * number as a double, for example 25.0 for km_25, while getValue returns the title's string
     * resource id.
     */
    public enum Distance implements TitleValue {
        @SerializedName("5")
        km_5(R.string.km_5, 5),
        @SerializedName("10")
        km_10(R.string.km_10, 10),
        @SerializedName("25")
        km_25(R.string.km_25, 25),
        @SerializedName("50")
        km_50(R.string.km_50, 50),
        @SerializedName("100")
        km_100(R.string.km_100, 100);

        private final int descriptionResId;
        private final int distanceValue;

        Distance(int descriptionResId, int distanceValue) {
            this.descriptionResId = descriptionResId;
            this.distanceValue = distanceValue;
        }

        @Override
        public int getValue() {
            return descriptionResId;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(descriptionResId);
        }

        public double getDistanceValue() {
            return distanceValue;
        }
    }

    /**
     * Used by Android to rebuild a UserSettings through the protected Parcel constructor.
     */
    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel source) {
            return new UserSettings(source);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };

}
