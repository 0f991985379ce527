/*
 * Fills the four injected fields of a GalleryFragment from Dagger providers. injectMembers takes
 * Prefs and JobManager from their providers right away. Gson and Settings are wrapped with
 * DoubleCheck.lazy, so each is created on its first get() and the same instance is returned after
 * that. The static inject methods each assign one field and can also be called on their own.
 */
package de.lorletec.ui.image;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Settings> settingsProvider;

  public GalleryFragment_MembersInjector(Provider<Prefs> prefsProvider, Provider<JobManager> jobManagerProvider,
      Provider<Gson> gsonProvider, Provider<Settings> settingsProvider) {
    this.prefsProvider = prefsProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    // A new Lazy wrapper is made for each injected fragment, so the caching is per fragment and
    // not shared between fragments.
    injectGson(instance, DoubleCheck.lazy(gsonProvider));
    injectSettings(instance, DoubleCheck.lazy(settingsProvider));
  }

  public static void injectPrefs(GalleryFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectJobManager(GalleryFragment instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectGson(GalleryFragment instance, Lazy<Gson> gson) {
    instance.gson = gson;
  }

  public static void injectSettings(GalleryFragment instance, Lazy<Settings> settings) {
    instance.settings = settings;
  }
}
