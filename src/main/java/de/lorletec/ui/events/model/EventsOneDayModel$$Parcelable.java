/*
 * Wraps an EventsOneDayModel for an Android Parcel and flattens it. writeToParcel and CREATOR each
 * create a fresh IdentityCollection and call the static write and read methods, which handle the
 * fields in the same order: week day name, day number, date, selected flag. An object already
 * written in the same parcel is written again only as its integer id, and read returns the earlier
 * instance for that id.
 */
package de.lorletec.ui.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDate;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventsOneDayModel$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.ui.events.model.EventsOneDayModel> {

    private de.lorletec.ui.events.model.EventsOneDayModel eventsOneDayModel$$0;

    public static final Parcelable.Creator<de.lorletec.ui.events.model.EventsOneDayModel$$Parcelable> CREATOR = new Creator<de.lorletec.ui.events.model.EventsOneDayModel$$Parcelable>() {
        @Override
        public de.lorletec.ui.events.model.EventsOneDayModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new de.lorletec.ui.events.model.EventsOneDayModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public de.lorletec.ui.events.model.EventsOneDayModel$$Parcelable[] newArray(int size) {
            return new de.lorletec.ui.events.model.EventsOneDayModel$$Parcelable[size];
        }
    };

    public EventsOneDayModel$$Parcelable(de.lorletec.ui.events.model.EventsOneDayModel eventsOneDayModel$$2) {
        eventsOneDayModel$$0 = eventsOneDayModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(eventsOneDayModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static de.lorletec.ui.events.model.EventsOneDayModel read(Parcel parcel$$1, IdentityCollection identityMap$$2) {
        // The first int is the object's id. An id already known returns that instance, and an id
        // that is only reserved means the object is still being built higher up, so reading stops
        // with an exception.
        int int$$0 = parcel$$1.readInt();
        if (identityMap$$2.containsKey(int$$0)) {
            if (identityMap$$2.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.lorletec.ui.events.model.EventsOneDayModel)identityMap$$2.get(int$$0);
        }
        // Reserving the id and registering the empty instance before reading its fields is what
        // makes that loop check work.
        int identity$$0 = identityMap$$2.reserve();
        de.lorletec.ui.events.model.EventsOneDayModel eventsOneDayModel$$1 = new de.lorletec.ui.events.model.EventsOneDayModel();
        identityMap$$2.put(identity$$0, eventsOneDayModel$$1);
        eventsOneDayModel$$1.dayWeek = parcel$$1.readString();
        eventsOneDayModel$$1.dayNum = parcel$$1.readString();
        eventsOneDayModel$$1.day = (LocalDate) parcel$$1.readSerializable();
        // selected is stored as 1 or 0; any value other than 1 reads back as false.
        eventsOneDayModel$$1.selected = parcel$$1.readInt() == 1;
        // Also files the instance under the id from the parcel, so later references with that id
        // resolve to it.
        identityMap$$2.put(int$$0, eventsOneDayModel$$1);
        return eventsOneDayModel$$1;
    }

    public static void write(de.lorletec.ui.events.model.EventsOneDayModel eventsOneDayModel$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$5) {
        // A key of -1 means the object has not yet been written in this parcel.
        int int$$2 = identityMap$$5.getKey(eventsOneDayModel$$2);
        if (int$$2 != -1) {
            parcel$$3.writeInt(int$$2);
        } else {
            // put assigns the new id, which is written ahead of the fields so read can register
            // the instance before reading them.
            parcel$$3.writeInt(identityMap$$5.put(eventsOneDayModel$$2));
            parcel$$3.writeString(eventsOneDayModel$$2.dayWeek);
            parcel$$3.writeString(eventsOneDayModel$$2.dayNum);
            parcel$$3.writeSerializable(eventsOneDayModel$$2.day);
            parcel$$3.writeInt(eventsOneDayModel$$2.selected ? 1 : 0);
        }
    }

    @Override
    public de.lorletec.ui.events.model.EventsOneDayModel getParcel() {
        return eventsOneDayModel$$0;
    }
}
