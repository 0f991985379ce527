/*
 * Dagger members injector for GetProjectDefaultServicesJob: injectMembers takes a ProjectService
 * from the provider and passes it to the static injectProjectService, which assigns the job's
 * transient field; that static method can also set the field without an injector instance.
 */
package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProjectService;

import javax.inject.Provider;

public final class GetProjectDefaultServicesJob_MembersInjector implements MembersInjector<GetProjectDefaultServicesJob> {
  private final Provider<ProjectService> projectServiceProvider;

  public GetProjectDefaultServicesJob_MembersInjector(Provider<ProjectService> projectServiceProvider) {
    this.projectServiceProvider = projectServiceProvider;
  }

  @Override
  public void injectMembers(GetProjectDefaultServicesJob instance) {
    injectProjectService(instance, projectServiceProvider.get());
  }

  public static void injectProjectService(GetProjectDefaultServicesJob instance,
      ProjectService projectService) {
    instance.projectService = projectService;
  }
}
