package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.HealthService;

public final class GetBodyscanIqJob_MembersInjector implements MembersInjector<GetBodyscanIqJob> {
  /**
   * Dagger calls this to fill the api field of a job; the field must not be private for the direct
   * assignment to compile.
   */
  public static void injectApi(GetBodyscanIqJob instance, HealthService api) {
    instance.api = api;
  }
}
