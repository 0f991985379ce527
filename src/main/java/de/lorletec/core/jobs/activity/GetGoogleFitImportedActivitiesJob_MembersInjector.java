/*
 * Fills the api field of a GetGoogleFitImportedActivitiesJob from an ActivityService provider.
 * create builds the injector, and injectMembers draws from the provider each time.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

public final class GetGoogleFitImportedActivitiesJob_MembersInjector implements MembersInjector<GetGoogleFitImportedActivitiesJob> {
  @Override
  public void injectMembers(GetGoogleFitImportedActivitiesJob instance) {
    injectActivityService(instance, apiProvider.get());
  }

  public static MembersInjector<GetGoogleFitImportedActivitiesJob> create(
      javax.inject.Provider<ActivityService> apiProvider) {  
    return new GetGoogleFitImportedActivitiesJob_MembersInjector(apiProvider);
  }

  /**
   * The method name says activityService, but it assigns the job's field named api.
   */
  public static void injectActivityService(GetGoogleFitImportedActivitiesJob instance,
      ActivityService api) {
    instance.api = api;
  }

  private final javax.inject.Provider<ActivityService> apiProvider;

  private GetGoogleFitImportedActivitiesJob_MembersInjector(
      javax.inject.Provider<ActivityService> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
}
