/*
 * Fills the five injected fields of an LSJob: event bus, job manager, auth data store, auth
 * service and prefs. injectMembers pulls one value from each provider and assigns all five. The
 * static setters let a caller assign a single field on its own. They write the protected fields
 * directly, so the instance needs no setters.
 */
package de.lorletec.core.jobs;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The type parameter only mirrors LSJob's result type. No field here depends on it.
 */
public final class LSJob_MembersInjector<T>
    implements MembersInjector<LSJob<T>> {
  private final Provider<EventBus> busProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Prefs> prefsProvider;

  public LSJob_MembersInjector(Provider<EventBus> busProvider,
      Provider<JobManager> jobManagerProvider, Provider<AuthDataStore> authDataStoreProvider,
      Provider<AuthService> authServiceProvider, Provider<Prefs> prefsProvider) {
    this.busProvider = busProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * All five must be set before executeJob runs. It uses prefs and authService to log out or
   * refresh the token on auth errors, and publishEvent posts through bus.
   */
  @Override
  public void injectMembers(LSJob<T> instance) {
    injectBus(instance, busProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectAuthDataStore(instance, authDataStoreProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each setter only assigns its field. Calling it again replaces the earlier value.
   */
  public static <T> void injectBus(LSJob<T> instance, EventBus bus) {
    instance.bus = bus;
  }

  public static <T> void injectJobManager(LSJob<T> instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static <T> void injectAuthDataStore(LSJob<T> instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static <T> void injectAuthService(LSJob<T> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <T> void injectPrefs(LSJob<T> instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
