/*
 * Filter model for community profile searches, passed between screens through Parceler, which
 * reads and writes its public fields directly. A null field means no constraint, and
 * lookingForPartner is a Boolean so that null can differ from false. addMandatoryFilters fills
 * account-based defaults from Settings into empty country, project and location fields.
 */
package de.lorletec.ui.community;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;

import org.parceler.Parcel;

@Parcel
public class FilterModel implements BasicFilterModel {

    public Gender gender;
    public AgeInterval age;
    public String city;
    public String cityFull;
    public String locationName;
    public String locationId;
    public Profession profession;
    public String username;
    public String country;
    public String sport;
    public SubProfession subprofession;
    public String forcedProject;
    public Boolean lookingForPartner;
    /**
     * Comma-separated sort values; CommunityFragment appends the avatar sort value to this list.
     */
    public String sort;

    public void addMandatoryFilters(Settings settings) {
        if (!BuildConfig.HAS_MANDATORY_FILTERS) {
            return;
        }
        // The country is taken from the user profile only when the build filters by country, the
        // project allows it and the filter has no country yet.
        if (BuildConfig.FILTER_BY_COUNTRY && settings.getProjectData().isCountryAllowed && Empty.isEmpty(country)) {
            country = settings.getUserProfile2().country;
        }
        if (!Empty.isEmpty("")) {
            forcedProject = "";
        } else if (!Empty.isEmpty(settings.getUserProfile().project) && Empty.isEmpty(forcedProject)) {
            // if the home gym belongs to a brand project and the filter is empty, we set the filter
            forcedProject = settings.getUserProfile().project;
        } else if (!Empty.isEmpty(settings.getUserProfile().poiId) && Empty.isEmpty(locationId)) {
            // otherwise the filter takes the home gym as location
            locationId = settings.getUserProfile().poiId;
            locationName = settings.getUserProfile().title;
        }
    }
}
