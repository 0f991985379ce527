/*
 * Converts an AdvancedGymSearchModel to and from a Parcel for Parceler through its getters and
 * setters. After an identity key, write emits poiPlace, distance, poiName, latitude, services,
 * categoryId and longitude, and read takes them in that exact order, so both lists must change
 * together. Boxed numbers and the services list may be null, and each carries a marker so that
 * null survives the round trip. An IdentityCollection lets a model already handled in the same
 * pass travel as its key alone.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdvancedGymSearchModel$$Parcelable
  implements Parcelable, ParcelWrapper<AdvancedGymSearchModel>
{
  public static final Parcelable.Creator<AdvancedGymSearchModel$$Parcelable> CREATOR = new Parcelable.Creator<AdvancedGymSearchModel$$Parcelable>()
  {
    @Override
    public AdvancedGymSearchModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new AdvancedGymSearchModel$$Parcelable(AdvancedGymSearchModel$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public AdvancedGymSearchModel$$Parcelable[] newArray(int size)
    {
      return new AdvancedGymSearchModel$$Parcelable[size];
    }
  };
  private AdvancedGymSearchModel model;
  
  public AdvancedGymSearchModel$$Parcelable(AdvancedGymSearchModel model)
  {
    this.model = model;
  }
  
  public static AdvancedGymSearchModel read(Parcel parcel, IdentityCollection collection)
  {
    int identity = parcel.readInt();
    if (collection.containsKey(identity)) {
      if (collection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AdvancedGymSearchModel) collection.get(identity);
    }
    int reservation = collection.reserve();
    AdvancedGymSearchModel model = new AdvancedGymSearchModel();
    collection.put(reservation, model);
    model.setPoiPlace(parcel.readString());
    // A negative marker means the Integer was null. Otherwise the value follows, so a distance of
    // 500 arrives as 1, 500.
    model.setDistance(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
    model.setPoiName(parcel.readString());
    // Latitude uses an int marker followed by a double, so the marker must be read with readInt
    // before readDouble.
    model.setLatitude(parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
    int servicesSize = parcel.readInt();
    ArrayList<String> services = null;
    // A size of -1 restores a null list, while 0 restores an empty one.
    if (servicesSize >= 0)
    {
      services = new ArrayList<>(servicesSize);
      for (int i = 0; i < servicesSize; i++)
      {
        services.add(parcel.readString());
      }
    }
    model.setServices(services);
    model.setCategoryId(parcel.readString());
    model.setLongitude(parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
    collection.put(identity, model);
    return model;
  }
  
  public static void write(AdvancedGymSearchModel model, Parcel parcel, int flags, IdentityCollection collection)
  {
    int key = collection.getKey(model);
    if (key != -1)
    {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(collection.put(model));
    parcel.writeString(model.getPoiPlace());
    if (model.getDistance() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(model.getDistance());
    }
    parcel.writeString(model.getPoiName());
    if (model.getLatitude() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(model.getLatitude());
    }
    if (model.getServices() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getServices().size());
      for (String service : model.getServices())
      {
        parcel.writeString(service);
      }
    }
    parcel.writeString(model.getCategoryId());
    // Longitude is the last field, so returning right after its null marker leaves nothing
    // unwritten.
    if (model.getLongitude() == null)
    {
      parcel.writeInt(-1);
      return;
    }
    parcel.writeInt(1);
    parcel.writeDouble(model.getLongitude());
  }
  
  @Override
  public AdvancedGymSearchModel getParcel()
  {
    return this.model;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.model, parcel, flags, new IdentityCollection());
  }
}
