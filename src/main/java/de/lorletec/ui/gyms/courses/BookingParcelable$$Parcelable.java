/*
 * Carries a BookingParcelable through an Android Parcel by writing each field in a fixed order and
 * reading the fields back in that same order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those methods record every instance
 * under an integer key, so an instance already seen is sent as its key alone. Because the parcel
 * holds no field names, write and read must list the fields in identical order with matching
 * types.
 */
package de.lorletec.ui.gyms.courses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingParcelable$$Parcelable
    implements Parcelable, ParcelWrapper<BookingParcelable>
{

    /**
     * The wrapped instance, which getParcel returns unchanged after a round trip.
     */
    private BookingParcelable bookingParcelable;

    public BookingParcelable$$Parcelable(BookingParcelable bookingParcelable) {
        this.bookingParcelable = bookingParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map for each top-level write keeps the keys of one parcel separate from
        // the next.
        write(bookingParcelable, parcel, flags,new IdentityCollection());
    }



    @Override
    public BookingParcelable getParcel() {
        return bookingParcelable;
    }

    public static final Creator<BookingParcelable$$Parcelable> CREATOR = new Creator<BookingParcelable$$Parcelable>() {


        @Override
        public BookingParcelable$$Parcelable createFromParcel(Parcel parcel) {
            // Each decode starts with an empty identity map, the same as the empty map used when
            // writing.
            return new BookingParcelable$$Parcelable(read(parcel,new IdentityCollection()));
        }

        @Override
        public BookingParcelable$$Parcelable[] newArray(int size) {
            return new BookingParcelable$$Parcelable[size];
        }

    };

    public static BookingParcelable read(Parcel parcel, IdentityCollection identityCollection) {
        // The leading int is either a key already assigned in this parcel or the key of a new
        // instance whose fields follow.
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved key belongs to an instance that is still being filled, so meeting it
            // again means a reference loop that cannot be resolved.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection .get(identity);
        } else {
            // A slot is reserved before the fields are read, and the instance is stored under its
            // written identity only after every field is set.
            int reservation = identityCollection .reserve();
            BookingParcelable instance = new BookingParcelable();
            identityCollection .put(reservation, instance);
            instance .date = parcel .readString();
            instance .total_tickets = parcel .readInt();
            instance .sub_project = parcel .readString();
            // readSerializable gives back the Date or null written by writeSerializable at this
            // same position.
            instance .available_to = (Date)parcel .readSerializable();
            instance .availDate = parcel .readString();
            instance .project = parcel .readString();
            instance .title = parcel .readString();
            instance .available_from = (Date)parcel .readSerializable();
            instance .seatNumber = parcel .readString();
            instance .dateDate = (Date)parcel .readSerializable();
            instance .ticketsCount = parcel .readInt();
            instance .reserved_tickets = parcel .readInt();
            instance .sub_sub_project = parcel .readString();
            instance .id = parcel .readString();
            instance .courseId = parcel .readString();
            instance .sold_tickets = parcel .readInt();
            // The boolean travels as an int: 1 reads back as true and any other value as false.
            instance .selected = parcel .readInt()==1;
            identityCollection .put(identity, instance);
            return instance;
        }
    }

    public static void write(BookingParcelable instance, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key of -1 means this instance has not yet been written to this parcel.
        int key = identityCollection .getKey(instance);
        if (key != -1) {
            // Only the key is written, and read then returns the instance it already built for
            // that key.
            parcel .writeInt(key);
        } else {
            // put assigns a new key, written first so that read can tell a new instance from a
            // repeat.
            parcel .writeInt(identityCollection .put(instance));
            // This field order must match read exactly; swapping date and total_tickets, for
            // example, would make read decode string bytes as an int.
            parcel .writeString(instance .date);
            parcel .writeInt(instance .total_tickets);
            parcel .writeString(instance .sub_project);
            parcel .writeSerializable(instance .available_to);
            parcel .writeString(instance .availDate);
            parcel .writeString(instance .project);
            parcel .writeString(instance .title);
            parcel .writeSerializable(instance .available_from);
            parcel .writeString(instance .seatNumber);
            parcel .writeSerializable(instance .dateDate);
            parcel .writeInt(instance .ticketsCount);
            parcel .writeInt(instance .reserved_tickets);
            parcel .writeString(instance .sub_sub_project);
            parcel .writeString(instance .id);
            parcel .writeString(instance .courseId);
            parcel .writeInt(instance .sold_tickets);
            parcel .writeInt(instance .selected ? 1 : 0);
        }
    }
}
