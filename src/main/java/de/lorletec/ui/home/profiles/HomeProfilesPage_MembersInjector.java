package de.lorletec.ui.home.profiles;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

/**
 * Sets the injected field directly, which is why jobManager in HomeProfilesPage is package-visible
 * rather than private.
 */
public final class HomeProfilesPage_MembersInjector implements MembersInjector<HomeProfilesPage> {

    public static void injectJobManager(HomeProfilesPage instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
