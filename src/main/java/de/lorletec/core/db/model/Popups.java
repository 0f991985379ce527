package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.api.modelnoproguard.media.MediaContainerOffer;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;
import de.lorletec.common.utils.Compare;

import java.util.Date;

/**
 * Popup built from a one-time offer; name is the offer id plus an optional suffix and display
 * location, which tells apart several popups for one offer.
 */
public class Popups extends BaseModel {

    public String offerId;

    public String name;

    public String suffix;

    public Date date;

    public int width;

    public int height;

    public String url;

    public Date startDate;

    public Date endDate;

    public Integer intervalDays;

    public DisplayLocationsTypes displayLocationType;

    public String cloudinaryId;

    public String cloudinaryName;

    public Popups() {
    }

    public Popups(OneTimeOffer offer, DisplayLocationsTypes displayLocationType) {
        this(offer);
        this.displayLocationType = displayLocationType;
        // buildName runs again after the field is set, because the delegated constructor built
        // name without it.
        buildName();
    }

    public Popups(OneTimeOffer offer, String suffix) {
        this(offer);
        this.suffix = suffix;
        buildName();
    }

    /**
     * Creates a popup from the given offer's data and its mobile thumbnail.
     *
     * @param offer the offer to copy
     */
    public Popups(OneTimeOffer offer) {
        offerId = offer.id;
        url = offer.url;
        startDate = offer.start_date;
        endDate = offer.end_date;
        intervalDays = offer.interval_days;

        // Images for popups (cloudinary)
        MediaContainerOffer media = offer.media;
        // With no media or no mobile thumbnail, the cloudinary fields stay null and width and
        // height stay 0.
        if (media != null) {
            MediaSimple mediaMobileThumb = media.mobileThumb;
            if (mediaMobileThumb != null) {
                cloudinaryId = mediaMobileThumb.cloudinary_id;
                cloudinaryName = mediaMobileThumb.cloudinary_name;
                // The casts drop any fractional part, so a thumbnail width of 320.9 becomes 320.
                width = (int) mediaMobileThumb.width;
                height = (int) mediaMobileThumb.height;
            }
        }
        buildName();
    }

    /**
     * Update this entity with the given data
     *
     * @param data the popup to copy changed values from
     * @return true if something/any value/property has changed, otherwise false
     */
    public boolean updateFrom(Popups data) {
        // offerId, name, suffix, date and displayLocationType are never copied, so the identity
        // and display placement of this popup stay as they are.
        boolean modification = false;

        // check every field if there is something to update
        if (!Compare.equalsOrBothEmpty(url, data.url)) {
            url = data.url;
            modification = true;
        }
        if (!Compare.objectsEqual(startDate, data.startDate)) {
            startDate = data.startDate;
            modification = true;
        }
        if (!Compare.objectsEqual(endDate, data.endDate)) {
            endDate = data.endDate;
            modification = true;
        }
        if (!Compare.objectsEqual(intervalDays, data.intervalDays)) {
            intervalDays = data.intervalDays;
            modification = true;
        }
        if (!Compare.equalsOrBothEmpty(cloudinaryId, data.cloudinaryId)) {
            cloudinaryId = data.cloudinaryId;
            modification = true;
        }
        if (!Compare.equalsOrBothEmpty(cloudinaryName, data.cloudinaryName)) {
            cloudinaryName = data.cloudinaryName;
            modification = true;
        }
        // The ints are boxed for this comparison, which here acts as plain value equality.
        if (!Compare.objectsEqual(width, data.width)) {
            width = data.width;
            modification = true;
        }
        if (!Compare.objectsEqual(height, data.height)) {
            height = data.height;
            modification = true;
        }

        return modification;
    }

    private void buildName() {
        // The pieces are joined with underscores: offer "a1" with suffix "x" and no location gives
        // "a1_x". A null offerId gives a name starting with "null".
        name = offerId +
                (suffix == null ? "" : ("_" + suffix)) +
                (displayLocationType != null ? ("_" + displayLocationType.name()) : "");
    }
}
