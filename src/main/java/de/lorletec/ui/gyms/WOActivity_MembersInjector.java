/*
 * Writes WOActivity's five injected fields from their providers. injectMembers draws one object
 * from each provider in declaration order. It stores each object through a static setter that
 * assigns the field directly, which needs the fields to be visible within the package. Each setter
 * can also be called on its own to set just one field.
 */
package de.lorletec.ui.gyms;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;

import javax.inject.Provider;

public final class WOActivity_MembersInjector implements MembersInjector<WOActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<PusherClient> pusherClientProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Providers are held instead of objects, so nothing is obtained from them until injectMembers
   * runs.
   */
  public WOActivity_MembersInjector(Provider<Gson> gsonProvider, Provider<Configuration> configurationProvider, Provider<JobManager> jobManagerProvider, Provider<PusherClient> pusherClientProvider, Provider<Settings> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.configurationProvider = configurationProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.pusherClientProvider = pusherClientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(WOActivity instance) {
    // Each provider's get() runs once per injected activity. Whether several activities share one
    // object depends on the provider.
    injectGson(instance, gsonProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectPusherClient(instance, pusherClientProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectGson(WOActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfiguration(WOActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectJobManager(WOActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectPusherClient(WOActivity instance, PusherClient pusherClient) {
    instance.pusherClient = pusherClient;
  }

  public static void injectSettings(WOActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
