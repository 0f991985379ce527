/*
 * Runs a filter screen whose concrete fields belong to a subclass. onCreate unwraps the filter
 * from the saved state or the launching intent, then calls the hooks restoreFilter, initSpinners,
 * fillViewsFromFilter and styleViews in that order. The studio field works through the job queue
 * and the event bus: each edit of two or more characters queues a title search tagged with this
 * screen's request id, and the matching event refills the dropdown adapter. Apply and state saving
 * both run readFilterFromViews and then saveState.
 */
package de.lorletec.ui.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TextWatcherAdapter;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.profile.ProfilePoi;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Filter screen skeleton: receives the current filter under "EXTRA_FILTER", lets the subclass fill
 * its views from it and, on apply, hands the edited filter back as the activity result under the
 * same key. The studio ("location") field looks gyms up by title while the user types.
 */
public abstract class BaseCommunityFilterActivity extends BaseBusActivity {

    public static final String EXTRA_FILTER = "EXTRA_FILTER";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.location)
    AutoCompleteTextView location;

    /**
     * Filled by the members injector; queues and cancels the studio title searches.
     */
    @Inject
    JobManager jobManager;

    /** The filter the screen was opened with (or restored with), unwrapped from its parcel. */
    protected BasicFilterModel initialFilter;
    /** The studio chosen in the location field, null for "any". */
    protected ProfilePoi selectedPoi;
    /**
     * Tinted in onCreate before any hook runs, because setupLocationField hands it to the clear
     * button.
     */
    protected Drawable clearIcon;
    /**
     * Null until setupLocationField runs; onSaveInstanceState and the title event treat it as the
     * sign that the location field is set up.
     */
    protected PoiLookup poiLookup;

    /**
     * One id per screen instance: it tags the search jobs so a new query can cancel older ones,
     * and each result event is checked against it.
     */
    private final String poiRequestId = UUID.randomUUID().toString();

    protected abstract void styleViews();

    protected abstract void fillViewsFromFilter();

    protected abstract void initSpinners();

    protected abstract void readFilterFromViews();

    protected abstract void resetFilter();

    protected abstract void restoreFilter();

    /**
     * The returned parcel goes under EXTRA_FILTER in both the saved state and the result, and
     * onCreate reads it back with Parcels.unwrap.
     */
    protected abstract Parcelable saveState();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base onCreate has already finished the activity, neither the toolbar nor any
        // hook is set up.
        if (isFinishing()) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        clearIcon = TintUtils.loadTintedDrawable(R.drawable.ic_close_circle, R.color.color_inactive, this);

        // Saved state wins over the intent, so after a rotation the edited but not yet applied
        // filter comes back instead of the one the screen was opened with; without a saved filter
        // the intent's is used.
        Parcelable p = savedInstanceState != null && savedInstanceState.containsKey(EXTRA_FILTER)
                ? savedInstanceState.getParcelable(EXTRA_FILTER)
                : getIntent().getParcelableExtra(EXTRA_FILTER);
        initialFilter = Parcels.unwrap(p);

        // The hooks run in this fixed order on every creation: the filter is restored before the
        // spinners get entries, and the views are filled before they are styled.
        restoreFilter();
        initSpinners();
        fillViewsFromFilter();
        styleViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // the views exist once setupLocationField has run
        if (poiLookup != null) {
            // Reading the views first puts edits the user has not applied yet into the saved
            // parcel.
            readFilterFromViews();
            outState.putParcelable(EXTRA_FILTER, saveState());
        }
    }

    @OnClick(R.id.apply)
    void onApplyClick() {
        readFilterFromViews();
        SystemUtils.hideKeyboardIfFocused(this);
        // The caller finds the new filter under EXTRA_FILTER, the same key it used to open the
        // screen.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILTER, saveState()));
        finish();
    }

    /**
     * Selects the spinner entry whose title is the value's title.
     *
     * @return the selected position, 0 (the "any" entry) when the value is null or not listed
     */
    protected int selectSpinnerValue(TitleValue value, Spinner spinner, List<String> titles) {
        // indexOf gives -1 for an unlisted title, which max turns into 0; so titles [Any, Yoga,
        // Box] with value Box give 2, and a value Swim gives 0.
        int position = value == null ? 0 : Math.max(0, titles.indexOf(value.getTitle(this)));
        spinner.setSelection(position);
        return position;
    }

    /**
     * Puts the text into the field and moves the cursor behind it.
     */
    protected void refreshInput(String text, EditText field) {
        field.setText(text);
        // Moving the cursor to the end makes further typing append to the text.
        field.setSelection(field.getText().length());
    }

    /**
     * Turns the field into a studio search: typing two or more letters asks the server for studio
     * titles, a chosen title becomes {@link #selectedPoi}, the clear button resets it.
     */
    protected void setupLocationField(final AutoCompleteTextView field) {
        poiLookup = new PoiLookup(this);
        if (selectedPoi != null) {
            poiLookup.remember(selectedPoi);
            field.setText(selectedPoi.title);
        }
        field.setAdapter(poiLookup);
        field.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked row only yields a title; findPoi turns it back into the studio, taking
            // the latest entry when titles repeat.
            selectedPoi = poiLookup.findPoi(poiLookup.getItem(position));
            SystemUtils.hideKeyboardIfFocused(this);
        });
        new ClearButtonEditText(field, clearIcon).setOnClearListener(() -> selectedPoi = null);
        field.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim();
                // Skips queries under two characters after trimming, text set while the field has
                // no focus, and text written by choosing a suggestion; for example "  a " queues
                // nothing, while " ab" searches for "ab".
                if (query.length() < 2 || !field.hasFocus() || field.isPerformingCompletion()) {
                    return;
                }
                // Older searches with the same tag are cancelled before the new one is queued, so
                // that only the latest typed text is looked up.
                jobManager.cancelJobsInBackground(null, TagConstraint.ANY, poiRequestId);
                jobManager.addJobInBackground(SearchPoiTitlesListJob.newParams(poiRequestId).setSearchQuery(query).createJob());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        // Drops events that isEventIgnored rejects for this request id, results without data, and
        // events arriving before the location field is set up.
        if (isEventIgnored(event, poiRequestId) || event.data == null || poiLookup == null) {
            return;
        }
        poiLookup.setPois(event.data);
        // The dropdown opens only while the user is in the field, so a late result does not pop up
        // after focus has moved on.
        if (location.hasFocus()) {
            location.showDropDown();
        }
    }

    /**
     * The studio titles offered by the location field, with the studios behind them.
     */
    protected static class PoiLookup extends ArrayAdapter<String> {
        /**
         * Kept beside the adapter's own titles and never cleared by setPois, so studios from
         * earlier results stay findable by title.
         */
        private final List<ProfilePoi> pois = new ArrayList<>();

        PoiLookup(Context context) {
            // A fresh ArrayList lets clear and add change the list; the adapter starts empty.
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        }

        void remember(ProfilePoi poi) {
            pois.add(poi);
        }

        void setPois(List<ProfilePoi> found) {
            clear();
            for (ProfilePoi poi : found) {
                // header rows ("your gyms", "all gyms") have no id
                if (!Empty.isEmpty(poi.id) && !Empty.isEmpty(poi.title)) {
                    pois.add(poi);
                    add(poi.title);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * The studio with this title, or null for an empty or unknown title.
         */
        public ProfilePoi findPoi(String title) {
            if (Empty.isEmpty(title)) {
                return null;
            }
            // Searching from the end lets the newest entry win: if a remembered studio and a later
            // result share a title, the later result is returned.
            for (int i = pois.size() - 1; i >= 0; i--) {
                if (title.equals(pois.get(i).title)) {
                    return pois.get(i);
                }
            }
            return null;
        }
    }
}
