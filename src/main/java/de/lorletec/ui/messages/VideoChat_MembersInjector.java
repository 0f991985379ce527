package de.lorletec.ui.messages;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Field setters for VideoChat, which has no injecting base class: every dependency, the event bus
 * included, is set here.
 */
public final class VideoChat_MembersInjector implements MembersInjector<VideoChat> {
    private final Provider<JobManager> jobManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<PusherClient> pusherClientProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Gson> gsonProvider;

    public VideoChat_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider,
        Provider<PusherClient> pusherClientProvider, Provider<Settings> settingsProvider, Provider<Gson> gsonProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.pusherClientProvider = pusherClientProvider;
        this.settingsProvider = settingsProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(VideoChat instance) {
        injectJobManager(instance, jobManagerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectPusherClient(instance, pusherClientProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    public static void injectJobManager(VideoChat instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void injectEventBus(VideoChat instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectPusherClient(VideoChat instance, PusherClient pusherClient) {
        instance.pusherClient = pusherClient;
    }

    public static void injectSettings(VideoChat instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectGson(VideoChat instance, Gson gson) {
        instance.gson = gson;
    }
}
