/*
 * Carries a SubProjectSettings through an Android Parcel for the Parceler library. write emits an
 * identity key and then every non-transient field as ints and strings in a fixed order. read
 * consumes the same sequence in the same order to rebuild a new SubProjectSettings. An
 * IdentityCollection passed through both calls records the instances already handled, so a
 * repeated instance is written as its key alone. The two sequences must stay in lockstep:
 * inserting, dropping or reordering a field on one side shifts every later value on the other.
 */
package de.lorletec.api.modelnoproguard.project;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubProjectSettings$$Parcelable implements Parcelable, ParcelWrapper<SubProjectSettings> {

    /**
     * The wrapped settings. writeToParcel serializes this reference, and getParcel returns it
     * unchanged.
     */
    private SubProjectSettings subProjectSettings;

    public SubProjectSettings$$Parcelable(SubProjectSettings settings) {
        this.subProjectSettings = settings;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, so keys are shared only within
        // this one parcel write.
        write(subProjectSettings, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the instance as its base type. For a ProjectSettings instance, only the fields
     * declared in SubProjectSettings go out, and read rebuilds a plain SubProjectSettings.
     */
    public static void write(SubProjectSettings settings, Parcel parcel, int flags, IdentityCollection collection) {
        // A key other than -1 means this instance was already written into this parcel, so only
        // the key goes out and the fields are not repeated.
        int identity = collection.getKey(settings);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registers the instance and writes its new key ahead of the fields; read takes this
            // int first to decide whether a field block follows.
            parcel.writeInt(collection.put(settings));
            // Booleans travel as ints, 1 for true and 0 for false; read maps only 1 to true.
            parcel.writeInt(settings.enableKaiserConnection ? 1 : 0);
            parcel.writeInt(settings.enableBooking ? 1 : 0);
            parcel.writeInt(settings.enable_online_membership ? 1 : 0);
            parcel.writeInt(settings.enableEsolution ? 1 : 0);
            // A null list is written as size -1 with no elements, and an empty list as 0. For
            // ["a","b"] the stream is 2, "a", "b".
            if (settings.extra_areas == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(settings.extra_areas.size());
                for (String item : settings.extra_areas) {
                    parcel.writeString(item);
                }
            }
            parcel.writeInt(settings.enableAppointment ? 1 : 0);
            parcel.writeInt(settings.enableFnCompanyFitness ? 1 : 0);
            parcel.writeInt(settings.enableLuci ? 1 : 0);
            parcel.writeInt(settings.enableLivestream ? 1 : 0);
            parcel.writeInt(settings.enableBodyScanIQ ? 1 : 0);
            parcel.writeInt(settings.enableLesMillsBaseContent ? 1 : 0);
            parcel.writeInt(settings.enableLesMillsGfContent ? 1 : 0);
            parcel.writeInt(settings.enableBeacons ? 1 : 0);
            parcel.writeInt(settings.enableLeads ? 1 : 0);
            parcel.writeInt(settings.enableQRCodeCheckIn ? 1 : 0);
            parcel.writeInt(settings.enableFitnessNationSellingTickets ? 1 : 0);
            // id sits between the flags at this position, so read must take it with readString at
            // the same step.
            parcel.writeString(settings.id);
            parcel.writeInt(settings.enablePsTechBridge ? 1 : 0);
            parcel.writeInt(settings.enable_bring_friend ? 1 : 0);
            parcel.writeInt(settings.enableFNLivestreams ? 1 : 0);
            parcel.writeInt(settings.enableNewsletter ? 1 : 0);
            parcel.writeInt(settings.enableEsolutionBooking ? 1 : 0);
            parcel.writeInt(settings.enable_trial_training ? 1 : 0);
            parcel.writeInt(settings.enableActionButton ? 1 : 0);
            parcel.writeInt(settings.enableVirtualCoach ? 1 : 0);
            parcel.writeInt(settings.enableChat ? 1 : 0);
            parcel.writeInt(settings.enableCompanyFitness ? 1 : 0);
            parcel.writeInt(settings.enableEsolutionAppt ? 1 : 0);
            parcel.writeInt(settings.enableBarmer ? 1 : 0);
            parcel.writeInt(settings.enableMemeberGroup ? 1 : 0);
            parcel.writeInt(settings.enableBodycheck ? 1 : 0);
            parcel.writeInt(settings.enableMembershipManagement ? 1 : 0);
            parcel.writeInt(settings.enableOneTimeOffer ? 1 : 0);
            parcel.writeInt(settings.enablePsTechIntegration ? 1 : 0);
            parcel.writeInt(settings.enableSportrick ? 1 : 0);
            parcel.writeInt(settings.enableGymShop ? 1 : 0);
            // The nullable Boolean takes one or two ints: -1 alone for null, or 1 followed by the
            // value. true writes 1, 1 and false writes 1, 0.
            if (settings.healthCheckIsPublic == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(settings.healthCheckIsPublic ? 1 : 0);
            }
            parcel.writeInt(settings.displayNumberOfCheckInsInMobApp ? 1 : 0);
            parcel.writeInt(settings.enableHealthCheck ? 1 : 0);
            parcel.writeInt(settings.enableLesMillsFullContent ? 1 : 0);
            parcel.writeInt(settings.enableLesMillsCycleContent ? 1 : 0);
            parcel.writeInt(settings.enableGuestPass ? 1 : 0);
            // enablePhotoStream is not written, so after a round trip it holds its default false.
            parcel.writeInt(settings.enableEvent ? 1 : 0);
        }
    }

    @Override
    public SubProjectSettings getParcel() {
        return subProjectSettings;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel, so renaming
     * or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<SubProjectSettings$$Parcelable> CREATOR = new Parcelable.Creator<SubProjectSettings$$Parcelable>() {

        @Override
        public SubProjectSettings$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per read mirrors writeToParcel, so keys resolve only
            // within this parcel.
            return new SubProjectSettings$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SubProjectSettings$$Parcelable[] newArray(int size) {
            return new SubProjectSettings$$Parcelable[size];
        }

    };

    /**
     * Reads the leading key. A known key returns the earlier instance. Otherwise it reserves a
     * slot, creates the object and fills it field by field in write's order.
     */
    public static SubProjectSettings read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            // A key that is still only reserved belongs to an instance not yet filled, so
            // returning it would hand back a half-built object; this throws instead.
            if (collection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SubProjectSettings) collection.get(identity);
        }
        // The new, still empty object is registered in the collection before any of its fields are
        // read.
        int reservation = collection.reserve();
        SubProjectSettings subProjectSettings = new SubProjectSettings();
        collection.put(reservation, subProjectSettings);
        subProjectSettings.enableKaiserConnection = parcel.readInt() == 1;
        subProjectSettings.enableBooking = parcel.readInt() == 1;
        subProjectSettings.enable_online_membership = parcel.readInt() == 1;
        subProjectSettings.enableEsolution = parcel.readInt() == 1;
        // A size below zero restores null; otherwise exactly size strings are read. So -1 gives
        // null and 0 gives an empty list.
        int size = parcel.readInt();
        ArrayList<String> extraAreas;
        if (size < 0) {
            extraAreas = null;
        } else {
            extraAreas = new ArrayList<String>(size);
            for (int i = 0; i < size; i++) {
                extraAreas.add(parcel.readString());
            }
        }
        subProjectSettings.extra_areas = extraAreas;
        subProjectSettings.enableAppointment = parcel.readInt() == 1;
        subProjectSettings.enableFnCompanyFitness = parcel.readInt() == 1;
        subProjectSettings.enableLuci = parcel.readInt() == 1;
        subProjectSettings.enableLivestream = parcel.readInt() == 1;
        subProjectSettings.enableBodyScanIQ = parcel.readInt() == 1;
        subProjectSettings.enableLesMillsBaseContent = parcel.readInt() == 1;
        subProjectSettings.enableLesMillsGfContent = parcel.readInt() == 1;
        subProjectSettings.enableBeacons = parcel.readInt() == 1;
        subProjectSettings.enableLeads = parcel.readInt() == 1;
        subProjectSettings.enableQRCodeCheckIn = parcel.readInt() == 1;
        subProjectSettings.enableFitnessNationSellingTickets = parcel.readInt() == 1;
        subProjectSettings.id = parcel.readString();
        subProjectSettings.enablePsTechBridge = parcel.readInt() == 1;
        subProjectSettings.enable_bring_friend = parcel.readInt() == 1;
        subProjectSettings.enableFNLivestreams = parcel.readInt() == 1;
        subProjectSettings.enableNewsletter = parcel.readInt() == 1;
        subProjectSettings.enableEsolutionBooking = parcel.readInt() == 1;
        subProjectSettings.enable_trial_training = parcel.readInt() == 1;
        subProjectSettings.enableActionButton = parcel.readInt() == 1;
        subProjectSettings.enableVirtualCoach = parcel.readInt() == 1;
        subProjectSettings.enableChat = parcel.readInt() == 1;
        subProjectSettings.enableCompanyFitness = parcel.readInt() == 1;
        subProjectSettings.enableEsolutionAppt = parcel.readInt() == 1;
        subProjectSettings.enableBarmer = parcel.readInt() == 1;
        subProjectSettings.enableMemeberGroup = parcel.readInt() == 1;
        subProjectSettings.enableBodycheck = parcel.readInt() == 1;
        subProjectSettings.enableMembershipManagement = parcel.readInt() == 1;
        subProjectSettings.enableOneTimeOffer = parcel.readInt() == 1;
        subProjectSettings.enablePsTechIntegration = parcel.readInt() == 1;
        subProjectSettings.enableSportrick = parcel.readInt() == 1;
        subProjectSettings.enableGymShop = parcel.readInt() == 1;
        // The first readInt is the null marker: -1 yields null with no second read, and otherwise
        // the second int carries the value. For 1, 0 the result is false.
        subProjectSettings.healthCheckIsPublic = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        subProjectSettings.displayNumberOfCheckInsInMobApp = parcel.readInt() == 1;
        subProjectSettings.enableHealthCheck = parcel.readInt() == 1;
        subProjectSettings.enableLesMillsFullContent = parcel.readInt() == 1;
        subProjectSettings.enableLesMillsCycleContent = parcel.readInt() == 1;
        subProjectSettings.enableGuestPass = parcel.readInt() == 1;
        subProjectSettings.enableEvent = parcel.readInt() == 1;
        // Also stores the finished object under the key read from the stream, so a later
        // occurrence of that key returns this instance.
        collection.put(identity, subProjectSettings);
        return subProjectSettings;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

}
