/*
 * Dagger member injector that fills RegisterFragment's four @Inject fields from the providers
 * handed to its constructor. EventBus and Settings are fetched on each injectMembers call, while
 * Gson and JobManager are wrapped with DoubleCheck.lazy, so each is obtained on its first get()
 * and then cached for that fragment. The static inject methods assign the package-private fields
 * directly, which only works because the fields are not private.
 */
package de.lorletec.ui.auth.fragment;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonLazyProvider;

  private final Provider<JobManager> jobManagerLazyProvider;

  private final Provider<Settings> settingsProvider;

  public RegisterFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonLazyProvider, Provider<JobManager> jobManagerLazyProvider,
      Provider<Settings> settingsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonLazyProvider = gsonLazyProvider;
    this.jobManagerLazyProvider = jobManagerLazyProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    // Each call builds a new Lazy, so the cached Gson and JobManager are per fragment instance
    // rather than shared through this wrapper.
    injectGsonLazy(instance, DoubleCheck.lazy(gsonLazyProvider));
    injectJobManagerLazy(instance, DoubleCheck.lazy(jobManagerLazyProvider));
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectEventBus(RegisterFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGsonLazy(RegisterFragment instance, Lazy<Gson> gsonLazy) {
    instance.gsonLazy = gsonLazy;
  }

  public static void injectJobManagerLazy(RegisterFragment instance,
      Lazy<JobManager> jobManagerLazy) {
    instance.jobManagerLazy = jobManagerLazy;
  }

  public static void injectSettings(RegisterFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
