/*
 * On-demand variant of the livestream block. It binds its own views, turns on the watched toggle
 * in the list and keeps the watched flags in sync. The flags change from two sources: the event of
 * the job queued by the toggle, and results that other screens return through onActivityResult().
 */
package de.lorletec.ui.companyfitness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.store.Prefs;
import de.sportcenter.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class CFBlockLivestreamsOnDemand extends CFBlockLivestreams {

    @BindView(R.id.ondemand_wrapper)
    ViewGroup wrapper;
    @BindView(R.id.ondemand_categories)
    RecyclerView categories;
    @BindView(R.id.ondemand_items)
    RecyclerView itemsRV;
    @BindView(R.id.ondemand_progress)
    ProgressBar progress;
    @BindView(R.id.ondemand_see_all)
    TextView see_all;

    public CFBlockLivestreamsOnDemand(Activity activity, Fragment fragment, View v, Prefs prefs, Language language, Settings settings, JobManager jobManager, EventBus eventBus) {
        super(activity, fragment, v, prefs, language, settings, jobManager, eventBus, true);

        // Runs after the base constructor, when onDemand is already true, so the request asks for
        // on-demand items.
        underlineText(see_all);
        loadLivestreams();
    }

    @Override
    protected void init() {
        // The bound views are copied into the base fields before super.init() builds the list from
        // itemsView.
        wrapperView = wrapper;
        categoriesView = categories;
        itemsView = itemsRV;
        progressBar = progress;

        super.init();

        // Set after super.init() because the adapter is created there.
        listAdapter.watchedEnabled = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data carries nothing to sync.
        if (data == null) {
            return;
        }

        // Request 241 updates one livestream by its EXTRA_ID. Request 249 syncs the flags from a
        // returned list unwrapped with Parceler.
        if (requestCode == 241) {
            if (data.hasExtra("EXTRA_WATCHED")) {
                final boolean watched = data.getBooleanExtra("EXTRA_WATCHED", false);
                final String livestreamId = data.getStringExtra("EXTRA_ID");
                listAdapter.setWatched(livestreamId, watched);
            }
        } else if (requestCode == 249) {
            if (data.hasExtra("EXTRA_LIVESTREAMS")) {
                final ArrayList<Livestream> list = Parcels.unwrap(data.getParcelableExtra("EXTRA_LIVESTREAMS"));
                listAdapter.syncWatched(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(LivestreamWatchedJob.LivestreamWatchedEvent event) {
        if (event.handleErrorFor(activity, blockId)) {
            return;
        }

        if (listAdapter != null) {
            // Updates the watched flag of the reported livestream in the list.
            listAdapter.setWatched(event.livestreamId, event.watched);
        }
    }

    @OnClick(R.id.ondemand_see_all)
    void onSeeAllClick() {
        openListActivity();
    }
}
