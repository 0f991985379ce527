/*
 * Extends the AltBeacon Region with venue text and three flags taken from a Kontakt device, so a
 * monitored region carries what to show or open when it is entered. Instances are built from a
 * Device or restored from a Parcel. The static helpers turn a set into the list RegionBootstrap
 * takes, and map a Region reported by the library back to its ZFNRegion by unique id.
 */
package de.lorletec.beacons.altbeacon;

import android.os.Parcel;
import android.os.Parcelable;

import com.kontakt.sdk.android.common.model.Config;
import com.kontakt.sdk.android.common.model.Device;
import com.kontakt.sdk.android.common.model.Venue;

import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

public class ZFNRegion extends Region {
    public String venueUUID;
    public String message;
    public String venueTitle;
    public boolean sendAPINotifications;
    public boolean openWorkoutOnClick;
    public boolean openShopOnClick;

    /**
     * Reads the fields in the exact order writeToParcel writes them after the Region part, so
     * changing one side without the other breaks restoring.
     */
    public ZFNRegion(Parcel in) {
        super(in);
        venueUUID = in.readString();
        message = in.readString();
        venueTitle = in.readString();
        sendAPINotifications = in.readByte() != 0;
        openWorkoutOnClick = in.readByte() != 0;
        openShopOnClick = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ZFNRegion> CREATOR = new Parcelable.Creator<ZFNRegion>() {
        @Override
        public ZFNRegion createFromParcel(Parcel in) {
            return new ZFNRegion(in);
        }

        @Override
        public ZFNRegion[] newArray(int size) {
            return new ZFNRegion[size];
        }
    };

    /**
     * The list follows the HashSet's iteration order, so region order is not stable.
     */
    public static ArrayList<Region> toRegionList(HashSet<ZFNRegion> regions) {
        ArrayList<Region> l = new ArrayList<>(regions.size());
        l.addAll(regions);
        return l;
    }

    /**
     * Linear scan by unique id. It returns null for an empty set, a null region or no match, and
     * the first hit if ids repeat.
     */
    public static ZFNRegion findRegion(HashSet<ZFNRegion> regions, Region region) {
        if (Empty.isEmpty(regions) || region == null) {
            return null;
        }
        String uniqueId = region.getUniqueId();
        for (ZFNRegion r : regions) {
            if (r.mUniqueId.equals(uniqueId)) {
                return r;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(venueUUID);
        dest.writeString(message);
        dest.writeString(venueTitle);
        dest.writeByte((byte) (sendAPINotifications ? 1 : 0));
        dest.writeByte((byte) (openWorkoutOnClick ? 1 : 0));
        dest.writeByte((byte)(openShopOnClick ? 1 : 0));
    }

    public ZFNRegion(Device kdevice) {
        // The cast picks the String overload of the Region constructor, so the identifiers are
        // filled in below.
        super(kdevice.getUniqueId(), (String) null);

        String uuid = kdevice.getSecureProximity().toString();
        Config cfg = kdevice.getConfig();
        //set identifiers manually
        mIdentifiers.add(Identifier.parse(uuid));
        if (cfg != null) {
            mIdentifiers.add(Identifier.fromInt(cfg.getMajor()));
            mIdentifiers.add(Identifier.fromInt(cfg.getMinor()));
        } else {
            // Null major and minor keep the list at three identifiers when the device has no
            // config.
            mIdentifiers.add(null);
            mIdentifiers.add(null);
        }
        Venue v = kdevice.getVenue();
        if (v != null) {
            venueUUID = v.getId().toString();
            message = v.getDescription();
            venueTitle = v.getName();
        }
        //the alias takes precedence over the venue description
        String alias = kdevice.getAlias();
        if (!Empty.isEmpty(alias)) {
            message = alias;
        }

        //tags
        List<String> tags = kdevice.getTags();
        // Tags are compared exactly and case-sensitively, and unknown ones are ignored; e.g. tags
        // [shop, welcome] set sendAPINotifications and openShopOnClick and leave
        // openWorkoutOnClick false.
        if (!Empty.isEmpty(tags)) {
            for (String t : tags) {
                if (t.equals("welcome")) {
                    sendAPINotifications = true;
                }
                if (t.equals("workout")) {
                    openWorkoutOnClick = true;
                }
                if (t.equals("shop")) {
                    openShopOnClick = true;
                }
            }
        }
    }

    /**
     * Needs both the welcome tag and a non-empty venue UUID.
     */
    public boolean canSendApiNotifications() {
        return sendAPINotifications && !Empty.isEmpty(venueUUID);
    }

}
