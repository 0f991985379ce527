/*
 * Loads the points of interest for a location search. Depending on the query it can also turn the
 * search text into a custom tag id, return only a count instead of a list, and add personal
 * trainers who have a stored position. SearchLocParams gathers the query through chained setters,
 * and createJob builds the job from it. loadData then reads and changes that same params object,
 * so a customTagId it resolves, or a region and zone it clears, stay set on it afterwards. The
 * injected services and Configuration must be set before loadData runs, and the result goes out
 * through an OnSearchPoiEvent built from the job's page and event id.
 */
package de.lorletec.core.jobs.poi;

import android.text.format.DateUtils;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Suche nach Pois, inkl. Gyms, Personal Trainern (mit eingetragener Position)
 */
public class SearchLocationsJob extends LSJob<List<Poi>> {

    @Inject
    PoiService poiService;
    @Inject
    ProfileService profileService;
    @Inject
    Configuration configuration;

    public SearchLocationsJob(SearchLocParams jobParams) {
        super(jobParams);
    }

    @Override
    protected List<Poi> loadData() {
        // The limit is set to zero before anything else, so every service call below sees it,
        // including the count calls.
        if(configuration.hasSelectedLocations()) {
            this.jobParams.limit = 0;
        }
        SearchLocParams params = (SearchLocParams) this.jobParams;
        // With custom-tag search enabled, the region text is also used as the tag name. It is
        // lowercased to match tag_lowcase, so "CrossFit" is looked up as "crossfit".
        if(params.searchCustomTags && !Empty.isStringEmpty(params.region)) {
            final String tagName = params.region.toLowerCase();
            final CustomTag tag = DB.queryCustomTag(tagName);
            if (tag == null) {
                // tag nicht vorhanden, aber vllt. gibt es ihn auf dem Server... wir laden nur sehr selten alle CustomTags
                if (prefs.isLastLoadedTimePassed("CUSTOM_TAGS", 10 * DateUtils.MINUTE_IN_MILLIS)) {
                    final List<CustomTag> all = DB.queryCustomTags();
                    // The local tags are passed into the sync, and the first returned tag whose
                    // lowercase name equals tagName supplies the id.
                    final List<CustomTag> tags = GetCustomTagsJob.syncCustomTags(prefs, profileService, all);
                    if (!Empty.isCollectionEmpty(tags)) {
                        for (CustomTag t : tags) {
                            if (t.tag_lowcase.equals(tagName)) {
                                params.customTagId = t.id;
                                break;
                            }
                        }
                    }
                }
            } else {
                // tag gefunden
                params.customTagId = tag.id;
            }

        }
        // In hidden mode only the count field is filled and null is returned, so no list is
        // loaded.
        if(Boolean.TRUE.equals(this.jobParams.hidden)) {
            if(!Empty.isStringEmpty(params.customTagId)) {
                // With a tag, the total is the count without the tag plus the count for the tag
                // alone, for example 12 + 3 = 15. Region and zone are cleared for the second query
                // and stay null on params afterwards.
                String tagId = params.customTagId;
                params.customTagId = null;
                // first the general
                count = poiService.getCount(params);
                // then the tag
                params.customTagId = tagId;
                params.region = null;
                params.zone = null;
                count += poiService.getCount(params);
            } else {
                count = poiService.getCount(params);
            }
            return null;
        }
        List<Poi> result = null;
        if(!params.skipPois) {
            result = poiService.searchPois(params);
        }
        // When this BuildConfig flag is true, the filtered search result is returned here, and the
        // professional and custom-tag merges below are not reached.
        if(BuildConfig.ALWAYS_TRUE) {
            return configuration.filterPois(result);
        }
        // Professionals are fetched with the same region, city, page and limit as the POI search.
        if(params.includeProfessionals) {
            List<Profile> profiles = poiService.getProfessionals(this.jobParams.region, params.city,
                    this.jobParams.page, this.jobParams.limit);
            if(!Empty.isCollectionEmpty(profiles)) {
                for(Profile profile : profiles) {
                    // A profile is kept only if it has at least two coordinates and they are not
                    // both zero: [0, 0] is dropped, while [0, 13.4] is kept.
                    if(profile.profession_data != null && profile.profession_data.loc != null &&
                            profile.profession_data.loc.length >= 2 && (
                            profile.profession_data.loc[0] != 0 ||
                            profile.profession_data.loc[1] != 0)) {
                        // result can still be null here, because skipPois was set or the search
                        // returned null, so the list is created only when needed.
                        if(result == null) {
                            result = new ArrayList<>();
                        }
                        // Each kept profile becomes a Poi of type PERSONAL_TRAINER that carries
                        // its name, id, position, media and rating.
                        Poi p = new Poi(profile.getFullName(), profile.getId());
                        p.setLocation(profile.profession_data.loc);
                        p.setMedia(profile.getMedia());
                        p.setType("PERSONAL_TRAINER");
                        p.setRating(profile.getRating());
                        result.add(p);
                    }
                }
            }
        }
        // POIs fetched raw for the custom tag are added after the search results and the
        // professional entries.
        if(!Empty.isStringEmpty(params.customTagId)) {
            List<Poi> poisWithCustomTag = poiService.getRaw(params);
            if(!Empty.isCollectionEmpty(poisWithCustomTag)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.addAll(poisWithCustomTag);
            }
        }
        return result;
    }

    @Override
    protected BaseEventIdJobEvent<List<Poi>> createEvent() {
        return new OnSearchPoiEvent(page, eventId);
    }

    /**
     * Builds its own SearchLocParams sorted by "-created" and replaces the params given to super.
     * loadData casts jobParams to SearchLocParams, so this chain must produce that type.
     */
    public SearchLocationsJob(int page, String region, String city, String eventId, boolean searchProfessionals) {
        super(page, 20, eventId);
        JobParams params = newParams(eventId)
                .setRegion(region)
                .setZone(city)
                .setSortValue("-created")
                .setPage(page);
        // The category filter is set only when professionals are requested.
        if(searchProfessionals) {
            params.setFilter("category");
        }
        this.jobParams = params;
    }

    public static SearchLocParams newParams(String eventId) {
        return new SearchLocParams(eventId);
    }

    /**
     * Holds the query state for a location search. Setters return this for chaining, and loadData
     * writes customTagId on the same instance and may clear its region and zone.
     */
    public static class SearchLocParams extends JobParams {

        public String tags;

        public String latLng;

        public String radius;

        public Float minRating;

        public String categories;

        public String city;

        /**
         * Set by setCategories when PERSONAL_TRAINER is requested; loadData then adds profiles
         * that have a position to the result.
         */
        public boolean includeProfessionals;

        /**
         * Liste von CustomTag eingeben.
         *
         * @param tags Liste von tag_lowcase wie ["crossfit", "nietzsche"]
         */
        public SearchLocParams setTags(ArrayList<String> tags) {
            this.tags = Strings.joinWithChar('+', tags);
            return this;
        }

        public SearchLocParams setLatLng(LatLng latLng) {
            this.latLng = Strings.joinObjects(',', latLng.latitude, latLng.longitude);
            return this;
        }

        public Boolean verified;

        public Boolean favorited;

        public String sortOrder;

        /**
         * Set by setCustomTag or resolved in loadData. When it is not empty, hidden mode adds a
         * tag count, and normal mode adds a raw tag query.
         */
        public String customTagId;

        public Boolean featured;

        public String savedRegion;

        public String savedCity;

        public String country;

        /**
         * Nach CustomTags auf dem Server suchen, man kann tag_lowcase oder Text eingeben
         */
        public SearchLocParams enableCustomTagSearch() {
            // loadData then treats region as a custom tag name and resolves it to customTagId.
            this.searchCustomTags = true;
            return this;
        }

        public boolean searchCustomTags;

        /**
         * Setzt CustomTag in die Suche ein, zusätzlich zum Suchtext
         */
        public SearchLocParams setCustomTag(CustomTag tag) {
            this.customTagId = tag != null ? tag.id : null;
            return this;
        }

        /**
         * Set by setCategories when PERSONAL_TRAINER is the only category; loadData then skips the
         * POI search.
         */
        public boolean skipPois;

        public SearchLocParams setCategories(ArrayList<String> categories) {
            // An empty list changes nothing.
            if(!Empty.isCollectionEmpty(categories)) {
                // PERSONAL_TRAINER is removed from a copy, so the caller's list stays unchanged,
                // and the professional lookup is switched on. For ["GYM", "PERSONAL_TRAINER"] only
                // GYM goes into categories. For ["PERSONAL_TRAINER"] alone, skipPois is set and
                // categories keeps its old value.
                if(categories.contains("PERSONAL_TRAINER")) {
                    this.includeProfessionals = true;
                    ArrayList<String> list = new ArrayList<>(categories);
                    list.remove("PERSONAL_TRAINER");
                    if(list.isEmpty()){
                        this.skipPois = true;
                    } else {
                        this.categories = Strings.joinWithChar(',', list);
                    }
                } else {
                    this.categories = Strings.joinWithChar(',', categories);
                }
            }
            return this;
        }

        public SearchLocParams(String eventId) {
            super(eventId);
        }

        @Override
        public SearchLocParams setSortValue(String value) {
            this.sortOrder = value;
            return this;
        }

        public SearchLocParams setCity(String city) {
            this.city = city;
            return this;
        }

        public SearchLocParams setRadius(Double radius) {
            this.radius = Double.toString(radius);
            this.radius = this.radius.replace(',', '.');
            return this;
        }

        /**
         * @param featured true => Empfehlung
         */
        public SearchLocParams setFeatured(boolean featured) {
            // false is stored as null, so featured is either true or unset.
            this.featured = featured ? true : null;
            return this;
        }

        @Override
        public SearchLocationsJob createJob() {
            // Only when both country and city are set are they moved into savedRegion and
            // savedCity and cleared; with only one set, both stay.
            if(!Empty.isStringEmpty(country) && !Empty.isStringEmpty(city)) {
                savedRegion = country;
                savedCity = city;
                country = null;
                city = null;
            }
            return new SearchLocationsJob(this);
        }
    }
}
