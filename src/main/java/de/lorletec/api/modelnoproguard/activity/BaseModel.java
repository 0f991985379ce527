/*
 * Holds one activity item decoded from JSON by Gson through the SerializedName keys. It carries
 * the project, type, creation and update dates, the current user's like, rating and share state,
 * the counters, and the summary and detailed ratings. Getters smooth over missing values, turning
 * a null like count, rating or user rating into zeros. The model can be parcelled two ways,
 * through its own writeToParcel with the protected Parcel constructor or through
 * BaseModel$$Parcelable, and each writer must stay in step with its own reader.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.BaseIdModel;

import java.util.Date;

import org.parceler.Parcel;

@SuppressWarnings("WeakerAccess")
@Parcel
public class BaseModel extends BaseIdModel implements Parcelable {

    @SerializedName("project")
    protected String project;
    @SerializedName("created")
    public Date created;
    @SerializedName("updated")
    public Date updated;
    @SerializedName("type")
    protected String type;

    @SerializedName("isLiked")
    private boolean isLiked;
    @SerializedName("isRated")
    private boolean isRated;
    @SerializedName("isShared")
    private boolean isShared;
    @SerializedName("isSaved")
    public boolean isSaved;

    /**
     * Boxed so an absent JSON count stays null; getLikeCount maps that to 0, while
     * getLikeCountNullable exposes it.
     */
    @SerializedName("act_lke_count")
    private Integer likeCount;
    @SerializedName("act_share_count")
    private int shareCount;
    @SerializedName("act_cmn_count")
    private int commentCount;
    @SerializedName("act_rte_stat")
    public Rating rating;

    @SerializedName("userRating")
    private Float userRating;
    @SerializedName("act_rte_detailed")
    public RatingDetailed ratingDetailed;

    @Deprecated
    public Object source_object;

    public BaseModel() {
    }

    /**
     * Returns the later of created and updated, preferring created on a tie or when updated is
     * missing. For example, created 10:00 with updated 09:00 gives created, and created 10:00 with
     * updated 11:00 gives updated. When created is null, updated is returned as it is, possibly
     * null.
     */
    public Date getLatestDate() {
        if (created == null) {
            return updated;
        }
        if (updated == null || !updated.after(created)) {
            return created;
        }
        return updated;
    }

    public String getProject() {
        return project;
    }

    public Date getCreated() {
        return created;
    }

    public String getType() {
        return type;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public int getLikeCount() {
        if (likeCount == null) {
            return 0;
        }
        return likeCount;
    }

    public Integer getLikeCountNullable() {
        return likeCount;
    }

    public boolean isRated() {
        return isRated;
    }

    public int getShareCount() {
        return shareCount;
    }

    public boolean isShared() {
        return isShared;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * The float count is truncated, so a count of 3.9 reports 3; a missing rating counts as 0.
     */
    public int getRateCount() {
        return rating == null ? 0 : (int) rating.getCount();
    }

    public float getRatingAverage() {
        return rating == null ? 0.0f : rating.getAverage();
    }

    /**
     * A missing rating yields a new all-zero Rating that is not stored, so setting values on it
     * leaves this model unchanged.
     */
    public Rating getSafeRating() {
        return rating == null ? new Rating() : rating;
    }

    public Rating getRating() {
        return rating;
    }

    /**
     * Null is reported as 0.0f, so this getter cannot tell an unrated item from a rating of zero.
     */
    public Float getUserRating() {
        return userRating == null ? Float.valueOf(0.0f) : userRating;
    }

    public Date getUpdated() {
        return updated;
    }

    /**
     * The id lives in the _id field inherited from BaseIdModel, and setId writes that same field.
     */
    public String getId() {
        return _id;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setRated(boolean isRated) {
        this.isRated = isRated;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public void setUserRating(Float userRating) {
        this.userRating = userRating;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setId(String id) {
        _id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests only on the id, so two models with the same id but different counters or
        // dates are equal.
        return o instanceof BaseModel && getId().equals(((BaseModel) o).getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The order of writes here must match the Parcel constructor below, read for read.
        dest.writeString(this._id);
        dest.writeString(this.project);
        // Dates travel as epoch milliseconds, with -1 standing for null.
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        dest.writeString(this.type);
        dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShared ? (byte) 1 : (byte) 0);
        // A null like count is written as 0, so after this round trip getLikeCountNullable returns
        // 0 rather than null.
        dest.writeInt(this.likeCount == null ? 0 : this.likeCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentCount);
        // The rating goes through Rating's own Parcelable code and is read back through its
        // CREATOR.
        dest.writeParcelable(this.rating, flags);
        // writeValue tags the value with its type, so readValue returns null for a null userRating
        // and a Float otherwise.
        dest.writeValue(this.userRating);
    }

    /**
     * Reads exactly the sequence writeToParcel produced and turns the -1 date markers back into
     * null.
     */
    protected BaseModel(android.os.Parcel in) {
        this._id = in.readString();
        this.project = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.type = in.readString();
        this.isLiked = in.readByte() != 0;
        this.isRated = in.readByte() != 0;
        this.isShared = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.shareCount = in.readInt();
        this.commentCount = in.readInt();
        this.rating = in.readParcelable(Rating.class.getClassLoader());
        this.userRating = (Float) in.readValue(Float.class.getClassLoader());
    }
}
