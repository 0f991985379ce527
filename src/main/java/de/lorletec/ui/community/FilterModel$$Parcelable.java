/*
 * Parceler wrapper that writes a FilterModel field by field into an Android Parcel and rebuilds it
 * on read. write and read must handle the fields in the same order. Enums are written as their
 * name() strings and restored with Enum.valueOf, and the nullable Boolean takes a presence int
 * followed by a value int. An IdentityCollection gives each model a key per pass, so a model met
 * again in the same pass is written and read as its key alone. The Android framework uses CREATOR
 * to recreate the wrapper from a parcel.
 */
package de.lorletec.ui.community;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.profile.Gender;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterModel$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.ui.community.FilterModel> {

    private de.lorletec.ui.community.FilterModel model;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<FilterModel$$Parcelable> CREATOR = new Creator<FilterModel$$Parcelable>() {
        @Override
        public FilterModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterModel$$Parcelable[] newArray(int size) {
            return new FilterModel$$Parcelable[size];
        }
    };

    public FilterModel$$Parcelable(de.lorletec.ui.community.FilterModel model) {
        this.model = model;
    }

    @Override
    public de.lorletec.ui.community.FilterModel getParcel() {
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

    public static void write(de.lorletec.ui.community.FilterModel model, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // -1 means the model has not been seen in this pass; any other value is the key assigned
        // earlier, and it is written alone.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key comes before the fields, and read consumes it as identity.
            parcel.writeInt(identityMap.put(model));
            // The order of these writes is the wire format: adding, removing or reordering a write
            // without the same change in read shifts every later field.
            parcel.writeString(model.profession == null ? null : model.profession.name());
            parcel.writeString(model.country);
            parcel.writeString(model.locationName);
            parcel.writeString(model.gender == null ? null : model.gender.name());
            parcel.writeString(model.city);
            parcel.writeString(model.cityFull);
            parcel.writeString(model.subprofession == null ? null : model.subprofession.name());
            parcel.writeString(model.sort);
            // Three states: null writes -1, true writes 1 then 1, and false writes 1 then 0.
            if (model.lookingForPartner == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.lookingForPartner ? 1 : 0);
            }
            parcel.writeString(model.locationId);
            parcel.writeString(model.forcedProject);
            parcel.writeString(model.sport);
            parcel.writeString(model.age == null ? null : model.age.name());
            parcel.writeString(model.username);
        }
    }

    public static de.lorletec.ui.community.FilterModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key that is already known refers back to a model built earlier in this pass.
        if (identityMap.containsKey(identity)) {
            // A reserved key whose model is still being built means a reference cycle that cannot
            // be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.ui.community.FilterModel) identityMap.get(identity);
        }
        // The key is reserved and the empty model is registered before any field is read, so
        // nested references to it resolve to this instance.
        int key = identityMap.reserve();
        de.lorletec.ui.community.FilterModel model = new de.lorletec.ui.community.FilterModel();
        identityMap.put(key, model);
        String date = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the stored name no longer matches a
        // constant, for example after a constant is renamed.
        model.profession = date == null ? null : (de.lorletec.ui.community.Profession) Enum.valueOf(de.lorletec.ui.community.Profession.class, date);
        model.country = parcel.readString();
        model.locationName = parcel.readString();
        date = parcel.readString();
        model.gender = date == null ? null : (Gender) Enum.valueOf(Gender.class, date);
        model.city = parcel.readString();
        model.cityFull = parcel.readString();
        date = parcel.readString();
        model.subprofession = date == null ? null : (de.lorletec.ui.community.SubProfession) Enum.valueOf(de.lorletec.ui.community.SubProfession.class, date);
        model.sort = parcel.readString();
        // A negative presence int means null; otherwise the next int holds the value, with 1 for
        // true.
        boolean hasDate1 = parcel.readInt() < 0;
        if (!hasDate1) {
            model.lookingForPartner = parcel.readInt() == 1;
        } else {
            model.lookingForPartner = null;
        }
        model.locationId = parcel.readString();
        model.forcedProject = parcel.readString();
        model.sport = parcel.readString();
        date = parcel.readString();
        model.age = date == null ? null : (de.lorletec.ui.community.AgeInterval) Enum.valueOf(de.lorletec.ui.community.AgeInterval.class, date);
        model.username = parcel.readString();
        // The model is also stored under the key read from the parcel.
        identityMap.put(identity, model);
        return model;
    }
}
