/*
 * Searches POI titles for a query and turns the matches into ProfilePoi rows for a list.
 * SearchPoiTitleParams holds the query and flags, and createJob builds the job from it. loadData
 * calls PoiService and filters through Configuration when the BuildConfig flag is true. On the
 * first page it can also put the approved POIs at the top under headers. Listeners receive the
 * result through an OnGetPoiTitlesListEvent carrying the job's page and event id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.profile.ProfilePoi;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Suchen von einem Wort in verschiedenen "Titel-Feldern".
 */
public class SearchPoiTitlesListJob extends LSJob<List<ProfilePoi>> {
    @Inject
    PoiService poiService;
    @Inject
    Configuration configuration;

    public static SearchPoiTitleParams newParams(String eventId) {
        return new SearchPoiTitleParams(eventId);
    }

    public SearchPoiTitlesListJob(SearchPoiTitleParams jobParams) {
        super(jobParams);
    }

    @Override
    protected List<ProfilePoi> loadData() {
        final SearchPoiTitleParams params = (SearchPoiTitleParams) this.jobParams;
        // The limit is zeroed before both service calls, so the approved search uses the same
        // limit.
        if(configuration.hasSelectedLocations()) {
            params.limit = 0;
        }
        final List<Poi> poiTitlesList = poiService.searchPoiTitles(params);
        final ArrayList<ProfilePoi> result =
                ProfilePoi.fromList(BuildConfig.ALWAYS_TRUE ? configuration.filterPois(poiTitlesList) : poiTitlesList);
        // Approved titles are merged only on page 1, so later pages contain only search results.
        if(!params.includeApproved || params.page != 1) {
            return result;
        }
        final List<Poi> approvedPoiTitle = poiService.searchApprovedPoiTitles(params);
        if(!Empty.isCollectionEmpty(approvedPoiTitle)) {
            final List<Poi> filteredApproved = BuildConfig.ALWAYS_TRUE ? configuration.filterPois(approvedPoiTitle) : approvedPoiTitle;
            if(!Empty.isCollectionEmpty(filteredApproved)) {
                // After merging, the list holds a type 1 header at index 0, the approved rows from
                // index 1, a type 2 header after them, and then the search rows. With 3 approved
                // and 5 found, the type 2 header sits at index 4 in a list of 10.
                ProfilePoi headerProfilePoi = new ProfilePoi();
                headerProfilePoi.type = 1;
                headerProfilePoi.title = getApplicationContext().getResources().getString(R.string.your_gyms);
                result.add(0, headerProfilePoi);

                result.addAll(1, ProfilePoi.fromList(filteredApproved));
            }
            if(!Empty.isCollectionEmpty(filteredApproved) && !Empty.isCollectionEmpty(result)) {
                ProfilePoi headerProfilePoi = new ProfilePoi();
                headerProfilePoi.type = 2;
                headerProfilePoi.title = getApplicationContext().getResources().getString(R.string.all_gyms);
                result.add(filteredApproved.size() + 1, headerProfilePoi);
            }
        }

        return result;
    }

    @Override
    protected BaseEventIdJobEvent<List<ProfilePoi>> createEvent() {
        return new OnGetPoiTitlesListEvent(page, eventId);
    }

    public static class SearchPoiTitleParams extends JobParams {
        public SearchPoiTitleParams(String eventId) {
            super(eventId);
        }

        public SearchPoiTitleParams setSearchQuery(String searchQuery) {
            this.searchQuery = searchQuery;
            return this;
        }

        /**
         * Takes effect only when loadData runs for page 1.
         */
        public SearchPoiTitleParams enableApprovedTitles() {
            this.includeApproved = true;
            return this;
        }

        @Override
        public SearchPoiTitlesListJob createJob() {
            return new SearchPoiTitlesListJob(this);
        }

        public String searchQuery;

        /**
         * @see #enableApprovedTitles()
         */
        public boolean includeApproved;
    }
}
