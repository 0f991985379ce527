package de.lorletec.ui.base;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import java.util.UUID;

import javax.inject.Inject;

/**
 * A base class for {@link Fragment fragments} that provides some common features and injects the necessary dependencies.
 */
public abstract class BaseJobFragment extends BaseBusFragment {

    @Inject
    protected JobManager jobManager;

    /**
     * A random identifier for each fragment instance.
     */
    protected String requestId = UUID.randomUUID().toString();

    protected void enqueueJob(Job job) {
        jobManager.addJobInBackground(job);
    }
}
