/*
 * Fills the four injected fields of a BaseLorleTecApp from providers. injectMembers takes one
 * value from each provider and writes it through the static helpers in a fixed order. The fields
 * are package-private, which is why this class sits in the same package. The static setters can
 * also be called on their own to fill a single field.
 */
package de.lorletec;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class BaseLorleTecApp_MembersInjector implements MembersInjector<BaseLorleTecApp> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<PusherClient> pusherClientProvider;

    private final Provider<JobManager> jobManagerProvider;

    /**
     * Stores the providers rather than values, so each injectMembers call asks every provider
     * again.
     */
    public BaseLorleTecApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
        Provider<Prefs> prefsProvider, Provider<PusherClient> pusherClientProvider,
        Provider<JobManager> jobManagerProvider) {
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.prefsProvider = prefsProvider;
        this.pusherClientProvider = pusherClientProvider;
        this.jobManagerProvider = jobManagerProvider;
    }

    @Override
    public void injectMembers(BaseLorleTecApp instance) {
        // dispatchingInjector is written first. injectIfNeeded only checks it after the whole
        // inject call returns, so all four fields are set by then.
        injectDispatchingInjector(instance, dispatchingInjectorProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectPusherClient(instance, pusherClientProvider.get());
        injectJobManager(instance, jobManagerProvider.get());
    }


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
