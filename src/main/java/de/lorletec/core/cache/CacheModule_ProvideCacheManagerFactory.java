/*
 * Dagger Provider for CacheManager. get() fetches a JobManager, Prefs and EventBus from the three
 * providers, hands them to CacheModule.provideCacheManager, and returns the checked result. The
 * static create and provideCacheManager methods let callers build the factory or call the module
 * directly. get() keeps nothing between calls, so each call asks the module again, and the module
 * method constructs a new CacheManager every time.
 */
package de.lorletec.core.cache;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Preconditions;

import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CacheModule_ProvideCacheManagerFactory implements Provider<CacheManager> {
  private final CacheModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<EventBus> eventBusProvider;

  public CacheModule_ProvideCacheManagerFactory(
      CacheModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.jobManagerProvider = jobManagerProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static CacheModule_ProvideCacheManagerFactory create(
      CacheModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<EventBus> eventBusProvider) {
    return new CacheModule_ProvideCacheManagerFactory(module, jobManagerProvider, prefsProvider, eventBusProvider);
  }

  public static CacheManager provideCacheManager(CacheModule instance, JobManager jobManager,
      Prefs prefs, EventBus eventBus) {
    // Preconditions.checkNotNullFromProvides rejects a null result from the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheManager(jobManager, prefs, eventBus));
  }

  @Override
  public CacheManager get() {
    // The three providers are queried on every call, in the order of the module method's
    // parameters.
    return provideCacheManager(module, jobManagerProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }
}
