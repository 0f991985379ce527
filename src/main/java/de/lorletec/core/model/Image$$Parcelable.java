/*
 * Wraps an Image so it can be passed through an Android Parcel. write emits an identity int and
 * then, for an instance not seen before in the current pass, every field in a fixed order; read
 * consumes the same sequence to rebuild the object. An IdentityCollection is threaded through one
 * write or read pass so that an Image already handled is written as just its identity and read
 * back as the same object. CREATOR and writeToParcel each start a fresh collection, so this
 * sharing only applies within a single pass.
 */
package de.lorletec.core.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;

import java.io.File;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Image$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.Image>
{

    private de.lorletec.core.model.Image image$$0;
    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to read
     * with an empty identity collection.
     */
    public final static Parcelable.Creator<Image$$Parcelable> CREATOR = new Creator<Image$$Parcelable>() {


        public Image$$Parcelable createFromParcel(Parcel parcel) {
            return new Image$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Image$$Parcelable[] newArray(int size) {
            return new Image$$Parcelable[size] ;
        }

    }
    ;

    public Image$$Parcelable(de.lorletec.core.model.Image image$$0) {
        this.image$$0 = image$$0;
    }

    @SuppressWarnings("unchecked")
    public int describeContents() {
        return  0 ;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel parcel, int flags) {
        write(image$$0, parcel, flags, new IdentityCollection());
    }

    public de.lorletec.core.model.Image getParcel() {
        return image$$0;
    }

    @SuppressWarnings("unchecked")
    public static de.lorletec.core.model.Image read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.core.model.Image) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        de.lorletec.core.model.Image image = new de.lorletec.core.model.Image();
        identityMap.put(key, image);
        image.previewUrl = parcel.readString();
        image.ownerAvatar = parcel.readString();
        // Booleans travel as ints, and any value other than 1 reads back as false.
        image.deleteFileAfterUpload = (parcel.readInt() == 1);
        image.description = parcel.readString();
        image.likeCount = parcel.readInt();
        image.ownerId = parcel.readString();
        String veryVerySpecificVariableName = parcel.readString();
        // Enums are stored by name(), and a null string stands for a null field. Enum.valueOf
        // throws IllegalArgumentException if the name no longer matches a constant, for example
        // after a rename.
        image.type = ((veryVerySpecificVariableName == null) ? null : ((ObjectType) Enum.valueOf(ObjectType.class, veryVerySpecificVariableName)));
        image.isYoutube = (parcel.readInt() == 1);
        image.shareCount = parcel.readInt();
        // The File goes through Java serialization, paired with writeSerializable in write.
        image.file = ((File)parcel.readSerializable());
        image.rateCount = parcel.readInt();
        image.ownerName = parcel.readString();
        image.cloudinaryName = parcel.readString();
        image.logo = parcel.readString();
        image.id = parcel.readString();
        image.thumbUrl = parcel.readString();
        image.height = parcel.readInt();
        image.jpegOrientation = parcel.readInt();
        image.watermark = parcel.readString();
        image.targetId = parcel.readString();
        image.previewCacheH = parcel.readInt();
        image.created = parcel.readString();
        image.isRated = (parcel.readInt() == 1);
        image.filePath = parcel.readString();
        image.onClickUrl = parcel.readString();
        image.isLiked = (parcel.readInt() == 1);
        image.isVideo = (parcel.readInt() == 1);
        String veryVerySpecificVariableName_2 = parcel.readString();
        image.mediaUploadType = ((veryVerySpecificVariableName_2 == null) ? null : ((MediaUploadTypeEnum) Enum.valueOf(MediaUploadTypeEnum.class, veryVerySpecificVariableName_2)));
        // Uses this class's loader to find the Uri Parcelable written by writeParcelable in write.
        image.uri = ((Uri) parcel.readParcelable((Image$$Parcelable.class.getClassLoader())));
        image.url = parcel.readString();
        image.commentCount = parcel.readInt();
        image.typeInt = parcel.readInt();
        image.previewCacheW = parcel.readInt();
        image.width = parcel.readInt();
        image.disableLike = (parcel.readInt() == 1);
        image.socialDataLoaded = (parcel.readInt() == 1);
        image.disableSocial = (parcel.readInt() == 1);
        image.cloudinaryId = parcel.readString();
        image.isShared = (parcel.readInt() == 1);
        // Registers the finished object under the identity read from the stream, so later
        // occurrences of that identity in this pass return this same object.
        identityMap.put(identity, image);
        return image;
    }

    @SuppressWarnings("unchecked")
    public static void write(de.lorletec.core.model.Image image, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(image);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(image));
            parcel.writeString(image.previewUrl);
            parcel.writeString(image.ownerAvatar);
            parcel.writeInt(((image.deleteFileAfterUpload) ? 1 : 0));
            parcel.writeString(image.description);
            parcel.writeInt(image.likeCount);
            parcel.writeString(image.ownerId);
            // Null enums are written as a null string, which read maps back to null.
            parcel.writeString(((image.type == null) ? null : image.type.name()));
            parcel.writeInt(((image.isYoutube) ? 1 : 0));
            parcel.writeInt(image.shareCount);
            parcel.writeSerializable(image.file);
            parcel.writeInt(image.rateCount);
            parcel.writeString(image.ownerName);
            parcel.writeString(image.cloudinaryName);
            parcel.writeString(image.logo);
            parcel.writeString(image.id);
            parcel.writeString(image.thumbUrl);
            parcel.writeInt(image.height);
            parcel.writeInt(image.jpegOrientation);
            parcel.writeString(image.watermark);
            parcel.writeString(image.targetId);
            parcel.writeInt(image.previewCacheH);
            parcel.writeString(image.created);
            parcel.writeInt(((image.isRated) ? 1 : 0));
            parcel.writeString(image.filePath);
            parcel.writeString(image.onClickUrl);
            parcel.writeInt(((image.isLiked) ? 1 : 0));
            parcel.writeInt(((image.isVideo) ? 1 : 0));
            parcel.writeString(((image.mediaUploadType == null) ? null : image.mediaUploadType.name()));
            parcel.writeParcelable(image.uri, flags);
            parcel.writeString(image.url);
            parcel.writeInt(image.commentCount);
            parcel.writeInt(image.typeInt);
            parcel.writeInt(image.previewCacheW);
            parcel.writeInt(image.width);
            parcel.writeInt(((image.disableLike) ? 1 : 0));
            parcel.writeInt(((image.socialDataLoaded) ? 1 : 0));
            parcel.writeInt(((image.disableSocial) ? 1 : 0));
            parcel.writeString(image.cloudinaryId);
            parcel.writeInt(((image.isShared) ? 1 : 0));
        }
    }

}
