/*
 * Moves an AutoSuggest through an Android Parcel with Parceler's IdentityCollection, so each
 * instance is written once and later occurrences are written only as its key. write and read must
 * agree on field order: identity int, refId, id, title, type name, username. Each top-level write
 * or createFromParcel starts a fresh identity map, so keys are meaningful only within one parcel.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.model.AutoSuggestType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AutoSuggest$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.AutoSuggest> {

    /**
     * The wrapped instance that getParcel hands back.
     */
    private de.lorletec.core.model.AutoSuggest autoSuggest$$0;

    public AutoSuggest$$Parcelable(de.lorletec.core.model.AutoSuggest autoSuggest$$0) {
        this.autoSuggest$$0 = autoSuggest$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(autoSuggest$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.AutoSuggest autoSuggest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written in this parcel.
        int identity$$0 = identityMap$$0.getKey(autoSuggest$$1);
        if (identity$$0 != -1) {
            // Already written: only the key goes out, and read resolves it to the same object.
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns a new key, which is written before the fields so read can register the
            // object under it.
            parcel$$1.writeInt(identityMap$$0.put(autoSuggest$$1));
            parcel$$1.writeString(autoSuggest$$1.refId);
            parcel$$1.writeString(autoSuggest$$1.id);
            parcel$$1.writeString(autoSuggest$$1.title);
            de.lorletec.api.model.AutoSuggestType type$$0$$0 = autoSuggest$$1.type;
            // The enum travels as its constant name string, with null written as a null string.
            parcel$$1.writeString(type$$0$$0 == null ? null : type$$0$$0.name());
            parcel$$1.writeString(autoSuggest$$1.username);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public de.lorletec.core.model.AutoSuggest getParcel() {
        return autoSuggest$$0;
    }

    /**
     * Entry point Android uses to rebuild the wrapper; it decodes with a new identity map.
     */
    public static final Parcelable.Creator<de.lorletec.core.model.AutoSuggest$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.model.AutoSuggest$$Parcelable>() {
        @Override
        public de.lorletec.core.model.AutoSuggest$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new de.lorletec.core.model.AutoSuggest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public de.lorletec.core.model.AutoSuggest$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.AutoSuggest$$Parcelable[size];
        }
    };

    public static de.lorletec.core.model.AutoSuggest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key seen before returns the existing object instead of reading fields again.
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key belongs to an object still being built; reaching it again means a
            // cycle that cannot be resolved, so reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.AutoSuggest) identityMap$$1.get(identity$$1);
        }
        // The empty instance is registered under a reserved key before its fields are read.
        int key$$0 = identityMap$$1.reserve();
        de.lorletec.core.model.AutoSuggest autoSuggest$$2 = new de.lorletec.core.model.AutoSuggest();
        identityMap$$1.put(key$$0, autoSuggest$$2);
        autoSuggest$$2.refId = parcel$$3.readString();
        autoSuggest$$2.id = parcel$$3.readString();
        autoSuggest$$2.title = parcel$$3.readString();
        String enumName$$0$$0 = parcel$$3.readString();
        // Enum.valueOf throws IllegalArgumentException if the string names no AutoSuggestType
        // constant.
        autoSuggest$$2.type = enumName$$0$$0 == null ? null : (de.lorletec.api.model.AutoSuggestType) Enum.valueOf(AutoSuggestType.class, enumName$$0$$0);
        autoSuggest$$2.username = parcel$$3.readString();
        // Registering under the key read from the parcel lets later back-references in the same
        // parcel resolve to this object.
        identityMap$$1.put(identity$$1, autoSuggest$$2);
        return autoSuggest$$2;
    }
}
