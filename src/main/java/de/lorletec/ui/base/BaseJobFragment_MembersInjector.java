/*
 * Copies a JobManager into a BaseJobFragment's jobManager field: injectMembers asks the provider
 * for one on every call and passes it to the static injectJobManager, which can also be called
 * directly with a given manager.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseJobFragment_MembersInjector implements MembersInjector<BaseJobFragment> {
    private final Provider<JobManager> jobManagerProvider;

    public BaseJobFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
    }

    @Override
    public void injectMembers(BaseJobFragment instance) {
        injectJobManager(instance, jobManagerProvider.get());
    }

    public static void injectJobManager(BaseJobFragment instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
