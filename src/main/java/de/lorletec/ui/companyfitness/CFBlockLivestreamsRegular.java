/*
 * Livestream block for the regular part of the list, used without a fragment. It binds its own
 * views, hands them to the base class and starts the request once construction is done, and it
 * does not enable the watched toggle.
 */
package de.lorletec.ui.companyfitness;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.sportcenter.R;

import org.greenrobot.eventbus.EventBus;

public class CFBlockLivestreamsRegular extends CFBlockLivestreams {

    @BindView(R.id.livestreams_wrapper)
    ViewGroup wrapper;
    @BindView(R.id.livestreams_categories)
    RecyclerView categories;
    @BindView(R.id.livestreams_items)
    RecyclerView itemsRV;
    @BindView(R.id.livestreams_progress)
    ProgressBar progress;
    @BindView(R.id.livestreams_see_all)
    TextView see_all;

    public CFBlockLivestreamsRegular(Activity activity, View v, Prefs prefs, Language language, Settings settings, JobManager jobManager, EventBus eventBus) {
        // A null fragment makes clicks start the detail screen from the activity, and false
        // selects the regular part.
        super(activity, null, v, prefs, language, settings, jobManager, eventBus, false);

        underlineText(see_all);
        loadLivestreams();
    }

    @Override
    protected void init() {
        // Must come before super.init(), which reads itemsView.
        wrapperView = wrapper;
        categoriesView = categories;
        itemsView = itemsRV;
        progressBar = progress;

        super.init();
    }

    @OnClick(R.id.livestreams_see_all)
    void onSeeAllClick() {
        openListActivity();
    }
}
