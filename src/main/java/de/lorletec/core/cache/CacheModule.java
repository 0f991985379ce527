/*
 * Dagger module that provides a CacheManager built from the injected JobManager, Prefs and
 * EventBus, plus a SharedStorage, each marked @Singleton.
 */
package de.lorletec.core.cache;

import com.birbit.android.jobqueue.JobManager;

import dagger.Provides;

import de.lorletec.core.store.Prefs;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class CacheModule {

    @Singleton
    @Provides
    CacheManager provideCacheManager(JobManager jobManager, Prefs prefs, EventBus eventBus) {
        return new CacheManager(jobManager, prefs, eventBus);
    }

    @Singleton
    @Provides
    SharedStorage provideSharedStorage() {
        return new SharedStorage();
    }

}
