/*
 * Dialog fragment base that registers with the event bus on create and start and unregisters on
 * stop, unless busDisabled is set. It creates a random request id on first use, which subclasses
 * can match against events. Jobs go straight to the injected job manager in the background.
 */
package de.lorletec.ui.base;

import android.os.Bundle;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BaseBusDialogFragment extends BaseDialogFragment {
    @Inject
    JobManager jobManager;
    @Inject
    EventBus eventBus;
    /**
     * Null until getRequestId is first called, then fixed for this fragment instance.
     */
    protected String requestId;
    protected boolean busDisabled;

    protected void registerBus() {
        if (busDisabled) return;

        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    protected String getRequestId() {
        if (requestId == null) {
            requestId = UUID.randomUUID().toString();
        }
        return requestId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the request id before registering, so the id exists before any event arrives.
        getRequestId();
        registerBus();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (busDisabled) return;

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    protected void addJob(Job job) {
        jobManager.addJobInBackground(job);
    }
}
