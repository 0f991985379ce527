/*
 * A Parceler wrapper for TitleValueImpl. write puts out an identity key, then the title string,
 * then the int value, and read takes them back in that order into a new instance. An
 * IdentityCollection maps keys to instances, so an object met twice in one call is written once
 * and read back as the same object. writeToParcel and createFromParcel each start a new
 * collection.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TitleValueImpl$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.TitleValueImpl>
{
  private de.lorletec.core.model.TitleValueImpl titleValueImpl;
  
  public TitleValueImpl$$Parcelable(de.lorletec.core.model.TitleValueImpl titleValueImpl)
  {
    this.titleValueImpl = titleValueImpl;
  }
  
  public static final Parcelable.Creator<de.lorletec.core.model.TitleValueImpl$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.TitleValueImpl$$Parcelable>()
  {
    public TitleValueImpl$$Parcelable createFromParcel(Parcel parcel)
    {
      return new TitleValueImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public de.lorletec.core.model.TitleValueImpl$$Parcelable[] newArray(int size)
    {
      return new TitleValueImpl$$Parcelable[size];
    }
  };
  
  public static de.lorletec.core.model.TitleValueImpl read(Parcel parcel, IdentityCollection identityCollection)
  {
    // A known key returns the instance already built. A reserved key means that instance is still
    // under construction, and reading fails with an exception.
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity))
    {
      if (identityCollection.isReserved(identity))
      { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
      return ((de.lorletec.core.model.TitleValueImpl)identityCollection.get(identity));
    }
    // Reserving the key before reading the fields lets a nested read detect a loop back to this
    // object.
    int reservation = identityCollection.reserve();
    de.lorletec.core.model.TitleValueImpl titleValueImpl = new de.lorletec.core.model.TitleValueImpl();
    identityCollection.put(reservation, titleValueImpl);
    // A title written as null is read back as null by readString.
    titleValueImpl.title = parcel.readString();
    titleValueImpl.value = parcel.readInt();
    identityCollection.put(identity, titleValueImpl);
    return titleValueImpl;
  }
  
  public static void write(de.lorletec.core.model.TitleValueImpl titleValueImpl, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // A key of -1 means the instance has not yet been written in this collection. Any other key is
    // written on its own and resolved by the reader.
    int key = identityCollection.getKey(titleValueImpl);
    if (key != -1)
    {
      parcel.writeInt(key);
    }
    else
    {
      parcel.writeInt(identityCollection.put(titleValueImpl));
      // The field order here must match read: title first, then value.
      parcel.writeString(titleValueImpl.title);
      parcel.writeInt(titleValueImpl.value);
    }
  }
  
  @Override
  public de.lorletec.core.model.TitleValueImpl getParcel()
  {
    return titleValueImpl;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(titleValueImpl, parcel, flags, new IdentityCollection());
  }
}
