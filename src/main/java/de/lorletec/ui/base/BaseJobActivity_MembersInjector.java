package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

public final class BaseJobActivity_MembersInjector implements MembersInjector<BaseJobActivity> {
    public static void injectJobManager(BaseJobActivity instance, JobManager jobManager) {
        // Sets the field used by enqueueJob; it is null until injection has run.
        instance.jobManager3 = jobManager;
    }
}
