/*
 * Copies a Playlist into an Android Parcel and back. The static write and read share an
 * IdentityCollection that maps each object to an integer key. An object met twice is written in
 * full once and afterwards only as its key. The nested media is handled by
 * MediaContainerSimple$$Parcelable with the same collection.
 */
package de.lorletec.api.modelnoproguard.music;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Playlist$$Parcelable
		implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.music.Playlist>
{

	private de.lorletec.api.modelnoproguard.music.Playlist playlist$$0;

	public Playlist$$Parcelable(de.lorletec.api.modelnoproguard.music.Playlist playlist$$2)
	{
		playlist$$0 = playlist$$2;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel$$0, int flags) {
		IdentityCollection identitycollection = new IdentityCollection();
		write(playlist$$0, parcel$$0, flags, identitycollection);
	}

	public static void write(de.lorletec.api.modelnoproguard.music.Playlist playlist$$2, Parcel parcel$$0, int flags, IdentityCollection identitycollection)
	{
		// getKey returns -1 for an object not yet written; any other key means the object is
		// already in this parcel, so only that key is written.
		int i = identitycollection.getKey(playlist$$2);
		if(i != -1)
		{
			parcel$$0.writeInt(i);
			return;
		}
		// After the new key come count, media, id, title and description. Read consumes them in
		// this exact order, so both sides must change together. Transient fields such as songs are
		// never written and come back null or false.
		parcel$$0.writeInt(identitycollection.put(playlist$$2));
		parcel$$0.writeInt(playlist$$2.music_cnt);
		MediaContainerSimple$$Parcelable.write(playlist$$2.media, parcel$$0, flags, identitycollection);
		parcel$$0.writeString(playlist$$2._id);
		parcel$$0.writeString(playlist$$2.title);
		parcel$$0.writeString(playlist$$2.desc);
	}

	public de.lorletec.api.modelnoproguard.music.Playlist getParcel() {
		return playlist$$0;
	}

	public static de.lorletec.api.modelnoproguard.music.Playlist read(Parcel parcel$$0, IdentityCollection identitycollection)
	{
		int i = parcel$$0.readInt();
		if(identitycollection.containsKey(i))
		{
			// A reserved key is an object still being built, so meeting it again is a cycle that
			// cannot be resolved.
			if(identitycollection.isReserved(i))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			else
				return (de.lorletec.api.modelnoproguard.music.Playlist)identitycollection.get(i);
		}
		// The instance takes a reserved slot before its fields are read and is stored under the
		// stream key i once complete, so later back-references to i return this same object.
		int reservation = identitycollection.reserve();
		de.lorletec.api.modelnoproguard.music.Playlist playlist$$1 = new de.lorletec.api.modelnoproguard.music.Playlist();
		identitycollection.put(reservation, playlist$$1);
		playlist$$1.music_cnt = parcel$$0.readInt();
		playlist$$1.media = MediaContainerSimple$$Parcelable.read(parcel$$0, identitycollection);
		playlist$$1._id = parcel$$0.readString();
		playlist$$1.title = parcel$$0.readString();
		playlist$$1.desc = parcel$$0.readString();
		identitycollection.put(i, playlist$$1);
		return playlist$$1;
	}

	public static final android.os.Parcelable.Creator<de.lorletec.api.modelnoproguard.music.Playlist$$Parcelable> CREATOR = new Creator<de.lorletec.api.modelnoproguard.music.Playlist$$Parcelable>()
	{

		public de.lorletec.api.modelnoproguard.music.Playlist$$Parcelable createFromParcel(Parcel parcel$$0)
		{
			return new de.lorletec.api.modelnoproguard.music.Playlist$$Parcelable(de.lorletec.api.modelnoproguard.music.Playlist$$Parcelable.read(parcel$$0, new IdentityCollection()));
		}

		public de.lorletec.api.modelnoproguard.music.Playlist$$Parcelable[] newArray(int i)
		{
			return new de.lorletec.api.modelnoproguard.music.Playlist$$Parcelable[i];
		}

	}
;

}
