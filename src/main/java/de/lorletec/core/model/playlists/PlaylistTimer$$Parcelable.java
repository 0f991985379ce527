/*
 * Wraps a PlaylistTimer so it can be passed through an Android Parcel, writing and reading its
 * seven int fields in one fixed order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read, which other wrappers can also call
 * with a shared collection. Each record begins with an identity int. An instance already in the
 * collection is written as that int alone, so a repeated reference comes back as the same object.
 * read must take the fields in exactly the order write produced them.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PlaylistTimer$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistTimer>
{

  private de.lorletec.core.model.playlists.PlaylistTimer playlistTimer;

  public PlaylistTimer$$Parcelable(de.lorletec.core.model.playlists.PlaylistTimer timer) {
    playlistTimer = timer;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable.write(playlistTimer, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.lorletec.core.model.playlists.PlaylistTimer timer, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet written in this pass; any other value is a
    // back-reference to an earlier record.
    int identity = identityMap.getKey(timer);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the timer and returns its new key, which leads the record so read can cache
      // the rebuilt instance under it.
      parcel.writeInt(identityMap.put(timer));
      parcel.writeInt(timer.rest);
      parcel.writeInt(timer.intervals);
      parcel.writeInt(timer.sets);
      parcel.writeInt(timer.work);
      parcel.writeInt(timer.intro);
      parcel.writeInt(timer.breakBetweenRounds);
      parcel.writeInt(timer.rounds);
    }
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild the wrapper on the receiving
   * side.
   */
  public static final android.os.Parcelable.Creator<de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable>() {
    @Override
    public de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable(de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable[size];
    }
  };

  public static de.lorletec.core.model.playlists.PlaylistTimer read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map means either a finished instance, which is returned as is, or one
    // still reserved and mid-read.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (de.lorletec.core.model.playlists.PlaylistTimer) identityMap.get(identity);
    }
    // The empty timer sits under a reserved key while its fields are read, and is stored under the
    // parcel's identity only after all seven reads.
    int reservedKey = identityMap.reserve();
    de.lorletec.core.model.playlists.PlaylistTimer timer = new de.lorletec.core.model.playlists.PlaylistTimer();
    identityMap.put(reservedKey, timer);
    timer.rest = parcel.readInt();
    timer.intervals = parcel.readInt();
    timer.sets = parcel.readInt();
    timer.work = parcel.readInt();
    timer.intro = parcel.readInt();
    timer.breakBetweenRounds = parcel.readInt();
    timer.rounds = parcel.readInt();
    identityMap.put(identity, timer);
    return timer;
  }

  @Override
  public de.lorletec.core.model.playlists.PlaylistTimer getParcel() {
    return playlistTimer;
  }

}
