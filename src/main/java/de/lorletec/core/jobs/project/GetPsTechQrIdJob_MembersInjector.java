/*
 * Dagger members injector for GetPsTechQrIdJob: injectMembers requests a ProjectService from the
 * provider and passes it to the static injectProjectService, which assigns the job's transient
 * field so loadData can call it.
 */
package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProjectService;

import javax.inject.Provider;

public final class GetPsTechQrIdJob_MembersInjector implements MembersInjector<GetPsTechQrIdJob> {
  private final Provider<ProjectService> projectServiceProvider;

  public GetPsTechQrIdJob_MembersInjector(Provider<ProjectService> projectServiceProvider) {
    this.projectServiceProvider = projectServiceProvider;
  }

  @Override
  public void injectMembers(GetPsTechQrIdJob instance) {
    injectProjectService(instance, projectServiceProvider.get());
  }

  public static void injectProjectService(GetPsTechQrIdJob instance, ProjectService projectService) {
    instance.projectService = projectService;
  }
}
