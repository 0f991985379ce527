package de.lorletec.ui.messages;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;

/**
 * Field setters for ChatActivity. They only assign, so a null argument leaves the field null.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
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
