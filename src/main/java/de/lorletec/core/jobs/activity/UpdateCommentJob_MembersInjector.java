/*
 * Dagger members injector that sets UpdateCommentJob's activityService field, calling its Provider
 * once per injectMembers call. The static injectService sets the field directly from a service the
 * caller passes in.
 */
package de.lorletec.core.jobs.activity;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ActivityService;

import javax.inject.Provider;

public final class UpdateCommentJob_MembersInjector implements MembersInjector<UpdateCommentJob> {
  private final Provider<ActivityService> serviceProvider;

  public UpdateCommentJob_MembersInjector(Provider<ActivityService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(UpdateCommentJob instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(UpdateCommentJob instance, ActivityService service) {
    instance.activityService = service;
  }
}
