/*
 * Implements Dagger's MembersInjector for BasePhotosFragment. Each of the five fields has a
 * provider, injectMembers fills them all from fresh get() calls, and the static inject methods set
 * one field each. The fields must be set before onViewCreated, which reads configuration straight
 * away.
 */
package de.lorletec.ui.photos;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Dagger injector for BasePhotosFragment's fields; the bus and job manager come from the base
 * fragment injectors.
 */
public final class BasePhotosFragment_MembersInjector implements MembersInjector<BasePhotosFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<PrettyTime> prettyTimeProvider;

  /**
   * Keeps the providers only; nothing is resolved until injectMembers runs.
   */
  public BasePhotosFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<Settings> settingsProvider, Provider<Prefs> prefsProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<PrettyTime> prettyTimeProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.prettyTimeProvider = prettyTimeProvider;
  }

  @Override
  public void injectMembers(BasePhotosFragment instance) {
    // configuration is set first, but no field here depends on another, so the order has no
    // effect.
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectPrettyTime(instance, prettyTimeProvider.get());
  }

  /**
   * The static setters also serve injectors of subclasses that need to set just these fields.
   */
  public static void injectConfiguration(BasePhotosFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(BasePhotosFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(BasePhotosFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectGlideUtils(BasePhotosFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  /**
   * PrettyTime is injected for subclasses; the base class itself does not read it.
   */
  public static void injectPrettyTime(BasePhotosFragment instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }
}
