/*
 * Writes a NewsSimple into an Android Parcel and rebuilds it, copying its fields one by one in a
 * fixed order. Write and read must keep exactly the same order and types, because the parcel holds
 * no field names. An IdentityCollection tracks objects already handled: each object is preceded by
 * an int key, and an object seen again is written as its key alone and read back as the same
 * instance. CREATOR begins each read with a fresh collection, just as writeToParcel does for
 * write.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class NewsSimple$$Parcelable
    implements Parcelable, ParcelWrapper<NewsSimple>
{

  /**
   * Android calls this to rebuild the wrapper from a parcel, and each top-level read starts with
   * an empty identity collection.
   */
  public static final Parcelable.Creator<NewsSimple$$Parcelable> CREATOR = new Parcelable.Creator<NewsSimple$$Parcelable>() {


    @Override
    public NewsSimple$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsSimple$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public NewsSimple$$Parcelable[] newArray(int size) {
      return new NewsSimple$$Parcelable[size] ;
    }

  };
  private NewsSimple newsSimple;

  public NewsSimple$$Parcelable(NewsSimple newsSimple) {
    this.newsSimple = newsSimple;
  }

  @Override
  public NewsSimple getParcel() {
    return newsSimple;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(newsSimple, parcel, flags, new IdentityCollection());
  }

  public static void write(NewsSimple newsSimple, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A key other than -1 means this object is already in the parcel, so only its key is written.
    int identity = identityMap .getKey(newsSimple);
    if (identity != -1) {
      parcel .writeInt(identity);
      return;
    } else {
      // put assigns a new key. It is written first so that read can register the object under the
      // same key.
      parcel .writeInt(identityMap .put(newsSimple));
      parcel .writeString(newsSimple .date);
      parcel .writeString(newsSimple .imageHeader);
      parcel .writeString(newsSimple .addressFull);
      parcel .writeString(newsSimple .description);
      parcel .writeInt(newsSimple .likeCount);
      parcel .writeString(newsSimple .dateEnd);
      parcel .writeInt(newsSimple .type);
      parcel .writeString(newsSimple .title);
      parcel .writeInt(newsSimple .shareCount);
      parcel .writeString(newsSimple .dateStart);
      parcel .writeString(newsSimple .id);
      parcel .writeString(newsSimple .imageThumb);
      parcel .writeString(newsSimple .poiId);
      // Dates are written as serializable values, which also handles null, and read casts them
      // back to Date.
      parcel .writeSerializable(newsSimple .eventDateStart);
      parcel .writeString(newsSimple .address);
      parcel .writeInt(newsSimple .countChilds);
      // Booleans are stored as 1 or 0, and read treats only 1 as true.
      parcel .writeInt(newsSimple .isRated ? 1 : 0);
      parcel .writeInt(newsSimple .isLiked ? 1 : 0);
      parcel .writeInt(newsSimple .isVideo ? 1 : 0);
      parcel .writeString(newsSimple .selfieLogo);
      parcel .writeString(newsSimple .parentId);
      parcel .writeInt(newsSimple .commentCount);
      parcel .writeFloat(newsSimple .avgRate);
      parcel .writeSerializable(newsSimple .eventDateEnd);
      parcel .writeInt(newsSimple .isShared ? 1 : 0);
      parcel .writeString(newsSimple .categoryId);
      parcel .writeSerializable(newsSimple .eventDate);
    }
  }

  public static NewsSimple read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    // A known key returns the instance already built, so shared references come back as one
    // object.
    if (identityMap .containsKey(identity)) {
      // A reserved key means this object is still being filled further up the call chain, a loop
      // that read cannot resolve.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((NewsSimple) identityMap .get(identity));
    } else {
      NewsSimple result;
      // The empty object is reserved and stored before its fields are read, which marks it as in
      // progress for the loop check above.
      int reservation = identityMap .reserve();
      NewsSimple object = new NewsSimple();
      identityMap .put(reservation, object);
      object .date = parcel .readString();
      object .imageHeader = parcel .readString();
      object .addressFull = parcel .readString();
      object .description = parcel .readString();
      object .likeCount = parcel .readInt();
      object .dateEnd = parcel .readString();
      object .type = parcel .readInt();
      object .title = parcel .readString();
      object .shareCount = parcel .readInt();
      object .dateStart = parcel .readString();
      object .id = parcel .readString();
      object .imageThumb = parcel .readString();
      object .poiId = parcel .readString();
      object .eventDateStart = ((Date) parcel .readSerializable());
      object .address = parcel .readString();
      object .countChilds = parcel .readInt();
      object .isRated = parcel .readInt()==1;
      object .isLiked = parcel .readInt()==1;
      object .isVideo = parcel .readInt()==1;
      object .selfieLogo = parcel .readString();
      object .parentId = parcel .readString();
      object .commentCount = parcel .readInt();
      object .avgRate = parcel .readFloat();
      object .eventDateEnd = ((Date) parcel .readSerializable());
      object .isShared = parcel .readInt()==1;
      object .categoryId = parcel .readString();
      object .eventDate = ((Date) parcel .readSerializable());
      result = object;
      // The finished object is also stored under the key read from the parcel, so later references
      // to that key return it.
      identityMap .put(identity, result);
      return result;
    }
  }

}
