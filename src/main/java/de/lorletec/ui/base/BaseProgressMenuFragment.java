/*
 * A fragment base that starts jobs through the injected JobManager and mirrors their progress on
 * the hosting activity's indicator. beginProgress counts one job and shows the indicator.
 * handleJobEvent matches a result to its request id, counts it down through onJobFinished and
 * shows any error, and the indicator hides once the count reaches zero. The indicator is only
 * reached when bound is set and the host is a BaseProgressActivity; otherwise every progress call
 * does nothing.
 */
package de.lorletec.ui.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.common.utils.Compare;

import java.util.UUID;

import javax.inject.Inject;

/**
 * A screen fragment with an options menu that runs jobs and shows the hosting activity's progress
 * indicator until all of its jobs have reported back.
 */
public class BaseProgressMenuFragment extends BaseBusFragment {

    @Inject
    protected JobManager jobManager;

    /**
     * A random identifier for each fragment instance; its jobs' events carry it back.
     */
    protected String instanceId = UUID.randomUUID().toString();

    /**
     * Jobs whose result has not been handled yet. Subclasses that queue several jobs at once set
     * it to their number; each {@link #onJobFinished()} counts one down.
     */
    protected int pendingCount;

    /**
     * While set, jobs run without showing the progress (for example during a pull-to-refresh,
     * which shows its own); it is cleared when the last job has finished.
     */
    protected boolean progressDisabled;

    /**
     * Set to false before onCreate by screens that have no options menu.
     */
    protected boolean autoInit = true;

    /**
     * Set to false before onCreate by screens whose parts show their own loading state, so the
     * hosting activity's progress indicator stays untouched.
     */
    protected boolean bound = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving autoInit true makes the fragment take part in the options menu.
        if (autoInit) {
            setHasOptionsMenu(true);
        }
    }

    protected void runJob(Job job) {
        // The job is queued without blocking the caller, and nothing is counted.
        jobManager.addJobInBackground(job);
    }

    protected void runJob(Job job, boolean withProgress) {
        // The job is counted before it is queued, so its result always finds pendingCount above
        // zero.
        if (withProgress) {
            beginProgress();
        }
        runJob(job);
    }

    protected void runJobWithProgress(Job job) {
        runJob(job, true);
    }

    /**
     * Counts a job that is about to start and shows the progress unless it is disabled.
     */
    public void beginProgress() {
        pendingCount++;
        if (!progressDisabled) {
            showProgress();
        }
    }

    /**
     * Hides the progress once the last pending job has finished.
     */
    public void onJobFinished() {
        // The guard keeps results of uncounted jobs from driving the count negative. For example,
        // with pendingCount at 0 a result leaves it at 0, and the progress is hidden anyway.
        if (pendingCount > 0) {
            pendingCount--;
        }
        if (pendingCount == 0) {
            // Clearing the flag here means the next batch of jobs shows the progress again unless
            // a screen sets it anew.
            progressDisabled = false;
            hideProgress();
        }
    }

    /**
     * True for an event of another request.
     */
    protected boolean isOtherEvent(BaseJobEvent event, String id) {
        return !Compare.equalsOrBothEmpty(id, event.eventId);
    }

    /**
     * Shows the event's error, if it has one.
     *
     * @return true when the event carries an error
     */
    protected boolean handleErrorEvent(BaseJobEvent event) {
        if (!event.hasError()) {
            return false;
        }
        // A detached fragment has no context. The error is then not shown, but the method still
        // returns true.
        if (getContext() != null) {
            event.showError(getContext());
        }
        return true;
    }

    /**
     * Generic handling of a job result: events of other requests are skipped, the job counts as
     * finished and an error is shown.
     *
     * @return true when the caller has nothing more to do with the event
     */
    protected boolean handleJobEvent(BaseJobEvent event, String id) {
        if (isOtherEvent(event, id)) {
            return true;
        }
        // The job counts as finished before the error check, so a failed job still lowers
        // pendingCount.
        onJobFinished();
        return handleErrorEvent(event);
    }

    protected void showProgress() {
        setProgressVisible(true);
    }

    protected void hideProgress() {
        setProgressVisible(false);
    }

    protected void setProgressVisible(boolean visible) {
        FragmentActivity activity = getActivity();
        // Any other host, or bound set to false, leaves the indicator untouched.
        if (bound && activity instanceof BaseProgressActivity) {
            ((BaseProgressActivity) activity).setProgressVisible(visible);
        }
    }
}
