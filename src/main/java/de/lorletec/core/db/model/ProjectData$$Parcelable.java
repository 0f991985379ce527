/*
 * Wraps a ProjectData so it can travel in an Android Parcel, and rebuilds it on the other side.
 * write lays out an identity key, then the model's fields in one fixed order. read consumes
 * exactly that order to fill a fresh instance, so the two methods must stay in step, since a
 * Parcel carries no field names. One IdentityCollection is shared across a whole write or a whole
 * read, so an instance already seen in that pass is written as its key alone and read back as the
 * same object.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProjectData$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.ProjectData> {

    /**
     * The wrapped instance, which writeToParcel serializes and getParcel hands back.
     */
    private de.lorletec.core.db.model.ProjectData projectData;

    public ProjectData$$Parcelable(de.lorletec.core.db.model.ProjectData projectData) {
        this.projectData = projectData;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity collection, so keys are shared only among
        // objects reached within this one call.
        write(projectData, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.db.model.ProjectData data,
                             Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written in the current pass. Only
        // the key goes out, and read resolves it back to the object it rebuilt earlier.
        int key = identityMap.getKey(data);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // On first sighting the instance is registered, and its new key is written ahead of
            // the fields, because read takes the key first.
            int newKey = identityMap.put(data);
            parcel.writeInt(newKey);
            // Booleans go out as ints, 1 for true and 0 for false. Strings go out through
            // writeString, which also carries null. Inserting, removing or reordering a line in
            // this block needs the same change at the same position in read; otherwise every later
            // field is read from the wrong slot.
            parcel.writeInt(data.enableKaiserConnection ? 1 : 0);
            parcel.writeString(data.webRoutePoiNews);
            parcel.writeInt(data.enableEsolution ? 1 : 0);
            parcel.writeInt(data.enableAppointment ? 1 : 0);
            parcel.writeInt(data.enableFnCompanyFitness ? 1 : 0);
            parcel.writeInt(data.enableLuci ? 1 : 0);
            parcel.writeString(data.magazineContentType);
            parcel.writeString(data.webBaseUrl);
            parcel.writeString(data.webRouteNews);
            parcel.writeInt(data.enableBodyScanIQ ? 1 : 0);
            parcel.writeString(data.exercisesContentType);
            parcel.writeString(data.webRouteEvent);
            parcel.writeInt(data.enableLesMillsBaseContent ? 1 : 0);
            parcel.writeInt(data.enableLesMillsGfContent ? 1 : 0);
            parcel.writeInt(data.enableQRCodeCheckIn ? 1 : 0);
            parcel.writeString(data.id);
            parcel.writeInt(data.enablePsTechBridge ? 1 : 0);
            parcel.writeString(data.webRoutePoi);
            parcel.writeString(data.classScheduleContentType);
            parcel.writeInt(data.isBookingAllowed ? 1 : 0);
            parcel.writeInt(data.enableHC ? 1 : 0);
            parcel.writeInt(data.hasOwnShop ? 1 : 0);
            parcel.writeInt(data.isMusicAllowed ? 1 : 0);
            parcel.writeInt(data.enablePopups ? 1 : 0);
            parcel.writeInt(data.enableEsolutionBooking ? 1 : 0);
            parcel.writeInt(data.isLanguageAllowed ? 1 : 0);
            parcel.writeInt(data.isLivestreamsAllowed ? 1 : 0);
            parcel.writeInt(data.enablePhotoStream ? 1 : 0);
            parcel.writeInt(data.enableShowPoiCheckins ? 1 : 0);
            parcel.writeString(data.videosTutorialsContentType);
            parcel.writeInt(data.enableVirtualCoach ? 1 : 0);
            parcel.writeInt(data.enableCompanyFitness ? 1 : 0);
            parcel.writeInt(data.enableEsolutionAppt ? 1 : 0);
            parcel.writeInt(data.enableMemeberGroup ? 1 : 0);
            parcel.writeInt(data.enableBodycheck ? 1 : 0);
            parcel.writeInt(data.enableMembershipManagement ? 1 : 0);
            parcel.writeInt(data.enablePsTechIntegration ? 1 : 0);
            parcel.writeInt(data.enableSportrick ? 1 : 0);
            parcel.writeInt(data.enableWG ? 1 : 0);
            parcel.writeInt(data.enableFitpoint ? 1 : 0);
            parcel.writeString(data.webRouteAttendEvent);
            parcel.writeInt(data.isCountryAllowed ? 1 : 0);
            parcel.writeString(data.name);
            parcel.writeInt(data.isFnLivestreamsAllowed ? 1 : 0);
            parcel.writeInt(data.enableLesMillsFullContent ? 1 : 0);
            parcel.writeString(data.companyFitnessContentType);
            // This field closes the record, and the final readInt in read must match it.
            parcel.writeInt(data.enableLesMillsCycleContent ? 1 : 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public de.lorletec.core.db.model.ProjectData getParcel() {
        // Returns the wrapped instance itself, not a copy.
        return projectData;
    }

    /**
     * Android calls createFromParcel with the parcel positioned at this wrapper's data. Reading
     * starts a fresh identity collection, matching the fresh one that writeToParcel uses.
     */
    public static final Creator<ProjectData$$Parcelable> CREATOR = new Creator<ProjectData$$Parcelable>() {
        @Override
        public ProjectData$$Parcelable createFromParcel(Parcel parcel) {
            return new ProjectData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProjectData$$Parcelable[] newArray(int size) {
            // Array factory required by the Parcelable.Creator contract; the elements start as
            // null.
            return new ProjectData$$Parcelable[size];
        }
    };

    public static de.lorletec.core.db.model.ProjectData read(Parcel parcel,
                                                                 IdentityCollection identityMap) {
        // The first int is the identity key that write emitted before any fields.
        int identity = parcel.readInt();
        // A known key means this object was already rebuilt earlier in the same read. The stored
        // instance is returned and no fields are consumed, which matches write emitting only the
        // key for a repeat.
        if (identityMap.containsKey(identity)) {
            // A reserved key stands for an object whose fields are still being read. Reaching it
            // means a reference back into an unfinished object, which cannot be returned, so
            // reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.db.model.ProjectData) identityMap.get(identity);
        }

        // A slot is reserved and the empty instance is registered in it before any field is read,
        // so the collection already knows this object while its fields are being filled.
        int reservation = identityMap.reserve();

        de.lorletec.core.db.model.ProjectData data = new de.lorletec.core.db.model.ProjectData();

        identityMap.put(reservation, data);

        // Fields are consumed in exactly the order write used. Any int other than 1 becomes false,
        // so only the 1 written for true restores a true flag.
        int value = parcel.readInt();
        data.enableKaiserConnection = value == 1;
        data.webRoutePoiNews = parcel.readString();
        data.enableEsolution = parcel.readInt() == 1;
        data.enableAppointment = parcel.readInt() == 1;
        data.enableFnCompanyFitness = parcel.readInt() == 1;
        data.enableLuci = parcel.readInt() == 1;
        data.magazineContentType = parcel.readString();
        data.webBaseUrl = parcel.readString();
        data.webRouteNews = parcel.readString();
        data.enableBodyScanIQ = parcel.readInt() == 1;
        data.exercisesContentType = parcel.readString();
        data.webRouteEvent = parcel.readString();
        data.enableLesMillsBaseContent = parcel.readInt() == 1;
        data.enableLesMillsGfContent = parcel.readInt() == 1;
        data.enableQRCodeCheckIn = parcel.readInt() == 1;
        data.id = parcel.readString();
        data.enablePsTechBridge = parcel.readInt() == 1;
        data.webRoutePoi = parcel.readString();
        data.classScheduleContentType = parcel.readString();
        data.isBookingAllowed = parcel.readInt() == 1;
        data.enableHC = parcel.readInt() == 1;
        data.hasOwnShop = parcel.readInt() == 1;
        data.isMusicAllowed = parcel.readInt() == 1;
        data.enablePopups = parcel.readInt() == 1;
        data.enableEsolutionBooking = parcel.readInt() == 1;
        data.isLanguageAllowed = parcel.readInt() == 1;
        data.isLivestreamsAllowed = parcel.readInt() == 1;
        data.enablePhotoStream = parcel.readInt() == 1;
        data.enableShowPoiCheckins = parcel.readInt() == 1;
        data.videosTutorialsContentType = parcel.readString();
        data.enableVirtualCoach = parcel.readInt() == 1;
        data.enableCompanyFitness = parcel.readInt() == 1;
        data.enableEsolutionAppt = parcel.readInt() == 1;
        data.enableMemeberGroup = parcel.readInt() == 1;
        data.enableBodycheck = parcel.readInt() == 1;
        data.enableMembershipManagement = parcel.readInt() == 1;
        data.enablePsTechIntegration = parcel.readInt() == 1;
        data.enableSportrick = parcel.readInt() == 1;
        data.enableWG = parcel.readInt() == 1;
        data.enableFitpoint = parcel.readInt() == 1;
        data.webRouteAttendEvent = parcel.readString();
        data.isCountryAllowed = parcel.readInt() == 1;
        data.name = parcel.readString();
        data.isFnLivestreamsAllowed = parcel.readInt() == 1;
        data.enableLesMillsFullContent = parcel.readInt() == 1;
        data.companyFitnessContentType = parcel.readString();
        data.enableLesMillsCycleContent = parcel.readInt() == 1;
        // Registers the finished object under the key read from the parcel, so later occurrences
        // of that key in the same read return this instance.
        identityMap.put(identity, data);
        return data;
    }
}
