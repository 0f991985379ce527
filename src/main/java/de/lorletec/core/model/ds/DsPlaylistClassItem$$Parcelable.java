/*
 * Converts a DsPlaylistClassItem to and from an Android Parcel for the Parceler library. write
 * emits an identity key and then free_seats, devices, index, title and seats. read takes those
 * values back in the same order, so a change to one method must be mirrored in the other. A shared
 * IdentityCollection lets an item already handled in the same pass travel as its key alone and
 * come back as the same instance. CREATOR and writeToParcel each start a fresh collection, so this
 * sharing only spans one top-level parcel operation.
 */
package de.lorletec.core.model.ds;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DsPlaylistClassItem$$Parcelable
  implements Parcelable, ParcelWrapper<DsPlaylistClassItem>
{
  public static final Parcelable.Creator<DsPlaylistClassItem$$Parcelable> CREATOR = new Parcelable.Creator<DsPlaylistClassItem$$Parcelable>()
  {
    @Override
    public DsPlaylistClassItem$$Parcelable createFromParcel(Parcel parcel)
    {
      return new DsPlaylistClassItem$$Parcelable(DsPlaylistClassItem$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public DsPlaylistClassItem$$Parcelable[] newArray(int size)
    {
      return new DsPlaylistClassItem$$Parcelable[size];
    }
  };
  private DsPlaylistClassItem item;
  
  public DsPlaylistClassItem$$Parcelable(DsPlaylistClassItem item)
  {
    this.item = item;
  }
  
  public static DsPlaylistClassItem read(Parcel parcel, IdentityCollection collection)
  {
    int identity = parcel.readInt();
    // A known identity means this item was already rebuilt earlier in the same read. An identity
    // that is still only reserved means the item is referenced while it is being built, which is
    // treated as a loop.
    if (collection.containsKey(identity)) {
      if (collection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DsPlaylistClassItem) collection.get(identity);
    }
    // The new item is registered under a reserved slot before its fields are read, and under its
    // real identity only once it is complete.
    int reservation = collection.reserve();
    DsPlaylistClassItem item = new DsPlaylistClassItem();
    collection.put(reservation, item);
    int freeSeatsSize = parcel.readInt();
    ArrayList<Integer> freeSeats = null;
    // A negative size is the marker write uses for a null list, so the field stays null rather
    // than becoming an empty list.
    if (freeSeatsSize >= 0)
    {
      freeSeats = new ArrayList<>(freeSeatsSize);
      for (int i = 0; i < freeSeatsSize; i++)
      {
        // Each element is prefixed by a flag, where -1 stands for a null Integer and otherwise the
        // value follows. For example, [5, null] is written as 2, 1, 5, -1.
        freeSeats.add(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
      }
    }
    item.free_seats = freeSeats;
    int devicesSize = parcel.readInt();
    ArrayList<String> devices = null;
    if (devicesSize >= 0)
    {
      devices = new ArrayList<>(devicesSize);
      for (int i = 0; i < devicesSize; i++)
      {
        devices.add(parcel.readString());
      }
    }
    item.devices = devices;
    item.index = parcel.readInt();
    item.title = parcel.readString();
    item.seats = parcel.readInt();
    collection.put(identity, item);
    return item;
  }
  
  public static void write(DsPlaylistClassItem item, Parcel parcel, int flags, IdentityCollection collection)
  {
    int key = collection.getKey(item);
    // -1 means the item is not yet in the collection. Any other key means it was already written,
    // so only the key goes out and the fields are skipped.
    if (key != -1)
    {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(collection.put(item));
    if (item.free_seats == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.free_seats.size());
      for (Integer seat : item.free_seats)
      {
        if (seat == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeInt(seat);
        }
      }
    }
    if (item.devices == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.devices.size());
      for (String device : item.devices)
      {
        parcel.writeString(device);
      }
    }
    parcel.writeInt(item.index);
    parcel.writeString(item.title);
    parcel.writeInt(item.seats);
  }
  
  @Override
  public DsPlaylistClassItem getParcel()
  {
    return this.item;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.item, parcel, flags, new IdentityCollection());
  }
}
