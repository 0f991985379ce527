/*
 * Carries a RatingDetailed through an Android Parcel inside a wrapper, writing its seven Rating
 * parts in a fixed order after an identity key. The static write and read work on a shared
 * IdentityCollection. The first sighting of an instance writes all its parts, a repeat writes only
 * its key, and the reader hands back the instance already built for that key. Each part goes
 * through writeParcelable and readParcelable, so it uses Rating's own Parcelable format.
 */
package de.lorletec.api.modelnoproguard.activity;

public class RatingDetailed$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<de.lorletec.api.modelnoproguard.activity.RatingDetailed> {

/**
 * Each top-level read begins with an empty identity collection, so keys from one parcel are never
 * resolved against another.
 */
public static final de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.Creator<de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable> CREATOR = new Creator<de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable>() {
		@Override
public de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
public de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable[] newArray(int size) {
			return new de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable[size];
		}
	};
private de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed;

public RatingDetailed$$Parcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed) {
		this.ratingDetailed = ratingDetailed;
	}

@Override
public de.lorletec.api.modelnoproguard.activity.RatingDetailed getParcel() {
		return ratingDetailed;
	}

@Override
public int describeContents() {
		return 0;
	}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
		// A fresh collection for each call keeps identity keys local to this one write.
		write(ratingDetailed, parcel, flags, new org.parceler.IdentityCollection());
	}

/**
 * The seven parts go out in the order atmosphere, accessibility, price, recommendation,
 * impression, personal, cleanliness, which differs from the declaration order in RatingDetailed.
 * read must follow this order, not the field order.
 */
public static void write(de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(ratingDetailed);
		// -1 means the instance is not yet recorded; any other key is written alone, and the
		// reader resolves it to the shared instance.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityCollection.put(ratingDetailed);
			parcel.writeInt(identity);
			// The flags are passed through unchanged to each Rating part.
			parcel.writeParcelable(ratingDetailed.atmosphere, flags);
			parcel.writeParcelable(ratingDetailed.accessibility, flags);
			parcel.writeParcelable(ratingDetailed.price, flags);
			parcel.writeParcelable(ratingDetailed.recommendation, flags);
			parcel.writeParcelable(ratingDetailed.impression, flags);
			parcel.writeParcelable(ratingDetailed.personal, flags);
			parcel.writeParcelable(ratingDetailed.cleanliness, flags);
		}
	}

public static de.lorletec.api.modelnoproguard.activity.RatingDetailed read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			if (identityCollection.isReserved(identity)) {
				// A reserved key whose object is still being filled signals a reference cycle, so
				// reading stops with an exception.
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.lorletec.api.modelnoproguard.activity.RatingDetailed) identityCollection.get(identity);
		}
		int reservation = identityCollection.reserve();
		de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed = new de.lorletec.api.modelnoproguard.activity.RatingDetailed();
		// The object is registered under a reserved key before its parts are read, and under the
		// parcel's key once complete.
		identityCollection.put(reservation, ratingDetailed);
		// Each part is decoded with this class's class loader, which must be able to load Rating.
		ratingDetailed.atmosphere = (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.class.getClassLoader());
		ratingDetailed.accessibility = (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.class.getClassLoader());
		ratingDetailed.price = (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.class.getClassLoader());
		ratingDetailed.recommendation = (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.class.getClassLoader());
		ratingDetailed.impression = (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.class.getClassLoader());
		ratingDetailed.personal = (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.class.getClassLoader());
		ratingDetailed.cleanliness = (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.class.getClassLoader());
		identityCollection.put(identity, ratingDetailed);
		return ratingDetailed;
	}
}
