/*
 * Provider that builds a new ActivityService on each get, pulling an ActivityApi from the wrapped
 * provider at that moment. The static create and newInstance perform those two steps directly:
 * building the factory and building the service.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.ActivityApi;

import javax.inject.Provider;

public final class ActivityService_Factory implements Provider<ActivityService> {
  private final Provider<ActivityApi> activityApiProvider;

  public ActivityService_Factory(Provider<ActivityApi> activityApiProvider) {
    this.activityApiProvider = activityApiProvider;
  }

  @Override
  public ActivityService get() {
    return newInstance(activityApiProvider.get());
  }

  public static ActivityService_Factory create(Provider<ActivityApi> activityApiProvider) {
    return new ActivityService_Factory(activityApiProvider);
  }

  public static ActivityService newInstance(ActivityApi activityApi) {
    return new ActivityService(activityApi);
  }
}
