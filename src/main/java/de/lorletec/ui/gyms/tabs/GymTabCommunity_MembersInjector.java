/*
 * Sets the two injected fields of GymTabCommunity, jobManager and settings, from their providers.
 * injectMembers fetches one value from each provider per call and writes it straight into the
 * instance's fields.
 */
package de.lorletec.ui.gyms.tabs;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

/**
 * Works through the protected fields of GymTabCommunity, which this class can reach only because
 * both are in the same package.
 */
public final class GymTabCommunity_MembersInjector implements MembersInjector<GymTabCommunity> {
    private final Provider<JobManager> jobManagerProvider;

    private final Provider<Settings> settingsProvider;

    public GymTabCommunity_MembersInjector(Provider<JobManager> jobManagerProvider,
        Provider<Settings> settingsProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(GymTabCommunity instance) {
        injectJobManager(instance, jobManagerProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectJobManager(GymTabCommunity instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void injectSettings(GymTabCommunity instance, Settings settings) {
        instance.settings = settings;
    }
}
