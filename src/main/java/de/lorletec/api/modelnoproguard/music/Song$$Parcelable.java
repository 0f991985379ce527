/*
 * Copies a Song into an Android Parcel and back, using the same keyed scheme as the playlist
 * wrapper. An IdentityCollection assigns each object a key, and repeats are written only as that
 * key. The nested media is delegated to MediaContainerSimple$$Parcelable with the same collection.
 */
package de.lorletec.api.modelnoproguard.music;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Song$$Parcelable
		implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.music.Song>
{

	private de.lorletec.api.modelnoproguard.music.Song song$$0;

	public Song$$Parcelable(de.lorletec.api.modelnoproguard.music.Song song$$2)
	{
		song$$0 = song$$2;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call means keys are shared only within one parcel.
		IdentityCollection identitycollection = new IdentityCollection();
		write(song$$0, parcel$$0, flags, identitycollection);
	}

	public static void write(de.lorletec.api.modelnoproguard.music.Song song$$2, Parcel parcel$$0, int flags, IdentityCollection identitycollection)
	{
		int i = identitycollection.getKey(song$$2);
		if(i != -1)
		{
			parcel$$0.writeInt(i);
			return;
		}
		// The order after the key is duration, artist, media, id, title, description, and read
		// must mirror it exactly. The transient isPlaying, index and thumbUrl are not written, so
		// a read Song has them at false, 0 and null.
		parcel$$0.writeInt(identitycollection.put(song$$2));
		parcel$$0.writeFloat(song$$2.duration);
		parcel$$0.writeString(song$$2.artist);
		MediaContainerSimple$$Parcelable.write(song$$2.media, parcel$$0, flags, identitycollection);
		parcel$$0.writeString(song$$2._id);
		parcel$$0.writeString(song$$2.title);
		parcel$$0.writeString(song$$2.desc);
	}

	public de.lorletec.api.modelnoproguard.music.Song getParcel() {
		return song$$0;
	}

	public static de.lorletec.api.modelnoproguard.music.Song read(Parcel parcel$$0, IdentityCollection identitycollection)
	{
		int i = parcel$$0.readInt();
		if(identitycollection.containsKey(i))
		{
			// Hitting a reserved key means the object is still being read, which is a loop and
			// aborts with ParcelerRuntimeException; a completed key returns the existing Song.
			if(identitycollection.isReserved(i))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			else
				return (de.lorletec.api.modelnoproguard.music.Song)identitycollection.get(i);
		}
		// Reserving before reading the fields and storing under i afterwards lets later
		// back-references with key i resolve to this instance.
		int reservation = identitycollection.reserve();
		de.lorletec.api.modelnoproguard.music.Song song$$1 = new de.lorletec.api.modelnoproguard.music.Song();
		identitycollection.put(reservation, song$$1);
		song$$1.duration = parcel$$0.readFloat();
		song$$1.artist = parcel$$0.readString();
		song$$1.media = MediaContainerSimple$$Parcelable.read(parcel$$0, identitycollection);
		song$$1._id = parcel$$0.readString();
		song$$1.title = parcel$$0.readString();
		song$$1.desc = parcel$$0.readString();
		identitycollection.put(i, song$$1);
		return song$$1;
	}

	public static final android.os.Parcelable.Creator<de.lorletec.api.modelnoproguard.music.Song$$Parcelable> CREATOR = new Creator<de.lorletec.api.modelnoproguard.music.Song$$Parcelable>()
	{

		public de.lorletec.api.modelnoproguard.music.Song$$Parcelable createFromParcel(Parcel parcel$$0)
		{
			return new de.lorletec.api.modelnoproguard.music.Song$$Parcelable(de.lorletec.api.modelnoproguard.music.Song$$Parcelable.read(parcel$$0, new IdentityCollection()));
		}

		public de.lorletec.api.modelnoproguard.music.Song$$Parcelable[] newArray(int i)
		{
			return new de.lorletec.api.modelnoproguard.music.Song$$Parcelable[i];
		}

	}
;

}
