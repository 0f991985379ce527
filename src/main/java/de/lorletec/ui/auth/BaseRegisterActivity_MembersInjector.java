/*
 * Writes BaseRegisterActivity's three injected fields from stored providers. injectMembers calls
 * each provider once per injection, in the order auth store, job manager, push client. It hands
 * the results to the static setters, which write the job manager and push client into the fields
 * named jobManager2 and pusherClient2.
 */
package de.lorletec.ui.auth;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.AuthDataStore;

import javax.inject.Provider;

/**
 * Fills BaseRegisterActivity's own fields. The BaseActivity and BaseBusActivity fields come from
 * their own injectors.
 */
public final class BaseRegisterActivity_MembersInjector implements MembersInjector<BaseRegisterActivity> {
  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<PusherClient> pusherClientProvider;

  public BaseRegisterActivity_MembersInjector(Provider<AuthDataStore> authDataStoreProvider,
      Provider<JobManager> jobManagerProvider, Provider<PusherClient> pusherClientProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.pusherClientProvider = pusherClientProvider;
  }

  @Override
  public void injectMembers(BaseRegisterActivity instance) {
    injectAuthDataStore(instance, authDataStoreProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectPusherClient(instance, pusherClientProvider.get());
  }

  public static void injectAuthDataStore(BaseRegisterActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectJobManager(BaseRegisterActivity instance, JobManager jobManager) {
    // The target field is jobManager2. onCreate passes it to RegisterSupervisor and
    // registerWithFacebook uses it to queue jobs, so it must be set before onCreate runs.
    instance.jobManager2 = jobManager;
  }

  public static void injectPusherClient(BaseRegisterActivity instance, PusherClient pusherClient) {
    instance.pusherClient2 = pusherClient;
  }
}
