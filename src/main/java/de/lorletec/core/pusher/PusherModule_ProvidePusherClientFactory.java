/*
 * Dagger provider for PusherClient. It keeps the module and three dependency providers, and each
 * get() pulls Prefs, JobManager and Gson from those providers and passes them to the module's
 * providePusherClient. The static create and proxy methods let component code build the factory or
 * call the module method directly. The factory does no caching of its own, so every get() call
 * produces a new client.
 */
package de.lorletec.core.pusher;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class PusherModule_ProvidePusherClientFactory implements Provider {

    private final PusherModule module;
    private final Provider<Prefs> prefsProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<Gson> gsonProvider;

    public PusherModule_ProvidePusherClientFactory(PusherModule module, Provider<Prefs> prefsProvider, Provider<JobManager> jobManagerProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PusherModule_ProvidePusherClientFactory create(PusherModule module, javax.inject.Provider<Prefs> prefsProvider, javax.inject.Provider<JobManager> jobManagerProvider, javax.inject.Provider<Gson> gsonProvider) {
        return new PusherModule_ProvidePusherClientFactory(module, prefsProvider, jobManagerProvider, gsonProvider);
    }

    public static PusherClient proxyProvidePusherClient(PusherModule instance, Prefs prefs, JobManager jobManager, Gson gson) {
        // checkNotNullFromProvides throws if the @Provides method returns null, so no caller ever
        // receives a null client from here.
        return Preconditions.checkNotNullFromProvides(instance.providePusherClient(prefs, jobManager, gson));
    }

    @Override
    public PusherClient get() {
        return proxyProvidePusherClient(module, prefsProvider.get(), jobManagerProvider.get(), gsonProvider.get());
    }
}
