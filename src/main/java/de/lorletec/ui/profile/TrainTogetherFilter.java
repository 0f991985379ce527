/*
 * Holds the training-partner search filter (city, studio, sport, gender), with a no-argument
 * constructor that sets every string to "", copy constructors from FilterModel or another filter,
 * and an emptiness check.
 */
package de.lorletec.ui.profile;

import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.utils.Empty;
import de.lorletec.ui.community.FilterModel;

import org.parceler.Parcel;

@Parcel
public class TrainTogetherFilter {

    public String city;
    public String cityFull;
    public String studioId;
    public String studioName;
    public String sport;
    public Gender gender;

    public TrainTogetherFilter() {
        city = "";
        cityFull = "";
        studioId = "";
        studioName = "";
        sport = "";
        gender = null;
    }

    /**
     * locationId and locationName map to studioId and studioName; the other fields keep their
     * names.
     */
    public TrainTogetherFilter(FilterModel filterModel) {
        this.gender = filterModel.gender;
        this.studioId = filterModel.locationId;
        this.studioName = filterModel.locationName;
        this.city = filterModel.city;
        this.cityFull = filterModel.cityFull;
        this.sport = filterModel.sport;
    }

    public TrainTogetherFilter(TrainTogetherFilter other) {
        // A null argument leaves every field null, unlike the no-argument constructor, which sets
        // each string to "".
        if (other == null) {
            return;
        }
        this.gender = other.gender;
        this.studioId = other.studioId;
        this.studioName = other.studioName;
        this.city = other.city;
        this.cityFull = other.cityFull;
        this.sport = other.sport;
    }

    /**
     * Only studioId, city, sport and gender count. A filter with just studioName or cityFull set
     * is still empty.
     */
    public boolean isEmpty() {
        return Empty.isEmpty(studioId) && Empty.isEmpty(city) && Empty.isEmpty(sport) && gender == null;
    }
}
