/*
 * Writes a RoutineCategory into an Android Parcel and rebuilds it. Each instance is tagged with an
 * IdentityCollection key, so a category seen twice in one parcel is written once and resolved by
 * key. The media container is delegated to its own wrapper with the same collection. write and
 * read list the fields in the same order, and any change must be made to both.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineCategory$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineCategory>
{

 private RoutineCategory routineCategory;
 public static final Parcelable.Creator<RoutineCategory$$Parcelable> CREATOR = new Creator<RoutineCategory$$Parcelable>() {

 @Override
 public RoutineCategory$$Parcelable createFromParcel(Parcel parcel) {
  return new RoutineCategory$$Parcelable(read(parcel,  new IdentityCollection()));
 }

 @Override
 public RoutineCategory$$Parcelable[] newArray(int size) {
  return new RoutineCategory$$Parcelable[size];
 }
 }
;

 public RoutineCategory$$Parcelable(RoutineCategory routineCategory) {
  this.routineCategory = routineCategory;
 }

 @Override
 public void writeToParcel(Parcel parcel, int flags) {
  write(routineCategory, parcel, flags,  new IdentityCollection());
 }

 /**
  * A key other than -1 means this category was already written, so only that key is emitted.
  */
 public static void write(RoutineCategory routineCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
  int identity = identityMap.getKey(routineCategory);
  if (identity != -1) {
   parcel.writeInt(identity);
  } else {
   // A new instance gets a fresh key written ahead of its fields, starting with duration as a
   // plain int.
   parcel.writeInt(identityMap.put(routineCategory));
   parcel.writeInt(routineCategory.duration);
   parcel.writeString(routineCategory.sub_title);
   parcel.writeString(routineCategory.id);
   MediaContainerRoutine$$Parcelable.write(routineCategory.media, parcel, flags, identityMap);
   parcel.writeString(routineCategory.title);
   parcel.writeString(routineCategory.desc);
  }
 }

 /**
  * The leading key either returns an already built instance, throws if that instance is still
  * being built, or starts a new read.
  */
 public static RoutineCategory read(Parcel parcel, IdentityCollection identityMap) {
  int identity = parcel.readInt();
  if (identityMap.containsKey(identity)) {
   if (identityMap.isReserved(identity)) {
    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
   }
   return ((RoutineCategory) identityMap.get(identity));
  }
  // Registers the empty category before reading media, so nested references back to it resolve
  // through the map.
  int reservation = identityMap.reserve();
  RoutineCategory routineCategory = new RoutineCategory();
  identityMap.put(reservation, routineCategory);
  routineCategory.duration = parcel.readInt();
  routineCategory.sub_title = parcel.readString();
  routineCategory.id = parcel.readString();
  routineCategory.media = MediaContainerRoutine$$Parcelable.read(parcel, identityMap);
  routineCategory.title = parcel.readString();
  routineCategory.desc = parcel.readString();
  // Files the finished category under the key from the parcel for any later references in the same
  // read.
  identityMap.put(identity, routineCategory);
  return routineCategory;
 }

 @Override
 public int describeContents() {
  return 0;
 }

 @Override
 public RoutineCategory getParcel() {
  return routineCategory;
 }

}
