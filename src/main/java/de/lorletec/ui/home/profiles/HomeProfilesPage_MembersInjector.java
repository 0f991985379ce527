/*
 * Dagger members injector for HomeProfilesPage: injectMembers takes a JobManager from the provider
 * on each call and writes it into the page's jobManager field through the static helper, which
 * needs that field to be non-private.
 */
package de.lorletec.ui.home.profiles;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeProfilesPage_MembersInjector implements MembersInjector<HomeProfilesPage> {
    private final Provider<JobManager> jobManagerProvider;

    public HomeProfilesPage_MembersInjector(Provider<JobManager> jobManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
    }

    @Override
    public void injectMembers(HomeProfilesPage instance) {
        injectJobManager(instance, jobManagerProvider.get());
    }


    public static void injectJobManager(HomeProfilesPage instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
