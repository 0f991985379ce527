/*
 * Holds an event shown on a profile, with its time range, texts and media, in a Parceler-annotated
 * class that ProfileEvent$$Parcelable can parcel.
 */
package de.lorletec.core.model.user;

import de.lorletec.core.model.media.MediaContainer;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class ProfileEvent {
    public Date event_start;
    public Date event_end;
    public String body_str;
    public String name;
    public String id;
    public MediaContainer media;

    //region parceler
    public ProfileEvent() {
    }

    /**
     * Shallow copy: the new event shares the same Date and MediaContainer objects, so changing
     * them through one event affects the other.
     */
    public ProfileEvent(final ProfileEvent e) {
        id = e.id;
        name = e.name;
        body_str = e.body_str;
        event_start = e.event_start;
        event_end = e.event_end;
        media = e.media;
    }
    //endregion

    public String getPhoto() {
        // Returns null when there is no media or no photo.
        if (media == null || media.getPhoto() == null)
            return null;
        return media.getPhoto().getImageUrl();
    }
}
