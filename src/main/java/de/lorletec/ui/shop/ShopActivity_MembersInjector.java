/*
 * Dagger members injector for ShopActivity. It holds one provider for each injected field, and
 * injectMembers fetches a value from each provider and writes it into the matching package-visible
 * field through the static inject methods. Every call of injectMembers asks each provider again,
 * so whether activities share an instance depends on the providers' scope. DeviceUuidFactory is
 * the exception: it is wrapped in a Lazy and only created when the activity first calls get on it.
 */
package de.lorletec.ui.shop;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Language> languageProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  /**
   * Every provider is only stored here; none is called until injectMembers runs.
   */
  public ShopActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<JobManager> jobManagerProvider, Provider<Configuration> configurationProvider,
      Provider<EventBus> eventBusProvider, Provider<Settings> settingsProvider,
      Provider<Language> languageProvider, Provider<WebUtils> webUtilsProvider,
      Provider<DeviceUuidFactory> deviceUuidFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
    this.languageProvider = languageProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get creates the DeviceUuidFactory and
    // later gets on the same Lazy return that same object.
    injectDeviceUuidFactory(instance, dagger.internal.DoubleCheck.lazy(deviceUuidFactoryProvider));
  }

  /**
   * Each static inject method sets a single field and can be called on its own; injectMembers
   * calls all of them in turn.
   */
  public static void injectGson(ShopActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectJobManager(ShopActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectConfiguration(ShopActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectEventBus(ShopActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSettings(ShopActivity instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(ShopActivity instance, Language language) {
    instance.language = language;
  }

  public static void injectWebUtils(ShopActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }

  public static void injectDeviceUuidFactory(ShopActivity instance,
      Lazy<DeviceUuidFactory> deviceUuidFactory) {
    instance.deviceUuidFactory = deviceUuidFactory;
  }
}
