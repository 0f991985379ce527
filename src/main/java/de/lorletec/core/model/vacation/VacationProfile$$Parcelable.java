/*
 * Writes a VacationProfile into an Android Parcel and reads it back, using the same
 * IdentityCollection scheme as the Vacation wrapper. This lets a profile be nested inside a
 * vacation parcel or sent on its own. write emits an identity key, then avatarUrl, profileId,
 * vacationId, username and the status name, and read consumes them in the same order. The static
 * methods use the caller's identity map, while writeToParcel and CREATOR each supply a fresh one.
 */
package de.lorletec.core.model.vacation;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VacationProfile$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.vacation.VacationProfile>
{

    private de.lorletec.core.model.vacation.VacationProfile vacationProfile;

    public VacationProfile$$Parcelable(de.lorletec.core.model.vacation.VacationProfile vacationProfile) {
        this.vacationProfile = vacationProfile;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(vacationProfile, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.vacation.VacationProfile vacationProfile, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(vacationProfile);
        // A profile already written in this pass is stored only as its key.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(vacationProfile));
            parcel .writeString(vacationProfile .avatarUrl);
            parcel .writeString(vacationProfile .profileId);
            parcel .writeString(vacationProfile .vacationId);
            parcel .writeString(vacationProfile .username);
            // The enum travels as its name string, with null standing for a null status.
            parcel .writeString((vacationProfile .status == null)?null:vacationProfile .status.name());
        }
    }

    @SuppressWarnings("unchecked")
    public static de.lorletec.core.model.vacation.VacationProfile read(Parcel parcel, IdentityCollection identityMap) {
        de.lorletec.core.model.vacation.VacationProfile vacationProfile;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved key means the object is still under construction, so the read is aborted
            // rather than return it.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((de.lorletec.core.model.vacation.VacationProfile) identityMap .get(identity));
        }
        // The profile is reserved and registered before its fields are read, the same order the
        // vacation reader uses.
        int reservation = identityMap .reserve();
        vacationProfile = new de.lorletec.core.model.vacation.VacationProfile();
        identityMap .put(reservation, vacationProfile);
        vacationProfile .avatarUrl = parcel .readString();
        vacationProfile .profileId = parcel .readString();
        vacationProfile .vacationId = parcel .readString();
        vacationProfile .username = parcel .readString();
        String statusName = parcel .readString();
        // Enum.valueOf throws IllegalArgumentException when the name matches no
        // VacationProfileStatus constant.
        vacationProfile .status = (statusName == null) ? null :Enum.valueOf(VacationProfileStatus.class, statusName);
        // Files the profile under the key read from the stream, so later back references to it
        // resolve.
        identityMap .put(identity, vacationProfile);
        return vacationProfile;
    }

    @Override
    public de.lorletec.core.model.vacation.VacationProfile getParcel() {
        return vacationProfile;
    }

    public final static Parcelable.Creator<VacationProfile$$Parcelable > CREATOR = new VacationProfile$$Parcelable.Creator<VacationProfile$$Parcelable>() {


        @Override
        public VacationProfile$$Parcelable createFromParcel(Parcel parcel) {
            // A single profile parcel is read with its own identity map.
            return new de.lorletec.core.model.vacation.VacationProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VacationProfile$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.vacation.VacationProfile$$Parcelable[size];
        }

    }
    ;
}
