/*
 * Writes a DayModel into an Android Parcel and rebuilds it, wrapping the model so it can be passed
 * as a Parcelable. write and read share one field order: an identity id, day of week, day of
 * month, the month and day dates as Serializable values, then selected as 1 or 0. An
 * IdentityCollection maps each instance to an id, so an instance met again is written as its id
 * alone and read back as the same object.
 */
package de.lorletec.ui.livestreams.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DayModel$$Parcelable implements Parcelable, ParcelWrapper<DayModel> {

  public static final Parcelable.Creator<DayModel$$Parcelable> CREATOR = new Parcelable.Creator<DayModel$$Parcelable>() {
    public DayModel$$Parcelable createFromParcel(Parcel parcel) {
      return new DayModel$$Parcelable(DayModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public DayModel$$Parcelable[] newArray(int size) {
      return new DayModel$$Parcelable[size];
    }
  };
  private DayModel dayModel;

  public DayModel$$Parcelable(DayModel model) {
    this.dayModel = model;
  }

  public static DayModel read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int id = parcel.readInt();
    // An id already in the map points either at a finished model, which is returned as is, or at a
    // slot still being filled, which means the parcel refers back to an object under construction.
    if (identityMap.containsKey(id)) {
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DayModel) identityMap.get(id);
    }
    // The slot is reserved before any field is read so that such a back-reference is detected.
    int reservation = identityMap.reserve();
    DayModel model = new DayModel();
    identityMap.put(reservation, model);
    model.dayOfWeek = ((String)parcel.readString());
    model.dayOfMonth = ((String)parcel.readString());
    model.dateMonth = ((Date) parcel.readSerializable());
    model.dateDay = ((Date) parcel.readSerializable());
    model.selected = parcel.readInt() == 1;
    identityMap.put(id, model);
    return model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dayModel, parcel, flags, new IdentityCollection());
  }

  public static void write(DayModel model, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int id = identityMap.getKey(model);
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      id = identityMap.put(model);
      parcel.writeInt(id);
      parcel.writeString(model.dayOfWeek);
      parcel.writeString(model.dayOfMonth);
      parcel.writeSerializable(model.dateMonth);
      parcel.writeSerializable(model.dateDay);
      parcel.writeInt(model.selected ? 1 : 0);
    }
  }

  @Override
  public DayModel getParcel() {
    return dayModel;
  }
}
