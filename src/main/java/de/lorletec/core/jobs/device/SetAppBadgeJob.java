/*
 * Sets the launcher icon badge to a fixed count when the job queue runs it. The count is captured
 * at construction, the job is created with priority 0, and onRun hands the count to ShortcutBadger
 * with the application context.
 */
package de.lorletec.core.jobs.device;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SetAppBadgeJob extends Job {
    private int counter;

    public SetAppBadgeJob(int counter) {
        super(new Params(0));
        this.counter = counter;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        ShortcutBadger.applyCount(getApplicationContext(), counter);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
