/*
 * A photo mission model built on BaseModel and made Parcelable by a protected constructor that
 * reads fields in the same order writeToParcel writes them, after the superclass's own part.
 * getSafeMedia lazily creates and keeps an empty MediaContainer. allowLike compares end with the
 * current time. copy_to_projects and detailPageAllowed are not parceled, so after a round trip
 * they are null and false.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Date;
import java.util.List;

public class Photomission extends BaseModel {

	private String title;
	private java.util.Date start;
	private java.util.Date end;
	private String prize;
	/**
	 * Gson reads and writes this field under the JSON key "desc".
	 */
	@SerializedName("desc")
	private String description;
	private MediaContainer media;
	private List<UserActivity> attends;
	private List<Profile>members;
	/**
	 * Gson maps this field to the JSON key "order_number".
	 */
	@SerializedName("order_number")
	private int orderNumber;
	private boolean isOpen;
	public String sub_project;
	public boolean is_video_allowed;
	public boolean is_image_allowed;
	public List<String> copy_to_projects;
	public boolean detailPageAllowed;


	public Photomission() {
		super();
	}

    /**
     * The created container is stored, so later getMedia calls also return it instead of null.
     */
    public MediaContainer getSafeMedia() {
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    /**
     * super(in) must run first to consume BaseModel's part of the parcel. The reads below must
     * mirror writeToParcel one for one.
     */
    protected Photomission(Parcel in) {
		super(in);
		title = in.readString();
		// Dates travel as Serializable objects, so a null date round-trips as null.
		start = (java.util.Date) in.readSerializable();
		end = (java.util.Date) in.readSerializable();
		prize = in.readString();
		description = in.readString();
		media = in.readParcelable(MediaContainer.class.getClassLoader());
		// A null list written by writeTypedList comes back as null here.
		attends = in.createTypedArrayList(UserActivity.CREATOR);
		members =  in.createTypedArrayList(Profile.CREATOR);
		orderNumber = in.readInt();
		// Booleans are stored as single bytes, and any nonzero byte reads as true.
		isOpen = in.readByte() != 0;
		is_video_allowed = in.readByte() != 0;
		is_image_allowed = in.readByte() != 0;
		sub_project = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(title);
		dest.writeSerializable(start);
		dest.writeSerializable(end);
		dest.writeString(prize);
		dest.writeString(description);
		dest.writeParcelable(media, flags);
		dest.writeTypedList(attends);
		dest.writeTypedList(members);
		dest.writeInt(orderNumber);
		dest.writeByte((byte) (isOpen ? 1 : 0));
		dest.writeByte((byte) (is_video_allowed ? 1 : 0));
		dest.writeByte((byte) (is_image_allowed ? 1 : 0));
		dest.writeString(sub_project);
	}

	public boolean allowLike() {
		// True when there is no end date or it has not yet passed. An end one hour ago gives
		// false, while an end exactly equal to now gives true because before is strict.
		return(end == null || !end.before(new Date()));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Photomission> CREATOR = new Creator<Photomission>() {
		@Override
		public Photomission createFromParcel(Parcel in) {
			return new Photomission(in);
		}

		@Override
		public Photomission[] newArray(int size) {
			return new Photomission[size];
		}
	};

	public List<UserActivity> getAttends() {
		return attends;
	}

	public String getDescription() {
		return description;
	}

	public java.util.Date getEnd() {
		return end;
	}

	public MediaContainer getMedia() {
		return media;
	}

	public List<Profile> getMembers() {
		return members;
	}

	public int getOrderNumber() {
		return orderNumber;
	}

	public String getPrize() {
		return prize;
	}

	public java.util.Date getStart() {
		return start;
	}

	public String getTitle() {
		return title;
	}

    public boolean isOpen() {
        return isOpen;
    }

	public void setAttends(List<UserActivity> attends) {
		this.attends = attends;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnd(java.util.Date end) {
		this.end = end;
	}
	public void setMedia(MediaContainer media) {
		this.media = media;
	}
	public void setMembers(List<Profile> members) {
		this.members = members;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public void setOrderNumber(int orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setPrize(String prize) {
		this.prize = prize;
	}
	public void setStart(java.util.Date start) {
		this.start = start;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
