/*
 * Sets ChatActivity's four injected fields from providers. injectMembers calls get() on each
 * provider every time it runs and hands the value to the matching static setter, always in the
 * order pusher client, job manager, configuration, settings. The static setters can also be called
 * alone to set a single field. They write the fields directly, so those fields must be accessible
 * from this package.
 */
package de.lorletec.ui.messages;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<PusherClient> pusherClient2Provider;

    private final Provider<JobManager> jobManagerProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<Settings> settingsProvider;

    public ChatActivity_MembersInjector(Provider<PusherClient> pusherClient2Provider,
        Provider<JobManager> jobManagerProvider, Provider<Configuration> configurationProvider,
        Provider<Settings> settingsProvider) {
        this.pusherClient2Provider = pusherClient2Provider;
        this.jobManagerProvider = jobManagerProvider;
        this.configurationProvider = configurationProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Fetches a fresh value from each provider on every call; this class caches nothing itself, so
     * whether instances are shared depends on the providers.
     */
    @Override
    public void injectMembers(ChatActivity instance) {
        injectPusherClient(instance, pusherClient2Provider.get());
        injectJobManager(instance, jobManagerProvider.get());
        injectConfiguration(instance, configurationProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    /**
     * Assigns the field without any check, so a null argument leaves the field null.
     */
    public static void injectPusherClient(ChatActivity instance, PusherClient pusherClient2) {
        instance.pusherClient = pusherClient2;
    }

    public static void injectJobManager(ChatActivity instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void injectConfiguration(ChatActivity instance, Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectSettings(ChatActivity instance, Settings settings) {
        instance.settings = settings;
    }
}
