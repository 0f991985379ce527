/*
 * Models a news or event item that Gson reads from JSON and that moves between Android components
 * as a Parcelable; _id, type, created and media are inherited. getDates turns whichever date data
 * is present into a list of sub-events: a sub-event list, a start/end interval, a single event
 * date or, failing those, the creation date. getDateStr formats either the list or the interval
 * through DateUtils. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, after the superclass's own fields.
 */
package de.lorletec.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.courses.HoursSchedule;
import de.lorletec.core.model.gyms.SubEvents;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Superclass fields are parcelled before this class's own; PhotoStream extends this class and
 * appends its parent after them.
 */
public class News extends BaseTitleMediaModel {
    @SerializedName("desc_str")
    private String description;
    @SerializedName("desc_html")
    private String descriptionHtml;
    private String[] sections;
    /**
     * Starts as an empty list, so getMembers is non-null when neither the JSON nor a parcel sets
     * it; the Parcel constructor replaces it with the unparcelled list.
     */
    private List<Profile> members = new ArrayList<>();

    @SerializedName("artists")
    private List<String> artists = new ArrayList<>();

    @SerializedName("desc_mobile")
    private MobileContent mobileContent;

    @SerializedName("poi")
    private String poiId;

    @SerializedName("references")
    private References references;

    public String refId;

    public ArrayList<String> tags;

    @SerializedName("event_price_str")
    public String eventPriceStr;

    public EventAddress event_address;

    /**
     * With a non-empty sub-event list, it formats those dates in numeric date-time form and passes
     * both builders through. Otherwise it formats the event interval in long date form, and this
     * method does not hand the builders on.
     */
    public String getDateStr(StringBuilder tempDate, StringBuilder tempTime) {
        if (!Empty.isEmpty(this.events)) {
            return DateUtils.formatEventDates(null, this, DateUtils.numericDateTimeFormat, tempDate, tempTime);
        } else {
            return DateUtils.formatEventInterval(this, DateUtils.longDateFormat);
        }
    }

    @SerializedName("hours_schedule")
    private HoursSchedule hoursSchedule;

    @SerializedName("event_date")
    private Date eventDate;

    @SerializedName("event_date_interval")
    private EventDateInterval eventDateInterval;

    public ArrayList<SubEvents> events;

    /**
     * Returns the stored list itself, not a copy, when it is non-empty, so changes by the caller
     * alter this News; otherwise it builds a fresh list from the first date source found.
     */
    public ArrayList<SubEvents> getDates() {
        if (!Empty.isEmpty(this.events)) {
            return this.events;
        }

        ArrayList<SubEvents> e = new ArrayList<SubEvents>();

        if (eventDateInterval != null) {
            // A distinct start and end give one entry spanning both. Date.equals compares
            // milliseconds, so a start and end both at 10:00 fall to the next branch and give a
            // start-only entry.
            if (eventDateInterval.getStart() != null && eventDateInterval.getEnd() != null && !eventDateInterval.getStart().equals(eventDateInterval.getEnd())) {
                final SubEvents item = new SubEvents(eventDateInterval.getStart(), eventDateInterval.getEnd(), eventPriceStr);
                e.add(item);
            } else if (eventDateInterval.getStart() != null) {
                final SubEvents item1 = new SubEvents(eventDateInterval.getStart(), null, eventPriceStr);
                e.add(item1);
            } else if (eventDateInterval.getEnd() != null) {
                final SubEvents item2 = new SubEvents(eventDateInterval.getEnd(), null, eventPriceStr);
                e.add(item2);
            }
        } else if (eventDate != null) {
            final SubEvents item3 = new SubEvents(eventDate, null, eventPriceStr);
            e.add(item3);
        } else {
            // created is inherited; this entry is the fallback when no date data exists.
            final SubEvents item4 = new SubEvents(this.created, null, eventPriceStr);
            e.add(item4);
        }

        return e;
    }

    public HoursSchedule getHoursSchedule() {
        return hoursSchedule;
    }

    public EventDateInterval getEventDateInterval() {
        return eventDateInterval;
    }

    public void setHoursSchedule(HoursSchedule hoursSchedule) {
        this.hoursSchedule = hoursSchedule;
    }

    public void setEventDateInterval(EventDateInterval eventDateInterval) {
        this.eventDateInterval = eventDateInterval;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date date) {
        eventDate = date;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public List<String> getArtists() {
        return artists;
    }

    public void setMobileContent(MobileContent mobileContent) {
        this.mobileContent = mobileContent;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }

    public PublishSettings getPublishSettings() {
        return publishSettings;
    }

    @SerializedName("publish_settings")
    private PublishSettings publishSettings;

    public MobileContent getMobileContent() {
        return mobileContent;
    }

    public String[] getSections() {
        return sections;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setSections(String[] sections) {
        this.sections = sections;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Only the first section is looked up by name; null is returned when Empty.isEmpty reports the
     * array empty.
     */
    public NewsSections getSectionType() {
        if (Empty.isEmpty(sections))
            return null;
        return NewsSections.getSectionByName(sections[0]);
    }

    public String getCategoryRefId() {
        if (this.references == null) {
            return null;
        }
        return references.getCategoryRefId();
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public References getReferences() {
        return references;
    }

    /**
     * A missing References gives a new empty one on each call, and it is not stored, so setting
     * values on it leaves this News unchanged.
     */
    public References getSafeReferences() {
        return getReferences() != null ? getReferences() : new References();
    }

    // set section
    public void setSection(String section) {
        // Allocates a one-slot array only when none exists; an existing array keeps its entries
        // past index 0 and only its first slot is overwritten.
        if (sections == null)
            sections = new String[1];
        sections[0] = section;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    @SerializedName("category")
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    @SerializedName("settings")
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }

    /**
     * Holds per-item flags from the "settings" key; the boolean is parcelled as a byte, 1 for true
     * and 0 for false.
     */
    public static class Settings implements Parcelable {
        @SerializedName("canHaveMemberUploads")
        boolean canHaveMemberUploads;

        public Settings() {
        }

        protected Settings(Parcel in) {
            this.canHaveMemberUploads = in.readByte() != 0;
        }

        public static final Creator<Settings> CREATOR = new Creator<Settings>() {
            @Override
            public Settings createFromParcel(Parcel in) {
                return new Settings(in);
            }

            @Override
            public Settings[] newArray(int size) {
                return new Settings[size];
            }
        };

        public boolean isCanHaveMemberUploads() {
            return canHaveMemberUploads;
        }

        public void setCanHaveMemberUploads(boolean canHaveMemberUploads) {
            this.canHaveMemberUploads = canHaveMemberUploads;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (canHaveMemberUploads ? 1 : 0));
        }
    }

    // ===== publish settings ========
    public static class PublishSettings implements Parcelable {
        /**
         * start and stop are kept as strings, begin and end as dates; the dates cross the parcel
         * as milliseconds, with -1 for null.
         */
        public String start;
        public String stop;
        public Date begin;
        public Date end;

        public PublishSettings() {
        }


        /**
         * Reads start, stop, begin and end in the order writeToParcel writes them.
         */
        protected PublishSettings(Parcel in) {
            start = in.readString();
            stop = in.readString();
            long t = in.readLong();
            begin = t == -1 ? null : new Date(t);
            t = in.readLong();
            end = t == -1 ? null : new Date(t);
        }

        public static final Creator<PublishSettings> CREATOR = new Creator<PublishSettings>() {
            @Override
            public PublishSettings createFromParcel(Parcel in) {
                return new PublishSettings(in);
            }

            @Override
            public PublishSettings[] newArray(int size) {
                return new PublishSettings[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(start);
            dest.writeString(stop);
            dest.writeLong(this.begin != null ? this.begin.getTime() : -1);
            dest.writeLong(this.end != null ? this.end.getTime() : -1);
        }
    }

    public News() {
    }

    /**
     * Wraps an ad banner as a feed item: type becomes "AD", and the media container holds a single
     * Media built from the banner, with its other two slots null.
     */
    public News(BannerModel bannerModel) {
        super.type = "AD";
        Media m = new Media(bannerModel);
        media = new MediaContainer(m, null, null);
    }


    /**
     * Copies by serializing to JSON and parsing back with the given Gson, so only fields that Gson
     * both writes and reads survive. Because the target is News.class, a PhotoStream clones into a
     * plain News without its parent.
     */
    public News clone(Gson m) {
        return m.fromJson(m.toJson(this), News.class);
    }


    @Override
    public boolean equals(Object o) {
        // Equality rests only on _id, which must be non-null on this object; a PhotoStream and a
        // News with the same id compare equal.
        if(o instanceof News){
            BaseIdModel model = (News)o;
            return (_id.equals(model._id));
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; every write below has a matching read at the same position in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        dest.writeString(this.descriptionHtml);
        dest.writeStringArray(this.sections);
        dest.writeTypedList(this.members);
        dest.writeString(this.poiId);
        dest.writeParcelable(this.mobileContent, flags);
        dest.writeParcelable(this.references, flags);
        // eventDate is written as epoch milliseconds, with -1 for null.
        dest.writeLong(this.eventDate != null ? this.eventDate.getTime() : -1);
        dest.writeParcelable(this.eventDateInterval, flags);
        dest.writeString(this.categoryId);
        // Fields not written here, such as artists, tags, events, eventPriceStr, hoursSchedule and
        // publishSettings, come back at their initial values after unparcelling.
        dest.writeParcelable(this.settings, flags);
    }

    protected News(Parcel in) {
        // super(in) consumes the base fields first, so this class's reads start where the base
        // writes end.
        super(in);
        this.description = in.readString();
        this.descriptionHtml = in.readString();
        this.sections = in.createStringArray();
        this.members = in.createTypedArrayList(Profile.CREATOR);
        this.poiId = in.readString();
        this.mobileContent = in.readParcelable(MobileContent.class.getClassLoader());
        this.references = in.readParcelable(References.class.getClassLoader());
        long tmpEventDate = in.readLong();
        this.eventDate = tmpEventDate == -1 ? null : new Date(tmpEventDate);
        this.eventDateInterval = in.readParcelable(EventDateInterval.class.getClassLoader());
        this.categoryId = in.readString();
        this.settings = in.readParcelable(Settings.class.getClassLoader());
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

}
