/*
 * Wraps a MediaRequest as an Android Parcelable so it can be put into a Parcel and rebuilt from
 * one, writing and reading its fields in a single fixed order. CREATOR and writeToParcel each
 * start a fresh IdentityCollection and hand off to the static read and write. Other wrappers call
 * read and write with a shared collection, so an instance reached twice is written in full once
 * and after that only as its identity number. write and read must stay in step field by field: any
 * reordering or added field has to be mirrored in both.
 */
package de.lorletec.core.model.media.upload;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaRequest$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.media.upload.MediaRequest> {

/**
 * Android calls this to rebuild the wrapper; each top-level read gets its own IdentityCollection.
 */
public static final Parcelable.Creator<MediaRequest$$Parcelable> CREATOR = new Parcelable.Creator<MediaRequest$$Parcelable>() {
@Override
public MediaRequest$$Parcelable createFromParcel(android.os.Parcel parcel) {
return new MediaRequest$$Parcelable(MediaRequest$$Parcelable.read(parcel, new IdentityCollection()));
}

@Override
public MediaRequest$$Parcelable[] newArray(int size) {
return new MediaRequest$$Parcelable[size];
}
};
private de.lorletec.core.model.media.upload.MediaRequest mediaRequest;

public MediaRequest$$Parcelable(de.lorletec.core.model.media.upload.MediaRequest mediaRequest) {
this.mediaRequest = mediaRequest;
}

@Override
public de.lorletec.core.model.media.upload.MediaRequest getParcel() {
return mediaRequest;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
de.lorletec.core.model.media.upload.MediaRequest$$Parcelable.write(mediaRequest, parcel, flags, new IdentityCollection());
}

public static void write(de.lorletec.core.model.media.upload.MediaRequest mediaRequest, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
// getKey gives -1 when this instance has not yet been written into this collection; otherwise only
// its identity is written, as a back-reference.
int identity = identityMap.getKey(mediaRequest);
if (identity != -1) {
parcel.writeInt(identity);
} else {
// The new identity goes out before the fields so the reader can register the object before it
// reads them.
parcel.writeInt(identityMap.put(mediaRequest));
parcel.writeString(mediaRequest.cloudinaryName);
// A nullable Integer is written as a marker: -1 for null, or 1 followed by the value, e.g. width
// 640 gives 1, 640.
if (mediaRequest.width == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeInt(mediaRequest.width);
}
parcel.writeString(mediaRequest.description);
parcel.writeString(mediaRequest.mediaType);
parcel.writeString(mediaRequest.cloudinaryId);
parcel.writeString(mediaRequest.source);
parcel.writeString(mediaRequest.title);
// Length-prefixed array: -1 for null, 0 for an empty array, or n followed by n strings, e.g.
// {"a","b"} gives 2, "a", "b".
if (mediaRequest.tags == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(mediaRequest.tags.length);
for (String item : mediaRequest.tags) {
parcel.writeString(item);
}
}
if (mediaRequest.height == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeInt(mediaRequest.height);
}
}
}

public static de.lorletec.core.model.media.upload.MediaRequest read(android.os.Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// A known identity is either a finished object, which is returned as the shared instance, or a
// reserved slot still being built, which means a loop.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (de.lorletec.core.model.media.upload.MediaRequest) identityMap.get(identity);
}
int index;
java.lang.String[] strings;
// reserve a slot so that instance loops can be detected while reading
int reservation = identityMap.reserve();
// Built with the no-arg constructor and placed in the reserved slot before any field is read.
de.lorletec.core.model.media.upload.MediaRequest mediaRequest = new de.lorletec.core.model.media.upload.MediaRequest();
identityMap.put(reservation, mediaRequest);
mediaRequest.cloudinaryName = parcel.readString();
int widthFlag = parcel.readInt();
// A negative marker means null and no value follows; otherwise the next int is the width.
Integer widthValue = widthFlag < 0 ? null : parcel.readInt();
mediaRequest.width = widthValue;
mediaRequest.description = parcel.readString();
mediaRequest.mediaType = parcel.readString();
mediaRequest.cloudinaryId = parcel.readString();
mediaRequest.source = parcel.readString();
mediaRequest.title = parcel.readString();
int tagsLength = parcel.readInt();
// A negative length restores null, while 0 gives an empty array, so null and empty stay distinct
// across a round trip.
if (tagsLength < 0) {
strings = null;
} else {
strings = new String[tagsLength];
for (index = 0; index < tagsLength; ++index) {
strings[index] = parcel.readString();
}
}
mediaRequest.tags = strings;
int heightFlag = parcel.readInt();
Integer heightValue = heightFlag < 0 ? null : parcel.readInt();
mediaRequest.height = heightValue;
// Registers the finished object under the identity read from the stream, so later back-references
// in the same collection resolve to this instance.
identityMap.put(identity, mediaRequest);
return mediaRequest;
}

@Override
public int describeContents() {
return 0;
}
}
