/*
 * Fills the four @Inject fields of a GetProfileJob, namely profileService, poiService, settings
 * and language, from Dagger providers. injectMembers asks each provider once per call and assigns
 * the value directly, which needs the fields to be package-private and this class to share the
 * job's package.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetProfileJob_MembersInjector implements MembersInjector<GetProfileJob> {
  public GetProfileJob_MembersInjector(
      Provider<ProfileService> profileServiceProvider,
      Provider<PoiService> poiServiceProvider,
      Provider<Settings> settingsProvider,
      Provider<Language> languageProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.poiServiceProvider = poiServiceProvider;
    this.settingsProvider = settingsProvider;
    this.languageProvider = languageProvider;
  }

  private final Provider<ProfileService> profileServiceProvider;
  private final Provider<PoiService> poiServiceProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<Language> languageProvider;

  /**
   * Must run before loadData, whose first steps use profileService and settings with no other
   * initialisation.
   */
  @Override
  public void injectMembers(GetProfileJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
    injectPoiService(instance, poiServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectProfileService(GetProfileJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectPoiService(GetProfileJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }

  public static void injectSettings(GetProfileJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(GetProfileJob instance, Language language) {
    instance.language = language;
  }
}
