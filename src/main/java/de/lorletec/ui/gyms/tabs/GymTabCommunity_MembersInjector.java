package de.lorletec.ui.gyms.tabs;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

public final class GymTabCommunity_MembersInjector implements MembersInjector<GymTabCommunity> {
    public static void injectJobManager(GymTabCommunity instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void injectSettings(GymTabCommunity instance, Settings settings) {
        instance.settings = settings;
    }
}
