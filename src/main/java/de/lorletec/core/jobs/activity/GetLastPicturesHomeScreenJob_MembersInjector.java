/*
 * Fills both injected fields of a GetLastPicturesHomeScreenJob, activityService and language, each
 * from its own provider. create takes both providers and wraps them in a new injector, and
 * injectMembers asks each provider for a value on every call.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.service.ActivityService;

public final class GetLastPicturesHomeScreenJob_MembersInjector implements MembersInjector<GetLastPicturesHomeScreenJob> {
  @Override
  public void injectMembers(GetLastPicturesHomeScreenJob instance) {
    // The service is injected first and the language second, and both must be set before loadData
    // runs in the fitness flavor.
    injectActivityService(instance, activityServiceProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static MembersInjector<GetLastPicturesHomeScreenJob> create(
      javax.inject.Provider<ActivityService> activityServiceProvider, 
      javax.inject.Provider<Language> languageProvider) {  
    return new GetLastPicturesHomeScreenJob_MembersInjector(activityServiceProvider, languageProvider);
  }

  public static void injectActivityService(GetLastPicturesHomeScreenJob instance,
      ActivityService activityService) {
    instance.activityService = activityService;
  }

  /**
   * Static setters let a caller set either field directly, reaching the package-private fields
   * through the shared package.
   */
  public static void injectLanguage(GetLastPicturesHomeScreenJob instance, Language language) {
    instance.language = language;
  }

  private final javax.inject.Provider<ActivityService> activityServiceProvider;

  private final javax.inject.Provider<Language> languageProvider;

  private GetLastPicturesHomeScreenJob_MembersInjector(
      javax.inject.Provider<ActivityService> activityServiceProvider, 
      javax.inject.Provider<Language> languageProvider) {  
    // Each provider is checked before it is stored, but assert only runs when assertions are
    // enabled.
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
    assert languageProvider != null;
    this.languageProvider = languageProvider;
  }
}
