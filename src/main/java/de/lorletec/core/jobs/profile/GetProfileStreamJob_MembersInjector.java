/*
 * Fills the four @Inject fields of a GetProfileStreamJob, namely profileService, prettyTime,
 * settings and language, from Dagger providers. injectMembers asks each provider once per call and
 * assigns the value directly, which works because the fields are package-private and this class
 * shares the job's package.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class GetProfileStreamJob_MembersInjector implements MembersInjector<GetProfileStreamJob> {
  /**
   * Only stores the providers; no instance is obtained until injectMembers.
   */
  public GetProfileStreamJob_MembersInjector(
      Provider<ProfileService> profileServiceProvider,
      Provider<PrettyTime> prettyTimeProvider,
      Provider<Settings> settingsProvider,
      Provider<Language> languageProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.prettyTimeProvider = prettyTimeProvider;
    this.settingsProvider = settingsProvider;
    this.languageProvider = languageProvider;
  }

  private final Provider<ProfileService> profileServiceProvider;
  private final Provider<PrettyTime> prettyTimeProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<Language> languageProvider;

  /**
   * loadData reads profileService, settings and prettyTime, so this has to run before the job
   * does.
   */
  @Override
  public void injectMembers(GetProfileStreamJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectProfileService(GetProfileStreamJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectPrettyTime(GetProfileStreamJob instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectSettings(GetProfileStreamJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(GetProfileStreamJob instance, Language language) {
    instance.language = language;
  }
}
