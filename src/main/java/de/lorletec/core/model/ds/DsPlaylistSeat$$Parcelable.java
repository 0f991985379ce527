/*
 * Converts a DsPlaylistSeat to and from a Parcel for Parceler. write emits an identity key and
 * then the seat index, and read takes them back in that order. A shared IdentityCollection makes a
 * seat already handled in the same pass travel as its key alone and come back as the same
 * instance. CREATOR and writeToParcel each start a new collection.
 */
package de.lorletec.core.model.ds;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DsPlaylistSeat$$Parcelable
  implements Parcelable, ParcelWrapper<DsPlaylistSeat>
{
  public static final Parcelable.Creator<DsPlaylistSeat$$Parcelable> CREATOR = new Parcelable.Creator<DsPlaylistSeat$$Parcelable>()
  {
    @Override
    public DsPlaylistSeat$$Parcelable createFromParcel(Parcel parcel)
    {
      return new DsPlaylistSeat$$Parcelable(DsPlaylistSeat$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public DsPlaylistSeat$$Parcelable[] newArray(int size)
    {
      return new DsPlaylistSeat$$Parcelable[size];
    }
  };
  private DsPlaylistSeat seat;
  
  public DsPlaylistSeat$$Parcelable(DsPlaylistSeat seat)
  {
    this.seat = seat;
  }
  
  public static DsPlaylistSeat read(Parcel parcel, IdentityCollection collection)
  {
    int identity = parcel.readInt();
    if (collection.containsKey(identity)) {
      // A reserved but unfinished identity means the seat is referenced while it is still being
      // built. Reading stops with an exception instead of returning a half-built object.
      if (collection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DsPlaylistSeat) collection.get(identity);
    }
    int reservation = collection.reserve();
    DsPlaylistSeat seat = new DsPlaylistSeat();
    // The seat is registered under the reserved slot first and under its real identity only after
    // its index is read.
    collection.put(reservation, seat);
    seat.index = parcel.readInt();
    collection.put(identity, seat);
    return seat;
  }
  
  public static void write(DsPlaylistSeat seat, Parcel parcel, int flags, IdentityCollection collection)
  {
    int key = collection.getKey(seat);
    // Any key other than -1 means this seat was already written, so only the key goes out.
    if (key != -1)
    {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(collection.put(seat));
    parcel.writeInt(seat.index);
  }
  
  @Override
  public DsPlaylistSeat getParcel()
  {
    return this.seat;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.seat, parcel, flags, new IdentityCollection());
  }
}
