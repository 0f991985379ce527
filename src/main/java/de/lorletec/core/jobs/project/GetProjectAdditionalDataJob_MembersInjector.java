package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.HealthService;

/**
 * Copies the health service into the job's package-private field, so the field must not become
 * private.
 */
public final class GetProjectAdditionalDataJob_MembersInjector implements MembersInjector<GetProjectAdditionalDataJob> {
  public static void injectApi(GetProjectAdditionalDataJob instance, HealthService api) {
    instance.api = api;
  }
}
