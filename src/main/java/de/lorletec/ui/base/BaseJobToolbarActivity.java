/*
 * Gives subclasses three things: a toolbar set up as the action bar once the views are bound, a
 * job queue through addJob, and an EventBus registration. The registration keeps the activity
 * receiving events from creation until it stops, and again from each start.
 */
package de.lorletec.ui.base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.core.db.Settings;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A screen with its own toolbar as action bar (with a back arrow) that runs jobs and receives
 * their events while it is started.
 */
public abstract class BaseJobToolbarActivity extends BaseActivity {

    @Inject
    protected JobManager jobManager4;
    @Inject
    protected EventBus eventBus;
    @Inject
    protected Settings settings;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    /**
     * A random identifier for each activity instance; its jobs' events carry it back.
     */
    protected String instanceId = UUID.randomUUID().toString();

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    protected void addJob(Job job) {
        jobManager4.addJobInBackground(job);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering already in onCreate lets events arrive before the first onStart. registerBus
        // skips an activity that is already registered, so the call in onStart does nothing in
        // that case.
        registerBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // This check also covers an activity that is destroyed while still registered, before
        // super.onDestroy runs.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    private void registerBus() {
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }
}
