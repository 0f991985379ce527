/*
 * Moves a BaseModel across an Android Parcel field by field, inside a wrapper that can be passed
 * wherever a Parcelable is expected. writeToParcel and the CREATOR each start a new
 * IdentityCollection and hand off to the static write and read. Those give every instance an
 * integer key, so an object met twice is written once and read back as the same instance. write
 * and read must list the fields in exactly the same order and encodings, because the parcel
 * carries no field names.
 */
package de.lorletec.api.modelnoproguard.activity;

public class BaseModel$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<de.lorletec.api.modelnoproguard.activity.BaseModel> {

/**
 * Rebuilds a wrapper from a parcel; the read starts with an empty identity collection, so keys
 * only mean something within one parcel.
 */
public static final de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable.Creator<de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable> CREATOR = new Creator<de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable>() {
		@Override
public de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
public de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable[] newArray(int size) {
			return new de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable[size];
		}
	};
private de.lorletec.api.modelnoproguard.activity.BaseModel baseModel;

public BaseModel$$Parcelable(de.lorletec.api.modelnoproguard.activity.BaseModel baseModel) {
		this.baseModel = baseModel;
	}

@Override
public de.lorletec.api.modelnoproguard.activity.BaseModel getParcel() {
		return baseModel;
	}

@Override
public int describeContents() {
		return 0;
	}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(baseModel, parcel, flags, new org.parceler.IdentityCollection());
	}

/**
 * The first int is always the identity key; the field values follow only the first time this
 * instance is written into the given collection.
 */
public static void write(de.lorletec.api.modelnoproguard.activity.BaseModel baseModel, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(baseModel);
		// getKey returns -1 for an instance not yet recorded; any other value means its fields are
		// already in the parcel, so only the key is repeated.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityCollection.put(baseModel);
			parcel.writeInt(identity);
			// Booleans travel as the ints 1 or 0, and the two Dates go through Java serialization.
			parcel.writeInt((baseModel.isShared()?1:0));
			parcel.writeSerializable(baseModel.getCreated());
			parcel.writeParcelable(baseModel.getRating(), flags);
			parcel.writeString(baseModel.getProject());
			parcel.writeInt(baseModel.getLikeCount());
			parcel.writeString(baseModel.getType());
			parcel.writeInt((baseModel.isLiked()?1:0));
			// A nullable Float is sent as a marker int: -1 for null, or 1 followed by the float.
			// getUserRating replaces null with 0.0f, so an unset rating is written as 1 then 0.0f
			// and comes back as 0.0f.
			if (baseModel.getUserRating() == null) {
				parcel.writeInt(-1);
			} else { 
				parcel.writeInt(1);
				parcel.writeFloat(baseModel.getUserRating());
			}
			parcel.writeInt(baseModel.getCommentCount());
			parcel.writeInt((baseModel.isRated()?1:0));
			parcel.writeInt(baseModel.getShareCount());
			parcel.writeString(baseModel.getId());
			parcel.writeSerializable(baseModel.getUpdated());
		}
	}

/**
 * Reads one BaseModel, or returns the instance already built for a key seen earlier in this
 * parcel.
 */
public static de.lorletec.api.modelnoproguard.activity.BaseModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A key that is still reserved means a read of this same instance has not finished, so
			// the instance graph loops back into itself during construction.
			if (identityCollection.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.lorletec.api.modelnoproguard.activity.BaseModel) identityCollection.get(identity);
		}
		// The empty model is stored under a reserved key before its fields are read; once
		// complete, it is stored under the key read from the parcel so later references to that
		// key return it.
		int reservation = identityCollection.reserve();
		de.lorletec.api.modelnoproguard.activity.BaseModel baseModel = new de.lorletec.api.modelnoproguard.activity.BaseModel();
		identityCollection.put(reservation, baseModel);
		baseModel.setShared(parcel.readInt() == 1);
		baseModel.setCreated((java.util.Date) parcel.readSerializable());
		baseModel.setRating((de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable.class.getClassLoader()));
		baseModel.setProject(parcel.readString());
		baseModel.setLikeCount(parcel.readInt());
		baseModel.setType(parcel.readString());
		baseModel.setLiked(parcel.readInt() == 1);
		// The marker int is read first, and the float is consumed only when the marker is not
		// negative, matching write.
		baseModel.setUserRating(parcel.readInt()<0?null:parcel.readFloat());
		baseModel.setCommentCount(parcel.readInt());
		baseModel.setRated(parcel.readInt() == 1);
		baseModel.setShareCount(parcel.readInt());
		baseModel.setId(parcel.readString());
		baseModel.setUpdated((java.util.Date) parcel.readSerializable());
		identityCollection.put(identity, baseModel);
		return baseModel;
	}
}
