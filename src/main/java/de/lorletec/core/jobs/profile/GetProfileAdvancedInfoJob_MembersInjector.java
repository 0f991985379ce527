/*
 * Fills the six @Inject fields of a GetProfileAdvancedInfoJob from Dagger providers. injectMembers
 * asks each provider once per call, in the order projectApi, settings, sportrickApi, poiService,
 * profileService, healthService, and hands each value to the matching static inject method, which
 * assigns one field. Assigning directly works because those fields are package-private and this
 * class shares the job's package. Whether a call yields a shared or a new instance is up to the
 * provider.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetProfileAdvancedInfoJob_MembersInjector implements MembersInjector<GetProfileAdvancedInfoJob> {
  /**
   * Only stores the providers; nothing is obtained until injectMembers runs.
   */
  public GetProfileAdvancedInfoJob_MembersInjector(
      Provider<ProjectApi> projectApiProvider,
      Provider<Settings> settingsProvider,
      Provider<SportrickApi> sportrickApiProvider,
      Provider<PoiService> poiServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<HealthService> healthServiceProvider) {
    this.projectApiProvider = projectApiProvider;
    this.settingsProvider = settingsProvider;
    this.sportrickApiProvider = sportrickApiProvider;
    this.poiServiceProvider = poiServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.healthServiceProvider = healthServiceProvider;
  }

  private final Provider<ProjectApi> projectApiProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<SportrickApi> sportrickApiProvider;
  private final Provider<PoiService> poiServiceProvider;
  private final Provider<ProfileService> profileServiceProvider;
  private final Provider<HealthService> healthServiceProvider;

  /**
   * Has to run before loadData, which uses these fields without null checks.
   */
  @Override
  public void injectMembers(GetProfileAdvancedInfoJob instance) {
    injectProjectApi(instance, projectApiProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSportrickApi(instance, sportrickApiProvider.get());
    injectPoiService(instance, poiServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectHealthService(instance, healthServiceProvider.get());
  }

  public static void injectProjectApi(GetProfileAdvancedInfoJob instance, ProjectApi projectApi) {
    instance.projectApi = projectApi;
  }

  public static void injectSettings(GetProfileAdvancedInfoJob instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectSportrickApi(GetProfileAdvancedInfoJob instance, SportrickApi sportrickApi) {
    instance.sportrickApi = sportrickApi;
  }

  public static void injectPoiService(GetProfileAdvancedInfoJob instance, PoiService poiService) {
    instance.poiService = poiService;
  }

  public static void injectProfileService(GetProfileAdvancedInfoJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectHealthService(GetProfileAdvancedInfoJob instance, HealthService healthService) {
    instance.healthService = healthService;
  }
}
