/*
 * Dagger module that supplies one app-wide PusherClient, built from the injected Prefs, JobManager
 * and Gson and held by the singleton scope.
 */
package de.lorletec.core.pusher;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Provides;

import de.lorletec.core.store.Prefs;

import javax.inject.Singleton;

@dagger.Module
public class PusherModule {

    @Provides
    @Singleton
    PusherClient providePusherClient(Prefs prefs, JobManager jobManager, Gson gson) {
        return new PusherClient(prefs, jobManager, gson);
    }

}
