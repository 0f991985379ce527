/*
 * Wraps a MediaUploadContainer as a Parcelable by writing its identity number and then its thumb,
 * photo and video requests through MediaRequest$$Parcelable, all with one shared
 * IdentityCollection. Because the collection is shared, a MediaRequest held in two slots is
 * written in full once, then only as its identity, and is read back as a single instance. The
 * nested writes and reads must keep the order thumb, photo, video.
 */
package de.lorletec.core.model.media.upload;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaUploadContainer$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.media.upload.MediaUploadContainer> {

public static final Parcelable.Creator<MediaUploadContainer$$Parcelable> CREATOR = new Parcelable.Creator<MediaUploadContainer$$Parcelable>() {
@Override
public MediaUploadContainer$$Parcelable createFromParcel(android.os.Parcel parcel) {
// Each top-level read starts a fresh collection that the nested request reads then share.
return new MediaUploadContainer$$Parcelable(MediaUploadContainer$$Parcelable.read(parcel, new IdentityCollection()));
}

@Override
public MediaUploadContainer$$Parcelable[] newArray(int size) {
return new MediaUploadContainer$$Parcelable[size];
}
};
private de.lorletec.core.model.media.upload.MediaUploadContainer mediaUploadContainer;

public MediaUploadContainer$$Parcelable(de.lorletec.core.model.media.upload.MediaUploadContainer mediaUploadContainer) {
this.mediaUploadContainer = mediaUploadContainer;
}

@Override
public de.lorletec.core.model.media.upload.MediaUploadContainer getParcel() {
return mediaUploadContainer;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
de.lorletec.core.model.media.upload.MediaUploadContainer$$Parcelable.write(mediaUploadContainer, parcel, flags, new IdentityCollection());
}

public static void write(de.lorletec.core.model.media.upload.MediaUploadContainer mediaUploadContainer, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(mediaUploadContainer);
// Already written in this collection, so only the identity number goes out.
if (identity != -1) {
parcel.writeInt(identity);
} else {
// The identity is written before the nested requests so the reader can register the container
// before reading them.
parcel.writeInt(identityMap.put(mediaUploadContainer));
MediaRequest$$Parcelable.write(mediaUploadContainer.thumb, parcel, flags, identityMap);
MediaRequest$$Parcelable.write(mediaUploadContainer.photo, parcel, flags, identityMap);
MediaRequest$$Parcelable.write(mediaUploadContainer.video, parcel, flags, identityMap);
}
}

public static de.lorletec.core.model.media.upload.MediaUploadContainer read(android.os.Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
if (identityMap.containsKey(identity)) {
// A reserved identity is a container still being read, so reaching it again is a loop.
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (de.lorletec.core.model.media.upload.MediaUploadContainer) identityMap.get(identity);
}
// reserve a slot so that instance loops can be detected while reading
int reservation = identityMap.reserve();
de.lorletec.core.model.media.upload.MediaUploadContainer mediaUploadContainer = new de.lorletec.core.model.media.upload.MediaUploadContainer();
// Registered in the reserved slot before its nested requests are read.
identityMap.put(reservation, mediaUploadContainer);
// Must follow the write order exactly: thumb, photo, video.
mediaUploadContainer.thumb = MediaRequest$$Parcelable.read(parcel, identityMap);
mediaUploadContainer.photo = MediaRequest$$Parcelable.read(parcel, identityMap);
mediaUploadContainer.video = MediaRequest$$Parcelable.read(parcel, identityMap);
// Stored under the stream identity so later references to this container resolve to the same
// instance.
identityMap.put(identity, mediaUploadContainer);
return mediaUploadContainer;
}

@Override
public int describeContents() {
return 0;
}
}
