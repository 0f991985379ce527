/*
 * Shows or hides an optional progress view for the activity. When useProgressBar is set, the job
 * callbacks drive the view: it appears when a job starts and disappears once all jobs are done.
 */
package de.lorletec.ui.base;

import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import de.sportcenter.R;

/**
 * Adds the shared progress indicator, which screens show while their jobs run. Layouts without a
 * progress view simply show none.
 */
public abstract class BaseProgressActivity extends BaseBusActivity {

    @Nullable
    @BindView(R.id.progress)
    View progress;

    /**
     * Number of jobs taken from the sequential job queue in one run.
     */
    protected int queuedJobCount;

    /**
     * Set by screens whose progress view follows the jobs: shown when one starts, hidden when all
     * have finished.
     */
    protected boolean useProgressBar;

    public void setProgressVisible(boolean visible) {
        // The field stays null when the layout has no such view, and then every call here does
        // nothing.
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void showProgress() {
        setProgressVisible(true);
    }

    protected void hideProgress() {
        setProgressVisible(false);
    }

    @Override
    public void onJobStarted() {
        // With useProgressBar unset, the callbacks leave the view alone and a screen has to show
        // and hide it itself.
        if (useProgressBar) {
            showProgress();
        }
    }

    @Override
    public void onAllJobsFinished() {
        if (useProgressBar) {
            hideProgress();
        }
    }
}
