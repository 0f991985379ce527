/*
 * Parcelable wrapper that writes a SearchResultModel into an Android Parcel and rebuilds it. It
 * uses Parceler's IdentityCollection so an object seen twice in one write is stored once and comes
 * back as the same instance. Only date, description, id, title and imgSrc are written and read, in
 * that fixed order; source and the boolean flags are not carried across.
 */
package de.lorletec.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchResultModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.ui.search.SearchResultModel>
{

  private de.lorletec.ui.search.SearchResultModel wrapped;

  public SearchResultModel$$Parcelable(de.lorletec.ui.search.SearchResultModel model) {
    wrapped = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wrapped, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.ui.search.SearchResultModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // Looks each object up by identity first. A hit writes only its existing key; a miss writes a
    // new key followed by the five strings.
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(model));
      // This order must match read, since Parcel values are read back by position.
      parcel.writeString(model.date);
      parcel.writeString(model.description);
      parcel.writeString(model.id);
      parcel.writeString(model.title);
      parcel.writeString(model.imgSrc);
    }
  }

  @Override
  public de.lorletec.ui.search.SearchResultModel getParcel() {
    return wrapped;
  }

  public static final android.os.Parcelable.Creator<SearchResultModel$$Parcelable> CREATOR = new Creator<SearchResultModel$$Parcelable>() {
        @Override
    public SearchResultModel$$Parcelable createFromParcel(Parcel parcel) {
      return new SearchResultModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public SearchResultModel$$Parcelable[] newArray(int size) {
      return new SearchResultModel$$Parcelable[size];
    }
  };
  public static de.lorletec.ui.search.SearchResultModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key that is known but still reserved means the object is referenced again while it is
    // being built. A known, finished key falls through to return the stored instance.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");}
    } else {
      // The reserved slot marks this object as under construction until it is stored under the key
      // read from the parcel.
      int reservedId = identityMap.reserve();
      de.lorletec.ui.search.SearchResultModel model = new de.lorletec.ui.search.SearchResultModel();
      identityMap.put(reservedId, model);
      java.lang.String dateValue;
      dateValue = parcel.readString();
      model.date = dateValue;
      java.lang.String descriptionValue;
      descriptionValue = parcel.readString();
      model.description = descriptionValue;
      java.lang.String idValue;
      idValue = parcel.readString();
      model.id = idValue;
      java.lang.String titleValue;
      titleValue = parcel.readString();
      model.title = titleValue;
      java.lang.String imgSrcValue;
      imgSrcValue = parcel.readString();
      model.imgSrc = imgSrcValue;
      identityMap.put(identity, model);
      return model;
    }
    return (de.lorletec.ui.search.SearchResultModel) identityMap.get(identity);
  }
}
