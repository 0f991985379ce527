/*
 * Lets the user type a gym title and pick one gym from the results. Every text change restarts a
 * 300 ms timer on a main-thread handler. When the timer fires, searchPois cancels the earlier
 * search jobs tagged with requestId and, for a query of at least two characters, queues a
 * SearchLocationsJob for the same id. The OnSearchPoiEvent that answers fills the list. A tap on
 * an item puts that ProfilePoi into the result Intent and finishes.
 */
package de.lorletec.ui.gyms.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.common.utils.TextWatcherAdapter;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.profile.ProfilePoi;
import de.lorletec.ui.profile.adapters.SelectPoiAdapter;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Finds a gym by its title. The chosen gym goes back as "EXTRA_POI" (a ProfilePoi, request code
 * 212).
 */
public class SearchFilterTitleActivity extends BaseBusActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_list)
    RecyclerView mainListRV;

    @BindView(R.id.poi)
    EditText poi;

    @Inject
    JobManager jobManager;

    @Inject
    Configuration configuration;

    /**
     * One id per activity instance. It goes into SearchLocationsJob.newParams, serves as the tag
     * for cancelling earlier jobs, and is passed to handleEvent when an answer comes back.
     */
    private final String requestId = UUID.randomUUID().toString();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and drop the pending search.
     */
    private final Runnable search = this::searchPois;
    private RecyclerWrapper<ProfilePoi, RecyclerWrapper.RecyclerViewHolder> recyclerWrapper;

    public static void start(Fragment fragment) {
        // Started for result with request code 212, so the fragment's onActivityResult has to test
        // that same code.
        fragment.startActivityForResult(new Intent(fragment.getContext(), SearchFilterTitleActivity.class), 212);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile_select_poi;
    }

    @Override
    protected void onViewsBound() {
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerWrapper = new RecyclerWrapper<>(mainListRV, new SelectPoiAdapter(false));
        recyclerWrapper.setOnItemClickListener((item, position, view, holder) -> finishWithPoi(item));
        // a pause of 300 ms in typing starts the search
        poi.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "abc" quickly posts three times, but each post first removes the
                // one before. Only one search runs, 300 ms after the "c".
                handler.removeCallbacks(search);
                handler.postDelayed(search, 300);
            }
        });
        poi.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Drops a search posted shortly before destruction, so searchPois does not run on the
        // views of a destroyed activity.
        handler.removeCallbacks(search);
        super.onDestroy();
    }

    private void searchPois() {
        // Trimming makes "  a " count as one character, so it clears the list.
        String query = poi.getText().toString().trim();
        // an older search must not overwrite the answer of a newer one
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, requestId);
        // The cancel above has already run, so an emptied or one-character query also stops the
        // search that was running.
        if (query.length() < 2) {
            recyclerWrapper.clearItems();
            return;
        }
        // The query goes in as the region, with "title" as both sort value and zone, and at most
        // 30 results.
        jobManager.addJobInBackground(SearchLocationsJob.newParams(requestId)
                .setSortValue("title")
                .setRegion(query)
                .setZone("title")
                .setLimit(30)
                .createJob());
    }

    private void finishWithPoi(ProfilePoi selected) {
        Intent result = new Intent();
        // Parceler wraps the ProfilePoi for the Intent, so the receiver has to read "EXTRA_POI"
        // with Parcels.unwrap.
        result.putExtra("EXTRA_POI", Parcels.wrap(selected));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPoiEvent(OnSearchPoiEvent event) {
        // Events for which handleEvent returns true stop here and leave the list untouched.
        if (handleEvent(event, requestId)) {
            return;
        }
        recyclerWrapper.setItems(ProfilePoi.fromList(event.data));
    }
}
