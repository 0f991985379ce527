/*
 * Wraps an EventsFilterModel so it can travel in an Android Parcel, flattening it field by field.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read methods. Those two must visit the fields in exactly the same order: start date, city,
 * sort mode name, end date, category, then the isFuture flag. The shared IdentityCollection lets
 * an object already written in the same parcel be written again as just its integer id, and be
 * read back as the same instance. The category is passed through that same collection.
 */
package de.lorletec.ui.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.db.model.Categories$$Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventsFilterModel$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.ui.events.model.EventsFilterModel> {

    /**
     * The wrapped model; getParcel returns it unchanged and writeToParcel serialises it.
     */
    private de.lorletec.ui.events.model.EventsFilterModel eventsFilterModel$$0;

    public static final Parcelable.Creator<de.lorletec.ui.events.model.EventsFilterModel$$Parcelable> CREATOR = new Creator<de.lorletec.ui.events.model.EventsFilterModel$$Parcelable>() {
        @Override
        public de.lorletec.ui.events.model.EventsFilterModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new de.lorletec.ui.events.model.EventsFilterModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public de.lorletec.ui.events.model.EventsFilterModel$$Parcelable[] newArray(int size) {
            return new de.lorletec.ui.events.model.EventsFilterModel$$Parcelable[size];
        }
    };

    public EventsFilterModel$$Parcelable(de.lorletec.ui.events.model.EventsFilterModel eventsFilterModel$$2) {
        eventsFilterModel$$0 = eventsFilterModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(eventsFilterModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Reads the leading id first. An id already in the map yields the earlier instance, or throws
     * when that id is only reserved, since the object is then still being built higher up the call
     * chain. Otherwise an id is reserved and the new empty model is registered under it before any
     * field is read, so a nested reference back to it can be detected.
     */
    public static de.lorletec.ui.events.model.EventsFilterModel read(Parcel parcel$$1, IdentityCollection identityMap$$2) {
        WattSortMode wattSortMode$$0;
        int int$$0 = parcel$$1.readInt();
        if (identityMap$$2.containsKey(int$$0)) {
            if (identityMap$$2.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.lorletec.ui.events.model.EventsFilterModel)identityMap$$2.get(int$$0);
        }
        int identity$$0 = identityMap$$2.reserve();
        de.lorletec.ui.events.model.EventsFilterModel eventsFilterModel$$1 = new de.lorletec.ui.events.model.EventsFilterModel();
        identityMap$$2.put(identity$$0, eventsFilterModel$$1);
        eventsFilterModel$$1.dateStart = (Date) parcel$$1.readSerializable();
        eventsFilterModel$$1.city = parcel$$1.readString();
        // The sort mode arrives as its constant name or null; a name that no WattSortMode constant
        // has makes Enum.valueOf throw IllegalArgumentException.
        String string$$0 = parcel$$1.readString();
        if (string$$0 == null) {
            wattSortMode$$0 = null;
        } else {
            wattSortMode$$0 = Enum.valueOf(WattSortMode.class, string$$0);
        }
        eventsFilterModel$$1.sortMode = wattSortMode$$0;
        eventsFilterModel$$1.dateEnd = (Date) parcel$$1.readSerializable();
        eventsFilterModel$$1.category = Categories$$Parcelable.read(parcel$$1, identityMap$$2);
        // The first int is a presence marker: -1 means null, so the second int is read only when
        // the marker is not negative; for example the pair 1, 0 gives false.
        eventsFilterModel$$1.isFuture = (parcel$$1.readInt() < 0 ? null : parcel$$1.readInt() == 1);
        // Also files the instance under the id read from the parcel, so later references carrying
        // that id resolve to it.
        identityMap$$2.put(int$$0, eventsFilterModel$$1);
        return eventsFilterModel$$1;
    }

    public static void write(de.lorletec.ui.events.model.EventsFilterModel eventsFilterModel$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$5) {
        // getKey gives -1 for an object not yet written in this parcel; a known object is written
        // as its id alone.
        int int$$2 = identityMap$$5.getKey(eventsFilterModel$$2);
        if (int$$2 != -1) {
            parcel$$3.writeInt(int$$2);
        } else {
            // put assigns and returns a new id, which is written before the fields so read can
            // register the instance first.
            parcel$$3.writeInt(identityMap$$5.put(eventsFilterModel$$2));
            parcel$$3.writeSerializable(eventsFilterModel$$2.dateStart);
            parcel$$3.writeString(eventsFilterModel$$2.city);
            parcel$$3.writeString(eventsFilterModel$$2.sortMode == null ? null : eventsFilterModel$$2.sortMode.name());
            parcel$$3.writeSerializable(eventsFilterModel$$2.dateEnd);
            Categories$$Parcelable.write(eventsFilterModel$$2.category, parcel$$3, flags$$0, identityMap$$5);
            // Null is written as the single int -1; a value is written as 1 followed by 1 for true
            // or 0 for false, matching the two reads in read.
            if (eventsFilterModel$$2.isFuture == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeInt(eventsFilterModel$$2.isFuture ? 1 : 0);
            }
        }
    }

    @Override
    public de.lorletec.ui.events.model.EventsFilterModel getParcel() {
        return eventsFilterModel$$0;
    }
}
