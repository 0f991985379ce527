package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProjectService;

/**
 * Writes the job's protected projectService field, which works because both share a package.
 */
public final class GetProjectDefaultServicesJob_MembersInjector implements MembersInjector<GetProjectDefaultServicesJob> {
  public static void injectProjectService(GetProjectDefaultServicesJob instance,
      ProjectService projectService) {
    instance.projectService = projectService;
  }
}
