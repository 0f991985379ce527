/*
 * Copies a JobManager into a BaseJobActivity's jobManager3 field: injectMembers asks the provider
 * for one on every call and passes it to the static injectJobManager, which can also be called
 * directly with a given manager.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseJobActivity_MembersInjector implements MembersInjector<BaseJobActivity> {
    private final Provider<JobManager> jobManagerProvider;

    public BaseJobActivity_MembersInjector(Provider<JobManager> jobManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
    }

    @Override
    public void injectMembers(BaseJobActivity instance) {
        injectJobManager(instance, jobManagerProvider.get());
    }

    public static void injectJobManager(BaseJobActivity instance, JobManager jobManager) {
        instance.jobManager3 = jobManager;
    }
}
