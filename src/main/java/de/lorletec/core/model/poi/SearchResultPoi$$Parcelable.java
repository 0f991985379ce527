/*
 * Wraps a SearchResultPoi so it can pass through an Android Parcel, flattening its strings,
 * numbers, flags, type and avatar list into one fixed sequence. writeToParcel and CREATOR each
 * open a new IdentityCollection and delegate to the static write and read. Every record starts
 * with an identity int, and an instance seen before in the same pass is written as that int alone
 * and read back as the same object. read must take values in exactly the order write emits them,
 * so adding or moving a field means changing both in step.
 */
package de.lorletec.core.model.poi;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SearchResultPoi$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.poi.SearchResultPoi> {

	private de.lorletec.core.model.poi.SearchResultPoi searchResultPoi;

	public SearchResultPoi$$Parcelable(de.lorletec.core.model.poi.SearchResultPoi poi) {
		searchResultPoi = poi;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		de.lorletec.core.model.poi.SearchResultPoi$$Parcelable.write(searchResultPoi, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(de.lorletec.core.model.poi.SearchResultPoi poi, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		int identity = identityMap.getKey(poi);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(poi));
			parcel.writeString(poi.country);
			// Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
			parcel.writeInt(poi.enableGuestpass ? 1 : 0);
			parcel.writeString(poi.ratingDescr);
			parcel.writeString(poi.city);
			parcel.writeInt(poi.isRated ? 1 : 0);
			parcel.writeDouble(poi.latitude);
			parcel.writeString(poi.categoryTitle);
			parcel.writeFloat(poi.rating);
			de.lorletec.core.model.poi.PoiType poiType = poi.poiType;
			// The enum is stored by constant name, and a null string stands for a null type.
			parcel.writeString(poiType == null ? null : poiType.name());
			parcel.writeString(poi.categoryImageUrl);
			parcel.writeString(poi.location);
			parcel.writeInt(poi.isPremium ? 1 : 0);
			parcel.writeInt(poi.enableTrialTraining ? 1 : 0);
			parcel.writeString(poi.categoryId);
			parcel.writeDouble(poi.longitude);
			// A count of -1 marks a null list, so null and empty stay distinct: null writes -1, an
			// empty list writes 0, and read rebuilds null and an empty ArrayList respectively.
			if (poi.avatars == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(poi.avatars.size());
				for (java.lang.String avatar : poi.avatars) {
					parcel.writeString(avatar);
				}
			}
			parcel.writeString(poi.date);
			parcel.writeString(poi.description);
			parcel.writeString(poi.id);
			parcel.writeString(poi.title);
			parcel.writeString(poi.imgSrc);
		}
	}

	public static final android.os.Parcelable.Creator<de.lorletec.core.model.poi.SearchResultPoi$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.lorletec.core.model.poi.SearchResultPoi$$Parcelable>() {
		@Override
		public de.lorletec.core.model.poi.SearchResultPoi$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new de.lorletec.core.model.poi.SearchResultPoi$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public de.lorletec.core.model.poi.SearchResultPoi$$Parcelable[] newArray(int size) {
			return new de.lorletec.core.model.poi.SearchResultPoi$$Parcelable[size];
		}
	};

	public static de.lorletec.core.model.poi.SearchResultPoi read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A still-reserved key means the instance is part-way through its own read, so
			// returning it would hand back a half-filled object.
			if (identityMap.isReserved(identity)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (de.lorletec.core.model.poi.SearchResultPoi) identityMap.get(identity);
		}
		// The empty poi is held under a reserved key while its fields are read, then stored under
		// the parcel's identity once complete.
		int reservedKey = identityMap.reserve();
		de.lorletec.core.model.poi.SearchResultPoi poi = new de.lorletec.core.model.poi.SearchResultPoi();
		identityMap.put(reservedKey, poi);
		poi.country = parcel.readString();
		poi.enableGuestpass = parcel.readInt() == 1;
		poi.ratingDescr = parcel.readString();
		poi.city = parcel.readString();
		poi.isRated = parcel.readInt() == 1;
		poi.latitude = parcel.readDouble();
		poi.categoryTitle = parcel.readString();
		poi.rating = parcel.readFloat();
		java.lang.String poiTypeName = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException if the name matches no PoiType constant.
		poi.poiType = poiTypeName == null ? null : (de.lorletec.core.model.poi.PoiType) Enum.valueOf(de.lorletec.core.model.poi.PoiType.class, poiTypeName);
		poi.categoryImageUrl = parcel.readString();
		poi.location = parcel.readString();
		poi.isPremium = parcel.readInt() == 1;
		poi.enableTrialTraining = parcel.readInt() == 1;
		poi.categoryId = parcel.readString();
		poi.longitude = parcel.readDouble();
		int avatarCount = parcel.readInt();
		java.util.ArrayList<java.lang.String> avatars;
		// Any negative count reads as a null list; for example -1 gives null, 0 gives an empty
		// list, and 2 reads two strings.
		if (avatarCount < 0) {
			avatars = null;
		} else {
			avatars = new java.util.ArrayList<java.lang.String>(avatarCount);
			for (int index = 0; index < avatarCount; index++) {
				java.lang.String avatar = parcel.readString();
				avatars.add(avatar);
			}
		}
		poi.avatars = avatars;
		poi.date = parcel.readString();
		poi.description = parcel.readString();
		poi.id = parcel.readString();
		poi.title = parcel.readString();
		poi.imgSrc = parcel.readString();
		identityMap.put(identity, poi);
		return poi;
	}

	@Override
	public de.lorletec.core.model.poi.SearchResultPoi getParcel() {
		return searchResultPoi;
	}

}
