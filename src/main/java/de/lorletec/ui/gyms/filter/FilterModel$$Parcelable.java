/*
 * Parcels a FilterModel field by field through a shared IdentityCollection, so each instance is
 * written once and later references become just its integer key. write and read walk the fields in
 * the same order: onlyPremium, studioName, position, placeCityShort, radius, services, categories.
 * Adding, removing or reordering a field in one of them breaks every parcel, because they must
 * stay in step.
 */
package de.lorletec.ui.gyms.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.core.model.user.UserSettings;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper. The read order has to mirror the write order exactly, field for field.
 */
public class FilterModel$$Parcelable implements Parcelable, ParcelWrapper<FilterModel> {

    /**
     * The wrapped model. It is handed out unchanged by getParcel.
     */
    private FilterModel model;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<FilterModel$$Parcelable> CREATOR = new Creator<FilterModel$$Parcelable>() {
        @Override
        public FilterModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty identity map, so keys never carry over
            // between parcels.
            return new FilterModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterModel$$Parcelable[] newArray(int size) {
            return new FilterModel$$Parcelable[size];
        }
    };

    public FilterModel$$Parcelable(FilterModel model) {
        this.model = model;
    }

    @Override
    public FilterModel getParcel() {
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        write(model, parcel, parcelableFlags, new IdentityCollection());
    }

    public static void write(FilterModel model, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // -1 means this model has not been written yet in this parcel. Otherwise only its key is
        // written and read returns the earlier instance.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written first, because read takes that int before the fields.
            parcel.writeInt(identityMap.put(model));
            parcel.writeInt(model.onlyPremium ? 1 : 0);
            parcel.writeString(model.studioName);
            // -1 marks a null position, 1 is followed by latitude and longitude
            if (model.placeLatLng == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(model.placeLatLng.latitude);
                parcel.writeDouble(model.placeLatLng.longitude);
            }
            parcel.writeString(model.placeCityShort);
            // The enum is stored by name rather than ordinal, so reordering Distance constants
            // does not shift stored values.
            parcel.writeString(model.radius == null ? null : model.radius.name());
            parcel.writeStringList(model.services);
            parcel.writeStringList(model.categories);
        }
    }

    public static FilterModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map is either a finished instance, which is returned, or one still
        // being built, which would mean a reference loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterModel) identityMap.get(identity);
        }
        // The key is reserved before the fields are read, so a nested reference to this same model
        // is detected as a loop.
        int key = identityMap.reserve();
        FilterModel model = new FilterModel();
        identityMap.put(key, model);
        model.onlyPremium = parcel.readInt() == 1;
        model.studioName = parcel.readString();
        // The -1 marker written for a null position is the only negative value, so any other int
        // means two doubles follow.
        if (parcel.readInt() < 0) {
            model.placeLatLng = null;
        } else {
            // Java evaluates the arguments left to right, so latitude is read before longitude,
            // matching the write order.
            model.placeLatLng = new LatLng(parcel.readDouble(), parcel.readDouble());
        }
        model.placeCityShort = parcel.readString();
        String radius = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the stored name matches no Distance
        // constant.
        model.radius = radius == null ? null : Enum.valueOf(UserSettings.Distance.class, radius);
        model.services = parcel.createStringArrayList();
        model.categories = parcel.createStringArrayList();
        // The finished model is also stored under the key read from the parcel, where later
        // references look it up.
        identityMap.put(identity, model);
        return model;
    }
}
