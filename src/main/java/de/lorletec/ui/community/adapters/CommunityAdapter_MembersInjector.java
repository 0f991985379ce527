/*
 * Fills the five @Inject fields of a CommunityAdapter from Dagger providers. injectMembers pulls
 * one value from each provider on every call and assigns it through the static setters, so
 * settings, job manager, event bus, Glide helper and shared storage are set together. The adapter
 * reads these fields when it builds its profiles holder and loads lists, so injection has to run
 * before the first type 2 view holder is created.
 */
package de.lorletec.ui.community.adapters;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommunityAdapter_MembersInjector implements MembersInjector<CommunityAdapter> {
  /**
   * Each provider is kept for the life of the injector, and get is called again on every
   * injectMembers.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<SharedStorage> sharedStorageProvider;

  public CommunityAdapter_MembersInjector(Provider<Settings> settingsProvider,
      Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<SharedStorage> sharedStorageProvider) {
    this.settingsProvider = settingsProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.sharedStorageProvider = sharedStorageProvider;
  }

  @Override
  public void injectMembers(CommunityAdapter instance) {
    // Whether get returns a new or a shared instance depends on the provider's binding; the
    // adapter keeps whatever it receives.
    setSettings(instance, settingsProvider.get());
    setJobManager(instance, jobManagerProvider.get());
    setEventBus(instance, eventBusProvider.get());
    setGlideUtils(instance, glideUtilsProvider.get());
    setSharedStorage(instance, sharedStorageProvider.get());
  }

  /**
   * The setters write the package-private fields directly, which is why this class lives in the
   * adapter's package.
   */
  public static void setSettings(CommunityAdapter instance, Settings settings) {
    instance.settings = settings;
  }

  public static void setJobManager(CommunityAdapter instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void setEventBus(CommunityAdapter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setGlideUtils(CommunityAdapter instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void setSharedStorage(CommunityAdapter instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }
}
