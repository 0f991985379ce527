/*
 * Writes a RoutineCarousel into an Android Parcel and rebuilds it using the same identity-key
 * scheme as the other wrappers. Its nested Routine and RoutineReminder are passed through their
 * own wrappers with the same IdentityCollection, so a shared instance is written once. Field order
 * in write and read must match exactly, or every later value is read from the wrong position.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineCarousel$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineCarousel>
{

 private RoutineCarousel routineCarousel;
 public static final Parcelable.Creator<RoutineCarousel$$Parcelable> CREATOR = new Creator<RoutineCarousel$$Parcelable>() {

 @Override
 public RoutineCarousel$$Parcelable createFromParcel(Parcel parcel) {
  return new RoutineCarousel$$Parcelable(read(parcel,  new IdentityCollection()));
 }

 @Override
 public RoutineCarousel$$Parcelable[] newArray(int size) {
  return new RoutineCarousel$$Parcelable[size];
 }
 }
;

 public RoutineCarousel$$Parcelable(RoutineCarousel routineCarousel) {
  this.routineCarousel = routineCarousel;
 }

 @Override
 public void writeToParcel(Parcel parcel, int flags) {
  write(routineCarousel, parcel, flags,  new IdentityCollection());
 }

 /**
  * If the carousel was already written, only its key is emitted; otherwise a new key comes first,
  * followed by the fields.
  */
 public static void write(RoutineCarousel routineCarousel, Parcel parcel, int flags, IdentityCollection identityMap) {
  int identity = identityMap.getKey(routineCarousel);
  if (identity != -1) {
   parcel.writeInt(identity);
  } else {
   parcel.writeInt(identityMap.put(routineCarousel));
   Routine$$Parcelable.write(routineCarousel.routine, parcel, flags, identityMap);
   // The Date goes out through Java serialization, and read casts it back to Date.
   parcel.writeSerializable(routineCarousel.created);
   parcel.writeString(routineCarousel.id);
   parcel.writeString(routineCarousel.type);
   parcel.writeInt(routineCarousel.day);
   RoutineReminder$$Parcelable.write(routineCarousel.remind, parcel, flags, identityMap);
  }
 }

 /**
  * A known, finished key returns the cached instance, while a reserved one means a loop and
  * throws.
  */
 public static RoutineCarousel read(Parcel parcel, IdentityCollection identityMap) {
  int identity = parcel.readInt();
  if (identityMap.containsKey(identity)) {
   if (identityMap.isReserved(identity)) {
    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
   }
   return ((RoutineCarousel) identityMap.get(identity));
  }
  // Registers the empty carousel before reading the nested routine, so references back to it can
  // resolve.
  int reservation = identityMap.reserve();
  RoutineCarousel routineCarousel = new RoutineCarousel();
  identityMap.put(reservation, routineCarousel);
  routineCarousel.routine = Routine$$Parcelable.read(parcel, identityMap);
  routineCarousel.created = ((Date) parcel.readSerializable());
  routineCarousel.id = parcel.readString();
  routineCarousel.type = parcel.readString();
  routineCarousel.day = parcel.readInt();
  routineCarousel.remind = RoutineReminder$$Parcelable.read(parcel, identityMap);
  // Re-registers under the key read at the start so later references in this parcel find it.
  identityMap.put(identity, routineCarousel);
  return routineCarousel;
 }

 @Override
 public int describeContents() {
  return 0;
 }

 @Override
 public RoutineCarousel getParcel() {
  return routineCarousel;
 }

}
