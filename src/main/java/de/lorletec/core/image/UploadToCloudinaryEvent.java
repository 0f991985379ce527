/*
 * Carries the outcome of one Cloudinary upload: either the url, public id, origin, resource type
 * and pixel size of the uploaded asset, or a throwable, each tagged with the event id. It is
 * Parcelable so it can be passed between Android components. The Object-typed constructor takes
 * values straight from the upload response map and casts them, while ofError builds the failure
 * form with every result field null. writeToParcel and the Parcel constructor must write and read
 * the fields in the same order.
 */
package de.lorletec.core.image;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.event.BaseJobEvent;

public class UploadToCloudinaryEvent extends BaseJobEvent implements Parcelable {

    public static final Creator<UploadToCloudinaryEvent> CREATOR = new Creator<UploadToCloudinaryEvent>() {
        @Override
        public UploadToCloudinaryEvent createFromParcel(Parcel source) {
            return new UploadToCloudinaryEvent(source);
        }

        @Override
        public UploadToCloudinaryEvent[] newArray(int size) {
            return new UploadToCloudinaryEvent[size];
        }
    };
    public final String url;
    public final String publicId;
    public final String origin;
    public final String resourceType;
    /**
     * These stay 0 when no size is given, as in error events, and 0 is also what gets parcelled
     * then.
     */
    public int width, height;

    /**
     * Is built by upload service when cloudinary is used to upload the image
     */
    private UploadToCloudinaryEvent(Object url, Object publicId, Object origin, Object width, Object height, String resourceType, Throwable throwable, String eventId) {
        super(throwable, eventId, "");
        this.resourceType = resourceType;
        this.publicId = (String) publicId;
        this.origin = (String) origin;
        this.url = (String) url;
        // Both assignments are guarded on height, and the casts expect the response map to hold
        // boxed Integer values.
        if (height != null) this.width = (Integer) width;
        if (height != null) this.height = (Integer) height;
    }

    public UploadToCloudinaryEvent(Object url, Object publicId, Object origin, Object width, Object height, String resourceType, String eventId) {
        this(url, publicId, origin, width, height, resourceType, null, eventId);
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. throwable and eventId are
     * assigned after the base constructor, which here receives only an empty string.
     */
    protected UploadToCloudinaryEvent(Parcel in) {
        super("");
        this.url = in.readString();
        this.publicId = in.readString();
        this.origin = in.readString();
        resourceType = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.throwable = (Throwable) in.readSerializable();
        eventId = in.readString();
    }

    public static UploadToCloudinaryEvent ofError(Throwable throwable, String eventId) {
        return new UploadToCloudinaryEvent(null, null, null, null, null, null, throwable, eventId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.publicId);
        dest.writeString(this.origin);
        dest.writeString(resourceType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeSerializable(throwable);
        dest.writeString(eventId);
    }

    public String getPublicId() {
        return publicId;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public String getResourceType() {
        return this.resourceType;
    }
}
