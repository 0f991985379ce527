package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

public final class BaseJobFragment_MembersInjector implements MembersInjector<BaseJobFragment> {
    public static void injectJobManager(BaseJobFragment instance, JobManager jobManager) {
        // enqueueJob fails until this injection has run.
        instance.jobManager = jobManager;
    }
}
