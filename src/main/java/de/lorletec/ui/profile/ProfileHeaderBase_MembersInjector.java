/*
 * Fills the three injected fields of ProfileHeaderBase. injectMembers takes one value from each
 * provider, in the order glideUtils, settings, prefs, and passes each to its static setter.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ProfileHeaderBase_MembersInjector implements MembersInjector<ProfileHeaderBase> {
  private final Provider<GlideUtils> glideUtilsProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<Prefs> prefsProvider;

  public ProfileHeaderBase_MembersInjector(Provider<GlideUtils> glideUtilsProvider,
      Provider<Settings> settingsProvider, Provider<Prefs> prefsProvider) {
    this.glideUtilsProvider = glideUtilsProvider;
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(ProfileHeaderBase instance) {
    // Provider.get is called on every injectMembers call, so injecting twice may hand over
    // different instances.
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<ProfileHeaderBase> create(Provider<GlideUtils> glideUtilsProvider,
      Provider<Settings> settingsProvider, Provider<Prefs> prefsProvider) {
    return new ProfileHeaderBase_MembersInjector(glideUtilsProvider, settingsProvider, prefsProvider);
    }

  /**
   * The static setters write package-private fields directly, which the Java access rules allow
   * only from the same package.
   */
  public static void injectGlideUtils(ProfileHeaderBase instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void injectSettings(ProfileHeaderBase instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(ProfileHeaderBase instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
