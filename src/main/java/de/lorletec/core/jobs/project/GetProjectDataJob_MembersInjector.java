/*
 * Dagger members injector that sets each of the nine injected fields of GetProjectDataJob from its
 * own provider. injectMembers asks every provider for a value and passes it to the matching static
 * inject method, each of which assigns exactly one field; the static methods also let one field be
 * set on its own. Other fields that loadData reads, such as prefs, authService and authDataStore,
 * are not touched by this injector, so they must be set elsewhere before the job runs.
 */
package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

public final class GetProjectDataJob_MembersInjector implements MembersInjector<GetProjectDataJob> {
  private final Provider<ProjectApi> projectApiProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<HealthService> healthServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<PoiService> poiServiceProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<SportrickApi> sportrickApiProvider;

  private final Provider<AdUtils> adUtilsProvider;

  /**
   * The constructor only stores the providers; no value is requested until injectMembers runs, so
   * every injection gets the values current at that time.
   */
  public GetProjectDataJob_MembersInjector(Provider<ProjectApi> projectApiProvider,
      Provider<AdService> adServiceProvider, Provider<HealthService> healthServiceProvider,
      Provider<ProfileService> profileServiceProvider, Provider<PoiService> poiServiceProvider,
      Provider<Language> languageProvider, Provider<Settings> settingsProvider,
      Provider<SportrickApi> sportrickApiProvider, Provider<AdUtils> adUtilsProvider) {
    this.projectApiProvider = projectApiProvider;
    this.adServiceProvider = adServiceProvider;
    this.healthServiceProvider = healthServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.poiServiceProvider = poiServiceProvider;
    this.languageProvider = languageProvider;
    this.settingsProvider = settingsProvider;
    this.sportrickApiProvider = sportrickApiProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  /**
   * The order of these calls does not change the outcome, since each writes a different field and
   * none reads another.
   */
  @Override
  public void injectMembers(GetProjectDataJob instance) {
    injectProjectApi(instance, projectApiProvider.get());
    injectAdService(instance, adServiceProvider.get());
    injectHealthService(instance, healthServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectPoiService(instance, poiServiceProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSportrickApi(instance, sportrickApiProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  /**
   * Plain field assignment with no checks, so a null value here is stored as is and fails only
   * when loadData uses the service.
   */
  public static void injectProjectApi(GetProjectDataJob instance, ProjectApi projectApi) {
    instance.projectApi = projectApi;
  }

  public static void injectAdService(GetProjectDataJob instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectHealthService(GetProjectDataJob instance, HealthService healthService) {
    instance.healthService = healthService;
  }

  public static void injectProfileService(GetProjectDataJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectPoiService(GetProjectDataJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }

  public static void injectLanguage(GetProjectDataJob instance, Language language) {
    instance.language = language;
  }

  /**
   * settings is read from the first step of loadData onward, including the trial-only path, so it
   * must be set before any run.
   */
  public static void injectSettings(GetProjectDataJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectSportrickApi(GetProjectDataJob instance, SportrickApi sportrickApi) {
    instance.sportrickApi = sportrickApi;
  }

  public static void injectAdUtils(GetProjectDataJob instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
