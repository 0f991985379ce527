/*
 * MediaContainer groups the Media items that belong to one entity: a thumb, header and gallery
 * lists, a photo, a video, a target, a cover and a main media URL. It is filled by fromSimple from
 * an API model, by the static getMedia factories from plain URLs, or by Gson and setters. Its
 * getters pick one representative item through fixed fallback orders across these slots; some of
 * them write state back, since getThumb stores the first header as thumb and the video getters
 * change the returned video. It is also Parcelable, with the write and read orders kept in step.
 */
package de.lorletec.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.List;

public class MediaContainer implements Parcelable {

    private Media thumb;
    //header
    private List<Media> headers;
    //galerie
    private List<Media> images;
    /**
     * The videos, image, body_before, body_after, logo and advertisement fields are not parceled,
     * so they are null after unparceling.
     */
    public List<Media> videos;

    public Media photo;
    public Media video;

    public Media image;

    /**
     * Only carried through the Parcel; no method here reads it.
     */
    private String parent;
    private Media target;

    @SerializedName("source")
    private String mainMediaUrl;

    private Media cover;

    public Media body_before, body_after, logo, advertisement;

    /**
     * Only thumb, headers and video are copied from the API model; every other slot stays null.
     */
    public static MediaContainer fromSimple(MediaContainerSimple simple){
        if(simple == null){
            return null;
        }

        MediaContainer container = new MediaContainer();

        MediaSimple thumb = simple.thumb;
        if(thumb != null){
            container.thumb = Media.fromSimple(thumb);
        }

        List<MediaSimple> headers = simple.headers;
        if(headers != null){
            container.headers = Media.fromSimple(headers);
        }

        MediaSimple video = simple.video;
        if(video != null){
            container.video = Media.fromSimple(video);
        }

        return container;
    }

    public MediaContainer() {}

    /**
     * Leaves photo and target null.
     */
    public MediaContainer(Media thumb, List<Media> headers, List<Media> images) {
        this(thumb, headers, images, null, null);
    }

    public MediaContainer(Media thumb, List<Media> headers, List<Media> images, Media photo,
                          Media target) {
        this.thumb   = thumb;
        this.headers = headers;
        this.images  = images;
        this.photo   = photo;
        this.target  = target;
    }

    public Media getThumb() {
        // Lazily promotes the first header to thumb; once stored, later changes to headers no
        // longer affect what getThumb returns.
        if (thumb == null && headers != null && headers.size() > 0) {
            thumb = headers.get(0);
        }

        return thumb;
    }
    public List<Media> getHeaders() {
        return headers;
    }
    public List<Media> getImages() {
        return images;
    }
    public Media getTarget() {
        return target;
    }

    /**
     * Returns null for a null or empty URL; otherwise the URL becomes a Media set as thumb.
     */
    public static MediaContainer getMedia(String photoUrl) {
        if (!Empty.isStringEmpty(photoUrl)) {
            Media m = new Media();
            m.setImageUrl(photoUrl);

            return new MediaContainer(m, null, null);
        }

        return null;
    }

    /**
     * imageUrl becomes the thumb, thumbUrl the single header and headerUrl the single gallery
     * image; each empty argument leaves its slot null.
     */
    public static MediaContainer getMedia(String imageUrl, String thumbUrl, String headerUrl) {
        List<Media> images = null;
        Media m = null;

        if (!Empty.isStringEmpty(imageUrl)) {
            m = new Media();
            m.setImageUrl(imageUrl);
        }

        List<Media> headers = null;
        if (!Empty.isStringEmpty(thumbUrl)) {
            headers = new ArrayList<>(1);
            Media header = new Media();
            header.setImageUrl(thumbUrl);

            headers.add(header);
        }

        if (!Empty.isStringEmpty(headerUrl)) {
            images = new ArrayList<>(1);
            Media image = new Media();
            image.setImageUrl(headerUrl);

            images.add(image);
        }

        return new MediaContainer(m, headers, images);
    }

    /**
     * Prefers the first header and falls back to thumb, which may be null; getThumbOrHeaderMedia
     * uses the reverse order.
     */
    public Media getHeaderOrThumbMedia() {
        if (Empty.isCollectionEmpty(headers)) {
            return thumb;
        } else {
            return headers.get(0);
        }
    }

    public Media getThumbOrHeaderMedia() {
        return thumb == null ? (Empty.isCollectionEmpty(headers) ? null : headers.get(0)) : thumb;
    }

    public Media getThumbOrPhoto() {
        // Falls back in the order thumb, first header, then photo.
        return thumb == null ? (!Empty.isCollectionEmpty(headers) ? headers.get(0) : photo) : thumb;
    }

    /**
     * Fallback order is thumb, photo, first header, video, cover; null only when all are missing.
     */
    public Media getThumbOrOtherMedia() {
        if(thumb != null){
            return thumb;
        } else if(photo != null){
            return photo;
        } else if(!Empty.isCollectionEmpty(headers)){
            return headers.get(0);
        } else if(video != null){
            // Changes the stored video so that later isVideo() checks and URL building treat it as
            // a video.
            video.setMediaType(MediaTypeEnum.VIDEO.mediaType);
            return video;
        } else if(cover != null){
            return cover;
        }

        return null;
    }

    public Media getThumbReal() {
        return thumb;
    }

    public Media getPhotoOrVideo(){
        if(photo != null){
            return photo;
        } else if(video != null){
            // Sets the transient flag on the stored video; mediaType is left unchanged, so
            // isVideo() still depends on it.
            video.isVideo = true;
            return video;
        }

        return null;
    }

    public void setHeaders(List<Media> headers) {
        this.headers = headers;
    }

    public void setImages(List<Media> images) {
        this.images = images;
    }

    public void setThumb(Media thumb) {
        this.thumb = thumb;
    }

    public void setTarget(Media target) {
        this.target = target;
    }

    public Media getPhoto() {
        return photo;
    }

    public void setPhoto(Media photo) {
        this.photo = photo;
    }

    public void setMainMediaUrl(String mainMediaUrl) {
        this.mainMediaUrl = mainMediaUrl;
    }

    public String getMainMediaUrl() {
        return mainMediaUrl;
    }

    public List<Media> getVideos() {
        return videos;
    }

    public void setVideos(List<Media> videos) {
        this.videos = videos;
    }

    public Media getCover() {
        return cover;
    }

    public void setCover(Media cover) {
        this.cover = cover;
    }

    public Media getVideo() {
        return video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field must be written in the order the Parcel constructor reads it; a null list is
     * written as a marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.thumb, flags);
        dest.writeTypedList(this.headers);
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.photo, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.parent);
        dest.writeParcelable(this.target, flags);
        dest.writeString(this.mainMediaUrl);
        dest.writeParcelable(this.cover, flags);
    }

    protected MediaContainer(Parcel in) {
        this.thumb = in.readParcelable(Media.class.getClassLoader());
        // Headers and images are rebuilt through Media.CREATOR, matching writeTypedList above.
        this.headers = in.createTypedArrayList(Media.CREATOR);
        this.images = in.createTypedArrayList(Media.CREATOR);
        this.photo = in.readParcelable(Media.class.getClassLoader());
        this.video = in.readParcelable(Media.class.getClassLoader());
        this.parent = in.readString();
        this.target = in.readParcelable(Media.class.getClassLoader());
        this.mainMediaUrl = in.readString();
        this.cover = in.readParcelable(Media.class.getClassLoader());
    }

    public static final Creator<MediaContainer> CREATOR = new Creator<MediaContainer>() {
        @Override
        public MediaContainer createFromParcel(Parcel source) {
            return new MediaContainer(source);
        }

        @Override
        public MediaContainer[] newArray(int size) {
            return new MediaContainer[size];
        }
    };
}
