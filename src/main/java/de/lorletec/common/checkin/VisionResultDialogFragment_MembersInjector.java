/*
 * Fills the fragment's three injected fields from providers. injectMembers takes one instance from
 * each provider per call, in the order settings, prefs, web utilities. It assigns them through the
 * static inject methods, which write the package-private fields directly.
 */
package de.lorletec.common.checkin;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class VisionResultDialogFragment_MembersInjector implements MembersInjector<VisionResultDialogFragment> {
  private final Provider<Settings> settingsProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<WebUtils> webUtilsProvider;

  public VisionResultDialogFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Prefs> prefsProvider, Provider<WebUtils> webUtilsProvider) {
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.webUtilsProvider = webUtilsProvider;
  }

  @Override
  public void injectMembers(VisionResultDialogFragment instance) {
    // Must run before onViewCreated, which calls applyButtonColors and reads settings there.
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectWebUtils(instance, webUtilsProvider.get());
  }

  public static void injectSettings(VisionResultDialogFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(VisionResultDialogFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectWebUtils(VisionResultDialogFragment instance, WebUtils webUtils) {
    instance.webUtils = webUtils;
  }
}
