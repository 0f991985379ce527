/*
 * Routes job queue log calls into Timber but keeps only errors: debug is reported as off, and d
 * and v calls are dropped.
 */
package de.lorletec.core.jobs;

import com.birbit.android.jobqueue.log.CustomLogger;

import timber.log.Timber;

public class TimberJobQueueLogger implements CustomLogger {

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void d(String text, Object... args) {

    }

    @Override
    public void v(String text, Object... args) {

    }

    /**
     * Both error overloads pass the format text and arguments straight to Timber, which does the
     * formatting.
     */
    @Override
    public void e(String text, Object... args) {
        Timber.e(text, args);
    }

    @Override
    public void e(Throwable t, String text, Object... args) {
        Timber.e(t, text, args);
    }
}
