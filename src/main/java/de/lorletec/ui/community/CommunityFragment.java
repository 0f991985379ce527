/*
 * Community profile list that keeps one FilterModel and turns it into GetProfilesFilteredJob
 * queries. The model comes from the EXTRA_FILTER argument or intent extra, or is created empty.
 * ensureFilter adds the mandatory filters, attachFilter shares the same instance with the adapter,
 * and saveFilterState parcels it. loadProfiles normalizes the model before each query, and
 * getFilterSummary renders the active constraints as text.
 */
package de.lorletec.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.BindView;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.TintableDrawable;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.media.Cloudinary;
import de.sportcenter.R;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CommunityFragment extends BaseCommunityFragmentNew {

    @BindView(R.id.filter)
    TintableDrawable filter;

    @Inject
    Configuration configuration;
    @Inject
    Settings settings;

    /**
     * Set to a non-null model by onCreate, ensureFilter and handleIntentFilter; the adapter and
     * the queries read this single instance.
     */
    private FilterModel filterModel;

    @Override
    protected void attachFilter() {
        super.attachFilter();
        // Assigns the reference, so later changes to filterModel show up in the adapter without
        // another call.
        this.adapter.filterModel = filterModel;
    }

    @Override
    protected void tintFilterIcon() {
        // The filter icon is tinted only when isDebugEnabled() returns true.
        if (!configuration.isDebugEnabled()) {
            return;
        }
        TintUtils.setDrawablesTint(configuration.secondaryColor, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Arguments are optional; an absent key or a null unwrap leaves an empty model.
        if (b != null && b.containsKey("EXTRA_FILTER")) {
            filterModel = Parcels.unwrap(b.getParcelable("EXTRA_FILTER"));
        }
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
    }

    @Override
    protected void loadProfiles(String username, boolean noFilter) {
        // The search text is written into the model, so it also persists through saveFilterState.
        filterModel.username = username;
        // HAS_AVATAR is appended only when sort does not already hold it. For example, a
        // sort of "x" becomes "x,H" after one call and stays "x,H" after two, where H is the
        // HAS_AVATAR value.
        if (Empty.isEmpty(filterModel.sort)) {
            filterModel.sort = Sort.HAS_AVATAR.getValue();
        } else if (!("," + filterModel.sort + ",").contains("," + Sort.HAS_AVATAR.getValue() + ",")) {
            filterModel.sort = filterModel.sort + "," + Sort.HAS_AVATAR.getValue();
        }
        // Empty username and country become null, so the job gets no value rather than an empty
        // one.
        if (filterModel.username != null && filterModel.username.equals("")) {
            filterModel.username = null;
        }

        if (filterModel.country != null && filterModel.country.equals("")) {
            filterModel.country = null;
        }

        // With noFilter, the adapter keeps its previous filter, but the query still uses the full
        // model.
        if (!noFilter) {
            adapter.setFilter(filterModel);
        }

        // The params keep the query fields under their wire names: the username goes to "q"
        // (setTagFilter), the country to "country" (setSearchTerm), the forced project to
        // "filterProject" (setInterestFilter) and the studio to "poi" (setCountry).
        startJob(GetProfilesFilteredJob.newParams(eventTag)
                .setTagFilter(filterModel.username)
                .setAgeRange(filterModel.age)
                .setProfession(filterModel.profession)
                .setSubProfession(filterModel.subprofession)
                .setVerified(filterModel.lookingForPartner)
                .setGender(filterModel.gender)
                .setLocation(filterModel.city)
                .setSearchTerm(filterModel.country)
                .setInterestFilter(filterModel.forcedProject)
                .setCountry(filterModel.locationId)
                .setSortValue(filterModel.sort)
                .setPage(paging)
                .setLimit(GetProfilesFilteredJob.DEFAULT_PAGE_SIZE)
                .setSortField("username," + Cloudinary.toSelect("media.thumb"))
                .createJob());
    }

    @Override
    protected CharSequence getFilterSummary() {
        // Only these five fields produce a summary; a filter with just a username, a
        // sub-profession or the partner switch yields an empty string.
        if (filterModel.gender != null
                || filterModel.age != null
                || filterModel.profession != null
                || !Empty.isEmpty(filterModel.city)
                || !Empty.isEmpty(filterModel.locationName)) {
            return Strings.joinArray(", ", new String[]{
                    filterModel.gender == null ? null : filterModel.gender.getTitle(getContext()),
                    filterModel.age == null ? null : filterModel.age.getTitle(getContext()),
                    filterModel.profession == null ? null : filterModel.profession.getTitle(getContext()),
                    filterModel.city,
                    filterModel.locationName});
        }
        return "";
    }

    @Override
    protected void ensureFilter() {
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
        // Runs on every ensureFilter call; the country and location assignments in
        // addMandatoryFilters only fill fields that are empty.
        if (BuildConfig.HAS_MANDATORY_FILTERS) {
            filterModel.addMandatoryFilters(settings);
        }
    }

    @Override
    protected boolean handleIntentFilter(Intent it) {
        // The intent's filter replaces the current one entirely rather than being merged with it.
        filterModel = Parcels.unwrap(it.getParcelableExtra("EXTRA_FILTER"));
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
        // Marks the filter as changed, shows the username in the search box and starts a new
        // search; the method returns false in every case.
        filterChanged = true;
        search.setText(filterModel.username);
        searchProfiles(filterModel.username);
        return false;
    }

    @Override
    protected Parcelable saveFilterState() {
        return Parcels.wrap(filterModel);
    }
}
