/*
 * Fills BaseActivity's five injected fields from the providers passed to the constructor.
 * injectMembers reads each provider once per call, in field order, and writes each value through
 * its own static setter. The setters are public, so one field can also be set alone. The job
 * manager, auth service and pusher client fields receive Lazy wrappers, not the objects
 * themselves, so those objects are produced only when the activity calls get().
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  @Override
  public void injectMembers(BaseActivity instance) {
    // Every call to injectMembers asks each provider anew. Whether the same instance comes back
    // depends on the provider's scope.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPusherClient(instance, pusherClientProvider.get());
  }

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * A provider of Lazy values: it yields the wrapper, and the wrapper yields the job manager
   * later.
   */
  private final Provider<Lazy<JobManager>> jobManagerProvider;

  private final Provider<Lazy<AuthService>> authServiceProvider;

  private final Provider<Lazy<PusherClient>> pusherClientProvider;

  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Prefs> prefsProvider, Provider<Lazy<JobManager>> jobManagerProvider, Provider<Lazy<AuthService>> authServiceProvider, Provider<Lazy<PusherClient>> pusherClientProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.authServiceProvider = authServiceProvider;
    this.pusherClientProvider = pusherClientProvider;
  }

  /**
   * Writes to the package-private androidInjector field directly, which works because this class
   * is in the same package as BaseActivity.
   */
  public static void injectAndroidInjector(BaseActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPrefs(BaseActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectJobManager(BaseActivity instance, Lazy<JobManager> jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectAuthService(BaseActivity instance, Lazy<AuthService> authService) {
    instance.authService = authService;
  }

  public static void injectPusherClient(BaseActivity instance, Lazy<PusherClient> pusherClient) {
    instance.pusherClient = pusherClient;
  }
}
