/*
 * Loads a page of Profile records that match search filters, or only their total count, through
 * ProfileService and reports the result with an OnGetProfilesEvent for the page and event id.
 * There are two ways to build the job. The positional constructor keeps the query and search terms
 * in the job itself. The params constructor carries a GetProfilesFilteredJobParams whose fluent
 * setters build the filter values. loadData checks for params first, so the positional fields play
 * no part when params are present.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.community.AgeInterval;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.community.SubProfession;

import java.util.List;

import javax.inject.Inject;

public class GetProfilesFilteredJob extends LSJob<List<Profile>> {
    @Inject
    ProfileService profileService;

    public static final Integer DEFAULT_PAGE_SIZE = 12;

    private String query;


    private String searchTerms;


    /**
     * The positional constructor sets both age bounds to 0, and they are passed to filteredUsers
     * unchanged.
     */
    private int minAge;

    private int maxAge;

    public GetProfilesFilteredJob(String query, final String searchTerms, int page, String eventId) {
        // On the positional path the page limit is fixed at 20.
        super(page, 20, eventId);
        this.query = query;
        this.searchTerms = searchTerms;
        this.minAge = 0;
        this.maxAge = 0;
    }

    @Override
    protected List<Profile> loadData() {
        // A params-built job wins over the positional fields. When hidden is TRUE, the job asks
        // only for the total, stores it in the inherited count field and returns null as its data.
        if (jobParams != null) {
            if (Boolean.TRUE.equals(jobParams.hidden)) {
                count = profileService.getCount((GetProfilesFilteredJobParams) jobParams);
                return null;
            }
            return profileService.filteredUsers((GetProfilesFilteredJobParams) jobParams);
        }
        // On the positional path only the query, search terms, age bounds and paging are sent. The
        // seven nulls leave the other filters unset.
        return profileService.filteredUsers(query, searchTerms, minAge, maxAge, null, null, null, null, null, null, null, page, limit);
    }

    public GetProfilesFilteredJob(GetProfilesFilteredJobParams params) {
        super(params);
    }

    public static GetProfilesFilteredJobParams newParams(String eventId) {
        return new GetProfilesFilteredJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetProfilesEvent(page, eventId);
    }

    /**
     * Filter values for the params path. Each field is sent as it stands, and null means no
     * filter. For that reason several setters turn absent or blank input into null.
     */
    public static class GetProfilesFilteredJobParams extends JobParams {

        public String ageRange, profession, subProfession, country, location, searchFilter,
                gender, excludeFilter, searchTerms, nameFilter, ethnicity;

        public Boolean verified;

        public String sportFilter, interestFilter, professionFilter;

        public GetProfilesFilteredJobParams(String eventId) {
            super(eventId);
            // Search terms default to username; setTags and setZone later overwrite this same field.
            searchTerms = "username";
        }

        public GetProfilesFilteredJobParams setAgeRange(AgeInterval ageRange) {
            if (ageRange == null) {
                this.ageRange = null;
            } else {
                // Turns the interval into a range expression. For example, an interval with min 18
                // and max 30 becomes "$gte:18+$lte:30".
                this.ageRange = String.format("$gte:%d+$lte:%d", ageRange.getMin(), ageRange.getMax());
            }
            return this;
        }

        public GetProfilesFilteredJobParams setLocation(String location) {
            // An empty string becomes null so that no blank filter is sent. A null input falls
            // into the else branch and stays null.
            if ("".equals(location)) {
                this.location = null;
            } else {
                this.location = location;
            }
            return this;
        }

        public GetProfilesFilteredJobParams setGender(Gender gender) {
            if (gender == null) {
                this.gender = null;
            } else {
                // Stores the gender's settings value, not the enum constant itself.
                this.gender = gender.getSettingsValue();
            }
            return this;
        }

        public GetProfilesFilteredJobParams setCountry(String country) {
            if ("".equals(country)) {
                this.country = null;
            } else {
                this.country = country;
            }
            return this;
        }

        public GetProfilesFilteredJobParams setProfession(Profession profession) {
            if (profession == null) {
                this.profession = null;
            } else {
                this.profession = profession.toString();
            }
            return this;
        }

        public GetProfilesFilteredJobParams setTags(String tags) {
            // When Empty.isEmpty judges the tags empty, both searchTerms and region stay as they
            // were. Otherwise the search switches to "train2gether_tags" and the tags go into the
            // inherited region field.
            if (!Empty.isEmpty(tags)) {
                this.searchTerms = "train2gether_tags";
                this.region = tags;
            }
            return this;
        }

        public GetProfilesFilteredJobParams setSubProfession(SubProfession subProfession) {
            if (subProfession == null) {
                this.subProfession = null;
            } else {
                this.subProfession = subProfession.toString();
            }
            return this;
        }

        @Override
        public GetProfilesFilteredJob createJob() {
            return new GetProfilesFilteredJob(this);
        }

        public GetProfilesFilteredJobParams setSearchTerm(String searchTerm) {
            this.interestFilter = searchTerm;
            return this;
        }

        public GetProfilesFilteredJobParams setInterestFilter(String searchTerm) {
            this.sportFilter = searchTerm;
            return this;
        }

        public GetProfilesFilteredJobParams excludeNullCountry() {
            // Sets excludeFilter to the marker "-$null". No other setter writes this field.
            this.excludeFilter = "-$null";
            return this;
        }

        public GetProfilesFilteredJobParams setVerified(Boolean verified) {
            this.verified = verified;
            return this;
        }

        @Override
        public GetProfilesFilteredJobParams setZone(String zone) {
            this.searchTerms = zone;
            return this;
        }

        public GetProfilesFilteredJobParams setTagFilter(String tagFilter) {
            // Writes the same inherited region field that setTags writes, but leaves searchTerms
            // as it is.
            this.region = tagFilter;
            return this;
        }
    }
}
