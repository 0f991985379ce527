/*
 * Holds the expanded objects behind a set of relations: media, activities, photo missions, news,
 * pois, profiles, activity tags and body scales, filled by Gson from JSON. As a Parcelable it
 * writes the first six lists as typed lists in a fixed order. The Parcel constructor reads them
 * back in that order, using each element type's CREATOR. activity_tags and body_scales are not
 * written, so they are null after a round trip.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class RelationsObjects
        implements Parcelable {
    private List<MediaContainer> media;
    private List<UserActivity> acts;
    /**
     * Gson reads this list from the JSON key events, not photomissions.
     */
    @SerializedName("events")
    private List<Photomission> photomissions;
    private List<News> news;
    private List<Poi> pois;
    private List<Profile> profiles;
    private List<CustomTag> activity_tags;
    /**
     * createFromParcel delegates to the protected constructor, which reads the lists back by
     * position.
     */
    public static final Parcelable.Creator<RelationsObjects> CREATOR = new Parcelable.Creator<RelationsObjects>() {
        @Override
        public RelationsObjects createFromParcel(Parcel source) {
            return new RelationsObjects(source);
        }

        @Override
        public RelationsObjects[] newArray(int size) {
            return new RelationsObjects[size];
        }
    };
    private List<Bodycheck> body_scales;

    public List<UserActivity> getActs() {
        return acts;
    }

    public void setActs(List<UserActivity> acts) {
        this.acts = acts;
    }

    public List<MediaContainer> getMedia() {
        return media;
    }

    public void setMedia(List<MediaContainer> media) {
        this.media = media;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public List<Photomission> getPhotomissions() {
        return photomissions;
    }

    public void setPhotomissions(List<Photomission> photomissions) {
        this.photomissions = photomissions;
    }

    public List<CustomTag> getActivity_tags() {
        return activity_tags;
    }

    public void setActivity_tags(List<CustomTag> activity_tags) {
        this.activity_tags = activity_tags;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public void setPois(List<Poi> pois) {
        this.pois = pois;
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.media);
        dest.writeTypedList(this.acts);
        dest.writeTypedList(this.photomissions);
        dest.writeTypedList(this.news);
        dest.writeTypedList(this.pois);
        dest.writeTypedList(this.profiles);
    }

    public RelationsObjects() {
    }

    /**
     * A list written as empty comes back as an empty ArrayList, and one written as null comes back
     * as null.
     */
    protected RelationsObjects(Parcel in) {
        this.media = in.createTypedArrayList(MediaContainer.CREATOR);
        this.acts = in.createTypedArrayList(UserActivity.CREATOR);
        this.photomissions = in.createTypedArrayList(Photomission.CREATOR);
        this.news = in.createTypedArrayList(News.CREATOR);
        this.pois = in.createTypedArrayList(Poi.CREATOR);
        this.profiles = in.createTypedArrayList(Profile.CREATOR);
    }
}
