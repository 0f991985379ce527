/*
 * Wraps a PoiSimple so Android can pass it through a Parcel, writing and reading its city, id and
 * title fields in that fixed order. An IdentityCollection maps each instance to an integer handle.
 * write sends the handle first and sends the fields only the first time an instance is seen. read
 * uses the handle to return an instance already built in the same pass.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoiSimple$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.PoiSimple> {

  private de.lorletec.core.db.model.PoiSimple poiSimple;

  public PoiSimple$$Parcelable(de.lorletec.core.db.model.PoiSimple wrappedPoiSimple) {
    poiSimple = wrappedPoiSimple;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(poiSimple, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.db.model.PoiSimple source, Parcel parcel, int i, IdentityCollection identityMap) {
    // -1 means this instance has not yet been written in this pass.
    int handle = identityMap.getKey(source);
    if (handle != -1) {
      // Already written, so only its handle is sent.
      parcel.writeInt(handle);
    } else {
      // The field order here must match the reads in read below.
      parcel.writeInt(identityMap.put(source));
      parcel.writeString(source.city);
      parcel.writeString(source.id);
      parcel.writeString(source.title);
    }
  }

  public de.lorletec.core.db.model.PoiSimple getParcel() {
    return poiSimple;
  }

  public static final Creator<PoiSimple$$Parcelable> CREATOR = new Creator<PoiSimple$$Parcelable>() {
      public PoiSimple$$Parcelable createFromParcel(Parcel parcel) {
        return new PoiSimple$$Parcelable(read(parcel, new IdentityCollection()));
      }

      public PoiSimple$$Parcelable[] newArray(int size) {
        return new PoiSimple$$Parcelable[size];
      }
    };

  public static de.lorletec.core.db.model.PoiSimple read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    // A known handle returns the existing object; a handle that is still only reserved is being
    // built, which signals a cycle.
    if (identityMap.containsKey(handle)) {
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.db.model.PoiSimple) identityMap.get(handle);
    }
    // Reserves a slot and registers the new object before its fields are read, so a nested
    // reference could find it.
    int assignedIndex = identityMap.reserve();
    de.lorletec.core.db.model.PoiSimple result = new de.lorletec.core.db.model.PoiSimple();
    identityMap.put(assignedIndex, result);
    result.city = parcel.readString();
    result.id = parcel.readString();
    result.title = parcel.readString();
    identityMap.put(handle, result);
    return result;
  }
}
