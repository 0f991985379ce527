/*
 * Describes one carousel entry that wraps a Routine and an optional RoutineReminder, mapped from
 * JSON by Gson. The type string decides whether the entry is treated as a routine or as a
 * reminder. That choice drives which title and which image lookup on Routine are used.
 * getAndSetThumbUrl and getRemind change the objects they return data from.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.images.ImageSize;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineCarousel {

    public static final String TYPE_ROUTINE = "routine";

    @SerializedName("_id")
    public String id;

    @SerializedName("routine")
    public Routine routine;

    @SerializedName("remind")
    public RoutineReminder remind;

    @SerializedName("created")
    public Date created;

    /**
     * {@value #TYPE_ROUTINE} for routines, anything else is a reminder
     */
    @SerializedName("type")
    public String type;

    @SerializedName("day")
    public int day;


    /**
     * is routine or reminder?
     */
    public boolean isRoutine() {
        // Only the exact string "routine" counts; a null or any other type is treated as a
        // reminder.
        return TYPE_ROUTINE.equals(type);
    }

    /**
     * Returns null when type or routine is missing. Otherwise it returns the plain title for
     * routines and reminder_title for reminders.
     */
    public String getTitle() {
        return type != null && routine != null ?
            (isRoutine() ? routine.title : routine.reminder_title) :
            null;
    }

    /**
     * resolves the thumb url and stores it as the routine's listThumb
     */
    public String getAndSetThumbUrl(ImageSize size) {
        // Has a side effect: it overwrites routine.listThumb with the resolved URL, which
        // Routine's parcel wrapper then carries along.
        if (type != null && routine != null) {
            routine.listThumb = getThumbUrl(size);
            return routine.listThumb;
        }
        return null;
    }


    /**
     * Routines use getImageUrl with the given size. Reminders use getReminderThumbUrl, which
     * passes a null size to the media container.
     */
    public String getThumbUrl(ImageSize size) {
        if (type != null && routine != null) {
            return isRoutine() ? routine.getImageUrl(size) : routine.getReminderThumbUrl(size);
        }
        return null;
    }

    public RoutineReminder getRemind() {
        if (remind == null) {
            return null;
        }
        // The first call with no references creates them and points them at this carousel's
        // routine. Later calls return the same linked object.
        if (remind.references == null) {
            // link the routine when the reminder has no references
            remind.references = new RoutineReminderReferences();
            remind.references.routine = routine;
        }
        return remind;
    }

}
