/*
 * Carries a ShowTargetObject through an Android Parcel inside a wrapper, writing two strings and a
 * nullable Boolean after an identity key. The static write and read share an IdentityCollection,
 * so an instance met twice in one parcel is written once and read back as one instance.
 * writeToParcel and the CREATOR each start a new collection. Write and read must keep the order
 * poi_stream, global_stream, project_stream.
 */
package de.lorletec.api.modelnoproguard.activity;

public class ShowTargetObject$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<de.lorletec.api.modelnoproguard.activity.ShowTargetObject> {

public static final de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable.Creator<de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable> CREATOR = new Creator<de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable>() {
		@Override
public de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
public de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable[] newArray(int size) {
			return new de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable[size];
		}
	};
private de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject;

public ShowTargetObject$$Parcelable(de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject) {
		this.showTargetObject = showTargetObject;
	}

@Override
public de.lorletec.api.modelnoproguard.activity.ShowTargetObject getParcel() {
		return showTargetObject;
	}

@Override
public int describeContents() {
		return 0;
	}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(showTargetObject, parcel, flags, new org.parceler.IdentityCollection());
	}

public static void write(de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
		// getKey returns -1 for an instance not yet in the collection; any other value means only
		// the key is written.
		int identity = identityCollection.getKey(showTargetObject);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityCollection.put(showTargetObject);
			parcel.writeInt(identity);
			parcel.writeString(showTargetObject.poi_stream);
			// The nullable Boolean takes one or two ints: -1 alone for null, or 1 followed by 1
			// for true and 0 for false.
			if(showTargetObject.global_stream == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
			parcel.writeInt((showTargetObject.global_stream?1:0));
			}
			parcel.writeString(showTargetObject.project_stream);
		}
	}

public static de.lorletec.api.modelnoproguard.activity.ShowTargetObject read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A key still reserved while its object is being filled means the graph refers back to
			// an unfinished instance, which this read cannot resolve.
			if (identityCollection.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.lorletec.api.modelnoproguard.activity.ShowTargetObject) identityCollection.get(identity);
		}
		// The new object is stored under a reservation first and under the parcel's key once its
		// fields are read.
		int reservation = identityCollection.reserve();
		de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject = new de.lorletec.api.modelnoproguard.activity.ShowTargetObject();
		identityCollection.put(reservation, showTargetObject);
		showTargetObject.poi_stream = parcel.readString();
		// Java evaluates the condition first, so the second int is read only after a non-negative
		// marker; a -1 marker leaves global_stream null and consumes just one int.
		showTargetObject.global_stream = parcel.readInt()<0?null:parcel.readInt() == 1;
		showTargetObject.project_stream = parcel.readString();
		identityCollection.put(identity, showTargetObject);
		return showTargetObject;
	}
}
