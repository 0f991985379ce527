package de.lorletec.ui.base;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.common.utils.Empty;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

public abstract class BaseJobActivity extends BaseProgressActivity {


    @Inject
    public JobManager jobManager3;
    /**
     * A random identifier for each activity instance.
     */
    protected String requestId = UUID.randomUUID().toString();
    // queued jobs that have to be run sequentially
    protected ConcurrentLinkedQueue<Job> jobQueue;

    protected void enqueueJob(Job job, boolean showProgress) {
        if (showProgress)
            showProgress();

        // Progress is shown before the job is queued; hiding it is up to the caller.
        jobManager3.addJobInBackground(job);
    }

    /**
     * Takes the first job from the job queue and runs it. Returns false if there was nothing more in the queue.
     */
    protected boolean runNextQueuedJob() {
        // Jobs run one at a time; each completion handler must call this again to start the next
        // one.
        if (Empty.isEmpty(jobQueue))
            return false;

        Job job = jobQueue.poll();
        if (job != null) {
            jobManager3.addJobInBackground(job);

            return true;
        }

        return false;
    }

    /**
     * Start the jobs in the queue.
     */
    protected boolean startQueuedJobs() {
        if (Empty.isEmpty(jobQueue))
            return false;

        onJobStarted();

        // The count is taken before polling, so it includes the job that is about to start.
        queuedJobCount = jobQueue.size();

        return runNextQueuedJob();
    }

    protected void enqueueJobWithLoading(Job job) {
        enqueueJob(job, true);
    }

    public JobManager getJobManager() {
        return jobManager3;
    }

}
