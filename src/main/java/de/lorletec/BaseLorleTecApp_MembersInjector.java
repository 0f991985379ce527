package de.lorletec;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;

public final class BaseLorleTecApp_MembersInjector implements MembersInjector<BaseLorleTecApp> {

    public static void injectDispatchingInjector(BaseLorleTecApp instance,
                                                 DispatchingAndroidInjector<Object> dispatchingInjector) {
        instance.dispatchingInjector = dispatchingInjector;
    }

    public static void injectPrefs(BaseLorleTecApp instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectPusherClient(BaseLorleTecApp instance,
                                           PusherClient pusherClient) {
        instance.pusherClient = pusherClient;
    }

    public static void injectJobManager(BaseLorleTecApp instance,
                                          JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
