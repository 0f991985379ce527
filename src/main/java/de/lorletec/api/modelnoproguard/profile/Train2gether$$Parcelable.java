/*
 * Carries a Train2gether between Android components as a Parcelable, using Parceler's
 * IdentityCollection. write emits an identity key, then the preferences, then short_text, then the
 * favorite_sports. Each list is written as a count followed by its strings, or as -1 when it is
 * null. read consumes exactly that sequence, so both must change together. An instance already
 * written in the same pass is sent as its key alone and comes back as the same object.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Train2gether$$Parcelable
        implements Parcelable, ParcelWrapper<Train2gether>
{

    private Train2gether train2gether;

    public Train2gether$$Parcelable(Train2gether train2gether) {
        this.train2gether = train2gether;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh IdentityCollection for each top-level write means identity keys are valid only
        // within this one parcel.
        write(train2gether, parcel, flags, new IdentityCollection());
    }

    public static void write(Train2gether train2gether, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written. For a known object only its key is
        // written and the fields are skipped, so repeated references share one copy.
        int identity = identityCollection.getKey(train2gether);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key, which read later uses to cache the
            // instance it rebuilds.
            parcel.writeInt(identityCollection.put(train2gether));
            List<String> preferences = train2gether.preferences;
            if (preferences == null) {
                // -1 marks a null list, so read can tell it apart from an empty list, which writes
                // 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(preferences.size());
                for (String preference : train2gether.preferences) {
                    parcel.writeString(preference);
                }
            }
            parcel.writeString(train2gether.short_text);
            List<String> favoriteSports = train2gether.favorite_sports;
            if (favoriteSports == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(favoriteSports.size());
                for (String sport : train2gether.favorite_sports) {
                    parcel.writeString(sport);
                }
            }
        }
    }

    @Override
    public Train2gether getParcel() {
        return train2gether;
    }

    public static final Creator<Train2gether$$Parcelable> CREATOR = new Creator<Train2gether$$Parcelable>() {


        @Override
        public Train2gether$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Train2gether$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Train2gether$$Parcelable[] newArray(int size) {
            return new Train2gether$$Parcelable[size];
        }
    }
    ;

    public static Train2gether read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means the object was already rebuilt earlier in this parcel, so it is reused
        // without reading any fields.
        if (identityCollection.containsKey(identity)) {
            // A reserved key has no finished object behind it, meaning this read would recurse
            // into itself, so reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Train2gether) identityCollection.get(identity));
        }
        // The new instance is stored under a reserved key before its fields are read, so nested
        // reads can detect a loop.
        int reservedKey = identityCollection.reserve();
        Train2gether train2gether = new Train2gether();
        identityCollection.put(reservedKey, train2gether);
        ArrayList<String> preferences;
        int preferencesSize = parcel.readInt();
        // Any negative count, as written for a null list, restores null rather than an empty list.
        if (preferencesSize < 0) {
            preferences = null;
        } else {
            preferences = new ArrayList<>(preferencesSize);
            for (int i = 0; i < preferencesSize; i++) {
                preferences.add(parcel.readString());
            }
        }
        train2gether.preferences = preferences;
        train2gether.short_text = parcel.readString();
        ArrayList<String> favoriteSports;
        int favoriteSportsSize = parcel.readInt();
        if (favoriteSportsSize < 0) {
            favoriteSports = null;
        } else {
            favoriteSports = new ArrayList<>(favoriteSportsSize);
            for (int i = 0; i < favoriteSportsSize; i++) {
                favoriteSports.add(parcel.readString());
            }
        }
        train2gether.favorite_sports = favoriteSports;
        // Registering the object again under the key read from the parcel lets later
        // back-references in this parcel resolve to it.
        identityCollection.put(identity, train2gether);
        return train2gether;
    }
}
