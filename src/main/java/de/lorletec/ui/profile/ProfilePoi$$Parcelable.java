/*
 * Writes a ProfilePoi into an Android Parcel and rebuilds it from one, as the Parceler wrapper for
 * that class. Both directions go through an IdentityCollection. The first time an instance is
 * seen, a new key is written followed by its fields, and any later reference to the same instance
 * writes only that key. read must consume values in exactly the order write produces them, one
 * field at a time. The nested SubProjectSettings goes through its own generated writer and reader,
 * which share the same identity map.
 */
package de.lorletec.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfilePoi$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.ui.profile.ProfilePoi> {

  private de.lorletec.ui.profile.ProfilePoi profilePoi;

  public ProfilePoi$$Parcelable(de.lorletec.ui.profile.ProfilePoi profilePoi) {
    this.profilePoi = profilePoi;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A fresh identity map for each top-level write, so keys are numbered from scratch in every
    // parcel.
    write(profilePoi, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.lorletec.ui.profile.ProfilePoi profilePoi, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written in this parcel; an instance that is already
    // known is written as its key alone.
    int identity = identityMap.getKey(profilePoi);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(profilePoi));
      // This field order is the wire format; reordering, adding or removing a line here without
      // the same change in read shifts every later value.
      parcel.writeString(profilePoi.studioCity);
      parcel.writeString(profilePoi.address);
      parcel.writeDouble(profilePoi.lng);
      // Booleans are written as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel.writeInt(profilePoi.allowChat ? 1 : 0);
      parcel.writeString(profilePoi.project);
      // The nested settings writer gets the same identityMap, so a settings object written earlier
      // in this parcel is stored as a reference to its key.
      SubProjectSettings$$Parcelable.write(profilePoi.subProjectSettings, parcel, flags, identityMap);
      parcel.writeString(profilePoi.sportrick_id);
      parcel.writeString(profilePoi.headerUrl);
      parcel.writeString(profilePoi.title);
      parcel.writeInt(profilePoi.type);
      parcel.writeInt(profilePoi.premium ? 1 : 0);
      parcel.writeString(profilePoi.studioZip);
      parcel.writeInt(profilePoi.hour);
      parcel.writeInt(profilePoi.enableBeacons ? 1 : 0);
      parcel.writeString(profilePoi.studioStreet);
      parcel.writeString(profilePoi.id);
      parcel.writeString(profilePoi.thumbUrl);
      parcel.writeDouble(profilePoi.lat);
    }
  }

  @Override
  public de.lorletec.ui.profile.ProfilePoi getParcel() {
    return profilePoi;
  }

  public static final Parcelable.Creator<ProfilePoi$$Parcelable> CREATOR = new Creator<ProfilePoi$$Parcelable>() {
    @Override
    public de.lorletec.ui.profile.ProfilePoi$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each new parcel read also starts with a fresh identity map, matching writeToParcel.
      return new de.lorletec.ui.profile.ProfilePoi$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.lorletec.ui.profile.ProfilePoi$$Parcelable[] newArray(int size) {
      return new de.lorletec.ui.profile.ProfilePoi$$Parcelable[size];
    }
  };

  public static de.lorletec.ui.profile.ProfilePoi read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map means this instance was rebuilt earlier in the parcel and is
    // returned as it is; a key that is only reserved means its construction is still under way,
    // which is treated as a loop and aborts the read.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.ui.profile.ProfilePoi) identityMap.get(identity);
    }
    // The new object is registered under a reserved key before its fields are read, so nested
    // reads that refer back to it get this instance and not a new one.
    int id = identityMap.reserve();
    de.lorletec.ui.profile.ProfilePoi profilePoi = new de.lorletec.ui.profile.ProfilePoi();
    identityMap.put(id, profilePoi);
    profilePoi.studioCity = parcel.readString();
    profilePoi.address = parcel.readString();
    profilePoi.lng = parcel.readDouble();
    profilePoi.allowChat = parcel.readInt() == 1;
    profilePoi.project = parcel.readString();
    profilePoi.subProjectSettings = SubProjectSettings$$Parcelable.read(parcel, identityMap);
    profilePoi.sportrick_id = parcel.readString();
    profilePoi.headerUrl = parcel.readString();
    profilePoi.title = parcel.readString();
    profilePoi.type = parcel.readInt();
    profilePoi.premium = parcel.readInt() == 1;
    profilePoi.studioZip = parcel.readString();
    profilePoi.hour = parcel.readInt();
    profilePoi.enableBeacons = parcel.readInt() == 1;
    profilePoi.studioStreet = parcel.readString();
    profilePoi.id = parcel.readString();
    profilePoi.thumbUrl = parcel.readString();
    profilePoi.lat = parcel.readDouble();
    // The object is also stored under the key read from the parcel, so later entries that carry
    // only that key resolve to this object.
    identityMap.put(identity, profilePoi);
    return profilePoi;
  }
}
