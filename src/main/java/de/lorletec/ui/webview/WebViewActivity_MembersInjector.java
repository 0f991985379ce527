/*
 * Dagger members injector for WebViewActivity. injectMembers reads each provider once per call and
 * assigns the results to the activity's six fields through static setters, which can also be
 * called one at a time. The DeviceUuidFactory provider is wrapped with DoubleCheck.lazy, so the
 * factory is built only on the activity's first get and is then reused by that Lazy.
 */
package de.lorletec.ui.webview;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

/**
 * Fills WebViewActivity's own fields. The BaseActivity and BaseBusActivity fields come from their
 * own injectors.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Language> languageProvider;

  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  /**
   * Providers are only stored here; nothing is created until injectMembers runs.
   */
  public WebViewActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<JobManager> jobManagerProvider, Provider<WebUtils> webUtilsProvider,
      Provider<Settings> settingsProvider, Provider<Language> languageProvider,
      Provider<DeviceUuidFactory> deviceUuidFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.settingsProvider = settingsProvider;
    this.languageProvider = languageProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectLanguage(instance, languageProvider.get());
    // A fresh Lazy is made for each injected activity, so each activity makes its own first get.
    injectDeviceUuidFactory(instance, DoubleCheck.lazy(deviceUuidFactoryProvider));
  }

  public static void injectGson(WebViewActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectJobManager(WebViewActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectWebUtils(WebViewActivity instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }

  public static void injectSettings(WebViewActivity instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(WebViewActivity instance, Language language) {
    instance.language = language;
  }

  public static void injectDeviceUuidFactory(WebViewActivity instance,
      Lazy<DeviceUuidFactory> deviceUuidFactory) {
    instance.deviceUuidFactory = deviceUuidFactory;
  }
}
