/*
 * Serialises a Categories object into an Android Parcel and rebuilds it, recursing through its
 * childs list. write and read handle the same fields in the same order, so a field added to one
 * must go at the same position in the other. A shared IdentityCollection numbers each instance
 * when it is first met, and a repeated instance is written as its number alone.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.enums.CategorySubType;
import de.lorletec.api.enums.CategoryType;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation of de.lorletec.core.db.model.Categories.
 */
public class Categories$$Parcelable
    implements Parcelable, ParcelWrapper<Categories>
{

  private Categories categories;

  public Categories$$Parcelable(Categories categories) {
    this.categories = categories;
  }

  public static final Parcelable.Creator<Categories$$Parcelable> CREATOR = new Parcelable.Creator<Categories$$Parcelable>() {
    @Override
    public Categories$$Parcelable createFromParcel(Parcel parcel) {
      return new Categories$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public Categories$$Parcelable[] newArray(int size) {
      return new Categories$$Parcelable[size];
    }
  };

  public static Categories read(Parcel parcel, IdentityCollection identityCollection) {
    // The leading int is the number write assigned; a number seen before returns the instance
    // already read instead of reading fields.
    int identity = parcel.readInt();
    Categories categories;
    if (identityCollection.containsKey(identity)) {
      // A key that is reserved but not yet filled cannot be resolved, so reading stops with an
      // exception.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      categories = (Categories) identityCollection.get(identity);
    } else {
      // The instance is stored before its fields are read, so nested reads that meet a reference
      // to it can find it.
      int reservation = identityCollection.reserve();
      categories = new Categories();
      identityCollection.put(reservation, categories);
      categories.countChilds = parcel.readInt();
      categories.level = parcel.readInt();
      categories.poi_department = parcel.readString();
      categories.description = parcel.readString();
      categories.title = parcel.readString();
      String typeName = parcel.readString();
      // Enums travel by name; null stays null, and a name not in CategoryType makes Enum.valueOf
      // throw IllegalArgumentException.
      categories.type = typeName == null ? null : Enum.valueOf(CategoryType.class, typeName);
      categories.countChildsCached = parcel.readLong();
      categories.child_ids = parcel.readString();
      int childCount = parcel.readInt();
      ArrayList<Categories> childs;
      // A negative count is the null marker from write, distinct from an empty list with count 0.
      if(childCount < 0) {
        childs = null;
      } else {
        childs = new ArrayList<Categories>(childCount);
        for(int i = 0; i < childCount; i++) {
          childs.add(read(parcel, identityCollection));
        }
      }
      categories.childs = childs;
      categories.sections = parcel.readString();
      // Booleans arrive as ints; only 1 reads as true.
      categories.is_child = parcel.readInt() == 1;
      categories.hide = parcel.readInt() == 1;
      String subtypeName = parcel.readString();
      categories.subtype = subtypeName == null ? null : Enum.valueOf(CategorySubType.class, subtypeName);
      categories.imageUrl = parcel.readString();
      categories.checked = parcel.readInt() == 1;
      categories.id = parcel.readString();
      categories.order = parcel.readInt();
      categories.isFavorite = parcel.readInt() == 1;
      // Also stored under the parcel's number so that later references to it resolve here.
      identityCollection.put(identity, categories);
    }
    return categories;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(categories, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey returns -1 for an instance not yet written; a known one is written as its number only,
   * which also ends recursion if a category is its own descendant.
   */
  public static void write(Categories categories, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(categories);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(categories));
      parcel.writeInt(categories.countChilds);
      parcel.writeInt(categories.level);
      parcel.writeString(categories.poi_department);
      parcel.writeString(categories.description);
      parcel.writeString(categories.title);
      parcel.writeString(categories.type == null ? null : categories.type.name());
      parcel.writeLong(categories.countChildsCached);
      parcel.writeString(categories.child_ids);
      // -1 marks a null list; two children write 2, then both children in list order.
      if(categories.childs == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(categories.childs.size());
        for(Categories child : categories.childs) {
          write(child, parcel, flags, identityCollection);
        }
      }
      parcel.writeString(categories.sections);
      parcel.writeInt(categories.is_child ? 1 : 0);
      parcel.writeInt(categories.hide ? 1 : 0);
      parcel.writeString(categories.subtype == null ? null : categories.subtype.name());
      parcel.writeString(categories.imageUrl);
      parcel.writeInt(categories.checked ? 1 : 0);
      parcel.writeString(categories.id);
      parcel.writeInt(categories.order);
      parcel.writeInt(categories.isFavorite ? 1 : 0);
    }
  }

  @Override
  public Categories getParcel() {
    return categories;
  }

}
