package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProjectService;

/**
 * Sets the protected projectService field of GetPsTechQrIdJob from the same package.
 */
public final class GetPsTechQrIdJob_MembersInjector implements MembersInjector<GetPsTechQrIdJob> {
  public static void injectProjectService(GetPsTechQrIdJob instance, ProjectService projectService) {
    instance.projectService = projectService;
  }
}
