/*
 * Dagger members injector: injectMembers takes one instance from each provider per call and writes
 * it into the activity's package-visible configuration and jobManager fields, configuration first.
 * The static helpers each set a single field and can also be called on their own.
 */
package de.lorletec.ui.profile;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class SelectPoiActivity_MembersInjector implements MembersInjector<SelectPoiActivity> {

    private final Provider<JobManager> jobManagerProvider;

    private final Provider<Configuration> configurationProvider;

    public SelectPoiActivity_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<Configuration> configurationProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.configurationProvider = configurationProvider;
    }

    /**
     * The providers are queried on every call, so each injection gets whatever they return at that
     * moment.
     */
    @Override
    public void injectMembers(SelectPoiActivity instance) {
        injectConfiguration(instance, configurationProvider.get());
        injectJobManager(instance, jobManagerProvider.get());
    }

    public static void injectConfiguration(SelectPoiActivity instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectJobManager(SelectPoiActivity instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
