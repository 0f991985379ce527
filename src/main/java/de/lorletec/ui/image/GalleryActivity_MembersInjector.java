/*
 * Gives GalleryActivity its job manager, ad helper, settings and image-loading helper from the
 * four providers passed to the constructor. injectMembers asks each provider for a value and
 * writes it straight into the matching activity field through the static setters. The setters can
 * also be called one at a time with a ready value, without any provider.
 */
package de.lorletec.ui.image;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

/**
 * Dagger injector for GalleryActivity's own fields; the base activity fields come from their own
 * injectors.
 */
public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public GalleryActivity_MembersInjector(Provider<JobManager> jobManagerProvider,
      Provider<AdUtils> adUtilsProvider, Provider<Settings> settingsProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.settingsProvider = settingsProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  /**
   * get() is called on every provider on each call, so whether the same instance comes back
   * depends on how that provider is scoped. The fields are set in the order jobManager, adUtils,
   * settings, glideUtils.
   */
  @Override
  public void injectMembers(GalleryActivity instance) {
    injectJobManager(instance, jobManagerProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  /**
   * This is a plain field write with no null check. It needs the activity's field to be visible
   * from this package.
   */
  public static void injectJobManager(GalleryActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectAdUtils(GalleryActivity instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectSettings(GalleryActivity instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectGlideUtils(GalleryActivity instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
