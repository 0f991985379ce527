/*
 * Flattens a Vacation into an Android Parcel and rebuilds it from one, so the model can travel in
 * Intents and Bundles. writeToParcel and CREATOR each start a fresh IdentityCollection and then
 * call the static write or read. Those methods pass the same map on to VacationProfile$$Parcelable
 * for each participant, so an object met twice is written once and is later referenced by its
 * integer key. read must consume the fields in exactly the order write emits them: owner, the
 * participantsStrs list, trip_end, ownerName, ownerAvatar, trip_start, destination, id, poi,
 * poiTitle, title, then the participants list.
 */
package de.lorletec.core.model.vacation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Vacation$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.vacation.Vacation>
{

    /**
     * The wrapped instance; getParcel returns it as set by the constructor or by createFromParcel.
     */
    private de.lorletec.core.model.vacation.Vacation vacation;

    public Vacation$$Parcelable(de.lorletec.core.model.vacation.Vacation vacation) {
        this.vacation = vacation;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map for each top-level write means shared objects are tracked only within
        // this one parcel.
        write(vacation, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.vacation.Vacation vacation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when the instance has not been written yet in this pass; otherwise
        // only its key is written, as a back reference.
        int identity = identityMap .getKey(vacation);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns a key, and that key is written before the fields so that read sees it
            // first and can match later references to it.
            parcel .writeInt(identityMap .put(vacation));
            parcel .writeString(vacation .owner);
            if (vacation .participantsStrs == null) {
                // -1 marks a null list, distinct from size 0, which marks an empty one; read turns
                // any negative size back into null.
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(vacation .participantsStrs.size());
                for (String participantStr : vacation .participantsStrs) {
                    parcel .writeString(participantStr);
                }
            }
            // Dates go through Java serialization, so a null date comes back as null.
            parcel .writeSerializable(vacation .trip_end);
            parcel .writeString(vacation .ownerName);
            parcel .writeString(vacation .ownerAvatar);
            parcel .writeSerializable(vacation .trip_start);
            parcel .writeString(vacation .destination);
            parcel .writeString(vacation .id);
            parcel .writeString(vacation .poi);
            parcel .writeString(vacation .poiTitle);
            parcel .writeString(vacation .title);
            if (vacation .participants == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(vacation .participants.size());
                for (de.lorletec.core.model.vacation.VacationProfile profile : vacation .participants) {
                    // Profiles share the identity map, so a profile that appears twice is written
                    // as a bare key the second time.
                    VacationProfile$$Parcelable.write(profile, parcel, flags, identityMap);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static de.lorletec.core.model.vacation.Vacation read(Parcel parcel, IdentityCollection identityMap) {
        de.lorletec.core.model.vacation.Vacation vacation;
        // The first int is either a key already seen in this parcel or the key of a new object
        // whose fields follow.
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved key means this object is still being built further up the read chain; the
            // read stops rather than hand out an unfinished instance.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((de.lorletec.core.model.vacation.Vacation) identityMap .get(identity));
        }
        // The instance is reserved and registered before its fields are read, so nested reads that
        // refer back to it can find it.
        int reservation = identityMap .reserve();
        vacation = new de.lorletec.core.model.vacation.Vacation();
        identityMap .put(reservation, vacation);
        vacation .owner = parcel .readString();
        List<String> participantsStrs;
        int participantsStrsSize = parcel .readInt();
        if (participantsStrsSize < 0) {
            participantsStrs = null;
        } else {
            participantsStrs = new ArrayList<String>(participantsStrsSize);
            for (int index = 0; index < participantsStrsSize; index++) {
                String participantStr = parcel .readString();
                participantsStrs .add(participantStr);
            }
        }
        vacation .participantsStrs = participantsStrs;
        // The cast relies on write having put a Date at this position; a stream in any other order
        // fails here with a ClassCastException.
        vacation .trip_end = (java.util.Date) parcel .readSerializable();
        vacation .ownerName = parcel .readString();
        vacation .ownerAvatar = parcel .readString();
        vacation .trip_start = (java.util.Date) parcel .readSerializable();
        vacation .destination = parcel .readString();
        vacation .id = parcel .readString();
        vacation .poi = parcel .readString();
        vacation .poiTitle = parcel .readString();
        vacation .title = parcel .readString();
        List<VacationProfile> participants;
        int participantsSize = parcel .readInt();
        if (participantsSize < 0) {
            participants = null;
        } else {
            participants = new ArrayList<VacationProfile>(participantsSize);
            for (int index = 0; index < participantsSize; index++) {
                de.lorletec.core.model.vacation.VacationProfile profile;
                profile = VacationProfile$$Parcelable.read(parcel, identityMap);
                participants .add(profile);
            }
        }
        vacation .participants = participants;
        // Registers the finished object under the key taken from the parcel, so later back
        // references resolve to it.
        identityMap .put(identity, vacation);
        return vacation;
    }

    @Override
    public de.lorletec.core.model.vacation.Vacation getParcel() {
        return vacation;
    }

    public final static Parcelable.Creator<Vacation$$Parcelable > CREATOR = new Vacation$$Parcelable.Creator<Vacation$$Parcelable>() {


        @Override
        public Vacation$$Parcelable createFromParcel(Parcel parcel) {
            // Each incoming parcel is decoded with its own empty identity map, matching
            // writeToParcel.
            return new de.lorletec.core.model.vacation.Vacation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Vacation$$Parcelable[] newArray(int size) {
            // Array factory required by Parcelable.Creator; its elements start as null.
            return new de.lorletec.core.model.vacation.Vacation$$Parcelable[size];
        }

    }
    ;
}
