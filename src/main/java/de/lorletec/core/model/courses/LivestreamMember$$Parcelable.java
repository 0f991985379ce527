/*
 * Lets a LivestreamMember travel through an Android Parcel with Parceler, writing an identity key
 * followed by its single profile field and reading them back in the same order. The
 * IdentityCollection passed in is shared with the profile wrapper, so a member or profile reached
 * twice is written once and then only by its key. CREATOR starts a fresh collection for each
 * top-level parcel.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LivestreamMember$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.courses.LivestreamMember>
{

    private de.lorletec.core.model.courses.LivestreamMember member$$0;

    public static final Parcelable.Creator<LivestreamMember$$Parcelable> CREATOR = new Creator<LivestreamMember$$Parcelable>() {
            public LivestreamMember$$Parcelable createFromParcel(Parcel parcel) {
                return new LivestreamMember$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public LivestreamMember$$Parcelable[] newArray(int size) {
                return new LivestreamMember$$Parcelable[size];
            }
        }
    ;

    public LivestreamMember$$Parcelable(de.lorletec.core.model.courses.LivestreamMember member$$1) {
        member$$0 = member$$1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(member$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.courses.LivestreamMember member, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A member already in the collection is written as its key alone. A new one gets a fresh
        // key before its profile is written, so anything in the profile that points back to it can
        // use that key.
        int identity = identityCollection.getKey(member);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(member));
        {
            LivestreamProfile$$Parcelable.write(member.profile, parcel, flags, identityCollection);
        }
    }

    public LivestreamMember getParcel() {
        return member$$0;
    }

    public static de.lorletec.core.model.courses.LivestreamMember read(Parcel parcel, IdentityCollection identityCollection) {
        de.lorletec.core.model.courses.LivestreamMember member;
        int identity = parcel.readInt();
        // A reserved key means this member is still being built higher in the same read, which is
        // reported as an instance loop; a finished member is returned as is.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.courses.LivestreamMember) identityCollection.get(identity);
        }
        // The empty member is stored in the reserved slot before its profile is read, then
        // registered under the parcel's key once complete.
        int triLayer = identityCollection.reserve();
        member = new de.lorletec.core.model.courses.LivestreamMember();
        identityCollection.put(triLayer, member);
        member.profile = LivestreamProfile$$Parcelable.read(parcel, identityCollection);
        identityCollection.put(identity, member);
        return member;
    }

}
