/*
 * Carries a Rating through an Android Parcel inside a wrapper, writing its average, count and sum
 * as three floats after an identity key. The static write and read share an IdentityCollection, so
 * a Rating referenced more than once in one parcel is written once and read back as one instance.
 * writeToParcel and the CREATOR each begin with a fresh collection.
 */
package de.lorletec.api.modelnoproguard.activity;

public class Rating$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<de.lorletec.api.modelnoproguard.activity.Rating> {

public static final de.lorletec.api.modelnoproguard.activity.Rating$$Parcelable.Creator<de.lorletec.api.modelnoproguard.activity.Rating$$Parcelable> CREATOR = new Creator<de.lorletec.api.modelnoproguard.activity.Rating$$Parcelable>() {
		@Override
public de.lorletec.api.modelnoproguard.activity.Rating$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new de.lorletec.api.modelnoproguard.activity.Rating$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
public de.lorletec.api.modelnoproguard.activity.Rating$$Parcelable[] newArray(int size) {
			return new de.lorletec.api.modelnoproguard.activity.Rating$$Parcelable[size];
		}
	};
private de.lorletec.api.modelnoproguard.activity.Rating rating;

public Rating$$Parcelable(de.lorletec.api.modelnoproguard.activity.Rating rating) {
		this.rating = rating;
	}

@Override
public de.lorletec.api.modelnoproguard.activity.Rating getParcel() {
		return rating;
	}

@Override
public int describeContents() {
		return 0;
	}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(rating, parcel, flags, new org.parceler.IdentityCollection());
	}

/**
 * The layout is the key int, then average, count and sum, but only when the instance is new to
 * this collection; a repeat carries only the key.
 */
public static void write(de.lorletec.api.modelnoproguard.activity.Rating rating, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(rating);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityCollection.put(rating);
			parcel.writeInt(identity);
			parcel.writeFloat(rating.getAverage());
			parcel.writeFloat(rating.getCount());
			parcel.writeFloat(rating.getSum());
		}
	}

/**
 * Returns the instance recorded under the key if it was already read. Otherwise it builds a new
 * Rating, reading the three floats in the order write emitted them.
 */
public static de.lorletec.api.modelnoproguard.activity.Rating read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A key still reserved while its object is being filled signals a reference cycle,
			// which this read cannot resolve.
			if (identityCollection.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.lorletec.api.modelnoproguard.activity.Rating) identityCollection.get(identity);
		}
		int reservation = identityCollection.reserve();
		de.lorletec.api.modelnoproguard.activity.Rating rating = new de.lorletec.api.modelnoproguard.activity.Rating();
		identityCollection.put(reservation, rating);
		rating.setAverage(parcel.readFloat());
		rating.setCount(parcel.readFloat());
		rating.setSum(parcel.readFloat());
		identityCollection.put(identity, rating);
		return rating;
	}
}
