/*
 * Writes a Routine into an Android Parcel and rebuilds it from one. The Creator and writeToParcel
 * each start a fresh IdentityCollection and hand off to the static write and read. Other wrappers
 * call those same methods with a shared collection, so an instance referenced twice is written
 * once. write emits an identity key and then the fields in a fixed order, and read consumes that
 * same order. The two must therefore change together. Media containers and publish entries are
 * delegated to their own wrappers.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Routine$$Parcelable
    implements Parcelable, ParcelWrapper<Routine>
{

 private Routine routine;
 public static final Parcelable.Creator<Routine$$Parcelable> CREATOR = new Creator<Routine$$Parcelable>() {

 @Override
 public Routine$$Parcelable createFromParcel(Parcel parcel) {
  return new Routine$$Parcelable(read(parcel,  new IdentityCollection()));
 }

 @Override
 public Routine$$Parcelable[] newArray(int size) {
  return new Routine$$Parcelable[size];
 }
 }
;

 public Routine$$Parcelable(Routine routine) {
  this.routine = routine;
 }

 @Override
 public void writeToParcel(Parcel parcel, int flags) {
  write(routine, parcel, flags,  new IdentityCollection());
 }

 /**
  * A key other than -1 means this instance was already written in this parcel, so only the key
  * goes out and the reader resolves it to the same object.
  */
 public static void write(Routine routine, Parcel parcel, int flags, IdentityCollection identityMap) {
  int identity = identityMap.getKey(routine);
  if (identity != -1) {
   parcel.writeInt(identity);
  } else {
   // For a new instance, put assigns and returns a fresh key. It is written first so read can
   // register the object before reading its fields.
   parcel.writeInt(identityMap.put(routine));
   parcel.writeString(routine.reminder_text);
   // Booleans go out as 1 or 0; read treats only 1 as true.
   parcel.writeInt(routine.reminder ? 1 : 0);
   MediaContainerRoutine$$Parcelable.write(routine.notification_media, parcel, flags, identityMap);
   // A list gets a count prefix, where -1 marks null and 0 an empty list. Each element then
   // carries -1 for null, or 1 followed by its value. So [5, null] writes 2, 1, 5, -1.
   if (routine.reminder_interval == null) {
    parcel.writeInt(-1);
   } else {
    parcel.writeInt(routine.reminder_interval.size());
    for (java.lang.Integer interval : routine.reminder_interval) {
     if (interval == null) {
      parcel.writeInt(-1);
     } else {
      parcel.writeInt(1);
      parcel.writeInt(interval);
     }
    }
   }
   parcel.writeString(routine.short_reminder_text);
   MediaContainerRoutine$$Parcelable.write(routine.media, parcel, flags, identityMap);
   parcel.writeString(routine.title);
   parcel.writeString(routine.routine_category);
   parcel.writeString(routine.listThumb);
   parcel.writeInt(routine.isReminder ? 1 : 0);
   parcel.writeString(routine.reminder_title);
   if (routine.publish == null) {
    parcel.writeInt(-1);
   } else {
    parcel.writeInt(routine.publish.size());
    for (de.lorletec.api.modelnoproguard.routine.RoutinePublish routinePublish : routine.publish) {
     RoutinePublish$$Parcelable.write(routinePublish, parcel, flags, identityMap);
    }
   }
   parcel.writeString(routine.id);
   parcel.writeString(routine.short_desc);
   parcel.writeString(routine.desc);
  }
 }

 public static Routine read(Parcel parcel, IdentityCollection identityMap) {
  // The first int is the identity key. A key already in the map returns the existing instance
  // without reading any fields.
  int identity = parcel.readInt();
  if (identityMap.containsKey(identity)) {
   // A reserved key means this object is still being read further up the call chain, so it cannot
   // be returned complete.
   if (identityMap.isReserved(identity)) {
    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
   }
   return ((Routine) identityMap.get(identity));
  }
  // Reserves a slot and registers the empty Routine before reading its children, so nested
  // references to it resolve through the map.
  int reservation = identityMap.reserve();
  Routine routine = new Routine();
  identityMap.put(reservation, routine);
  routine.reminder_text = parcel.readString();
  routine.reminder = parcel.readInt() == 1;
  routine.notification_media = MediaContainerRoutine$$Parcelable.read(parcel, identityMap);
  int intervalCount = parcel.readInt();
  java.util.List<java.lang.Integer> intervals;
  if (intervalCount < 0) {
   intervals = null;
  } else {
   intervals = new java.util.ArrayList<java.lang.Integer>(intervalCount);
   for (int index = 0;
     index < intervalCount;
     index++) {
    // The first readInt is the element marker, and the value is read only when the marker is not
    // negative. Tracing 2, 1, 5, -1 yields [5, null].
    intervals.add((parcel.readInt() < 0) ? null : parcel.readInt());
   }
  }
  routine.reminder_interval = intervals;
  routine.short_reminder_text = parcel.readString();
  routine.media = MediaContainerRoutine$$Parcelable.read(parcel, identityMap);
  routine.title = parcel.readString();
  routine.routine_category = parcel.readString();
  routine.listThumb = parcel.readString();
  routine.isReminder = parcel.readInt() == 1;
  routine.reminder_title = parcel.readString();
  int publishCount = parcel.readInt();
  java.util.List<de.lorletec.api.modelnoproguard.routine.RoutinePublish> publishes;
  if (publishCount < 0) {
   publishes = null;
  } else {
   publishes = new java.util.ArrayList<de.lorletec.api.modelnoproguard.routine.RoutinePublish>(publishCount);
   for (int index = 0;
     index < publishCount;
     index++) {
    publishes.add(RoutinePublish$$Parcelable.read(parcel, identityMap));
   }
  }
  routine.publish = publishes;
  routine.id = parcel.readString();
  routine.short_desc = parcel.readString();
  routine.desc = parcel.readString();
  // Stores the finished Routine under the key that write assigned, so later references in the same
  // parcel return this instance.
  identityMap.put(identity, routine);
  return routine;
 }

 @Override
 public int describeContents() {
  return 0;
 }

 @Override
 public Routine getParcel() {
  return routine;
 }

}
