/*
 * Writes a LivestreamsFilterModel into an Android Parcel and rebuilds it, with read taking fields
 * in exactly the order write emits them. An IdentityCollection gives each written instance an id,
 * so a repeated instance is stored as its id alone and read back as the same object. Reading
 * reserves a slot first, which detects a model that refers back to itself while it is being built.
 */
package de.lorletec.ui.livestreams.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LivestreamsFilterModel$$Parcelable implements Parcelable, ParcelWrapper<LivestreamsFilterModel> {

  public static final Parcelable.Creator<LivestreamsFilterModel$$Parcelable> CREATOR = new Parcelable.Creator<LivestreamsFilterModel$$Parcelable>() {
    public LivestreamsFilterModel$$Parcelable createFromParcel(Parcel parcel) {
      return new LivestreamsFilterModel$$Parcelable(LivestreamsFilterModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public LivestreamsFilterModel$$Parcelable[] newArray(int size) {
      return new LivestreamsFilterModel$$Parcelable[size];
    }
  };
  private LivestreamsFilterModel livestreamsFilterModel;

  public LivestreamsFilterModel$$Parcelable(LivestreamsFilterModel model) {
    this.livestreamsFilterModel = model;
  }

  public static LivestreamsFilterModel read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int id = parcel.readInt();
    if (identityMap.containsKey(id)) {
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LivestreamsFilterModel) identityMap.get(id);
    }
    int reservation = identityMap.reserve();
    LivestreamsFilterModel model = new LivestreamsFilterModel();
    identityMap.put(reservation, model);
    // Booleans are stored as 1 for true and 0 for false.
    model.loadOnDemand = parcel.readInt() == 1;
    model.loadLivestreams = parcel.readInt() == 1;
    // Each Integer is stored as a marker followed by its value; a negative marker means null and
    // no value follows. A durationStart of 45 is written as 1, 45 and read back as 45.
    model.durationStart = ((parcel.readInt() < 0) ? null :  parcel.readInt());
    model.durationEnd = ((parcel.readInt() < 0) ? null :  parcel.readInt());
    model.name = ((String)parcel.readString());
    // The category list starts with its size, or -1 for null. An empty list writes 0 and reads
    // back as an empty list, not null.
    int count = parcel.readInt();
    if (count >= 0) {
      ArrayList<String> list = new ArrayList<>(count);
      while (count > 0) {
        list.add(parcel.readString());
        count--;
      }
      model.categories = list;
    } else {
      model.categories = null;
    }
    model.loadPrograms = parcel.readInt() == 1;
    identityMap.put(id, model);
    return model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(livestreamsFilterModel, parcel, flags, new IdentityCollection());
  }

  public static void write(LivestreamsFilterModel model, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int id = identityMap.getKey(model);
    // An instance already written to this parcel is stored as its id only.
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      id = identityMap.put(model);
      parcel.writeInt(id);
      parcel.writeInt(model.loadOnDemand ? 1 : 0);
      parcel.writeInt(model.loadLivestreams ? 1 : 0);
      // The -1 or 1 marker lets read tell a null Integer from a stored number.
      if (model.durationStart == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(model.durationStart);
      }
      if (model.durationEnd == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(model.durationEnd);
      }
      parcel.writeString(model.name);
      if (model.categories == null) {
        parcel.writeInt(-1);
      } else {
        // Each category string follows the size, in list order.
        parcel.writeInt(model.categories.size());
        for (String category : model.categories) {
          parcel.writeString(category);
        }
      }
      parcel.writeInt(model.loadPrograms ? 1 : 0);
    }
  }

  @Override
  public LivestreamsFilterModel getParcel() {
    return livestreamsFilterModel;
  }
}
