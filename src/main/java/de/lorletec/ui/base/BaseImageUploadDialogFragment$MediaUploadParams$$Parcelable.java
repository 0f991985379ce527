/*
 * Writes a MediaUploadParams into an Android Parcel and rebuilds it from one, using an
 * IdentityCollection so an object already written in the same operation is written only as its
 * key. write and read must keep the same field order: identity key, eventId, image count and
 * images, watermark, videoType, showImages, primaryColor, type, parentId, showVideo, logo, id,
 * allowMultipleItems, tag, secondaryColor. Enums travel as their name strings and booleans as 1 or
 * 0. CREATOR and writeToParcel wrap the static methods, each with a fresh IdentityCollection.
 */
package de.lorletec.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.Image;
import de.lorletec.core.model.Image$$Parcelable;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.service.VideoUploadService.VideoUploadTypeEnum;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable implements Parcelable, ParcelWrapper<BaseImageUploadDialogFragment.MediaUploadParams> {

    private BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams;

    public static final Parcelable.Creator<BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable> CREATOR = new Parcelable.Creator<BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable>() {

        @Override
        public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable[] newArray(int size) {
            return new BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable[size];
        }

    };

    public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable(BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams) {
        this.mediaUploadParams = mediaUploadParams;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaUploadParams, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseImageUploadDialogFragment.MediaUploadParams params, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means these params were not yet written with this collection; any other value is
        // written alone, and the reader returns the instance it already built for that key.
        int identity = identityCollection.getKey(params);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new key, which is written first so that read registers the rebuilt
            // object under the same key.
            parcel.writeInt(identityCollection.put(params));
            parcel.writeString(params.eventId);
            if (params.images == null) {
                // -1 marks a null list, distinct from an empty list, which writes a count of 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(params.images.size());
                for (Image image : params.images) {
                    Image$$Parcelable.write(image, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(params.watermark);
            // A null enum is written as a null string, and read turns a null string back into
            // null.
            parcel.writeString(params.videoType != null ? params.videoType.name() : null);
            parcel.writeInt(params.showImages ? 1 : 0);
            parcel.writeInt(params.primaryColor);
            parcel.writeString(params.type != null ? params.type.name() : null);
            parcel.writeString(params.parentId);
            parcel.writeInt(params.showVideo ? 1 : 0);
            parcel.writeString(params.logo);
            parcel.writeString(params.id);
            parcel.writeInt(params.allowMultipleItems ? 1 : 0);
            parcel.writeString(params.tag);
            parcel.writeInt(params.secondaryColor);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseImageUploadDialogFragment.MediaUploadParams getParcel() {
        return mediaUploadParams;
    }

    public static BaseImageUploadDialogFragment.MediaUploadParams read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key returns the earlier instance, but a key that is only reserved belongs to an
        // object still being read, so returning it would mean a loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseImageUploadDialogFragment.MediaUploadParams) identityCollection.get(identity);
        }
        // The new object is stored under a reserved slot before the nested images are read, so an
        // image referring back to these params resolves to this instance.
        int reservation = identityCollection.reserve();
        BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();
        identityCollection.put(reservation, params);
        params.eventId = parcel.readString();
        int size = parcel.readInt();
        // Any negative count, such as the -1 written for a null list, restores null.
        if (size < 0) {
            params.images = null;
        } else {
            ArrayList<Image> images = new ArrayList<Image>(size);
            for (int i = 0; i < size; i++) {
                images.add(Image$$Parcelable.read(parcel, identityCollection));
            }
            params.images = images;
        }
        params.watermark = parcel.readString();
        String videoTypeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the name matches no constant of the
        // enum.
        params.videoType = videoTypeName == null ? null : (VideoUploadTypeEnum) Enum.valueOf(VideoUploadTypeEnum.class, videoTypeName);
        params.showImages = parcel.readInt() == 1;
        params.primaryColor = parcel.readInt();
        String typeName = parcel.readString();
        params.type = typeName == null ? null : (PhotoUploadTypeEnum) Enum.valueOf(PhotoUploadTypeEnum.class, typeName);
        params.parentId = parcel.readString();
        params.showVideo = parcel.readInt() == 1;
        params.logo = parcel.readString();
        params.id = parcel.readString();
        params.allowMultipleItems = parcel.readInt() == 1;
        params.tag = parcel.readString();
        params.secondaryColor = parcel.readInt();
        BaseImageUploadDialogFragment.MediaUploadParams result = params;
        // Registers the result under the key read from the parcel, so later references with that
        // key return this object.
        identityCollection.put(identity, result);
        return result;
    }

}
