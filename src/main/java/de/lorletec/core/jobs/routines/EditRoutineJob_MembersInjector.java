/*
 * Dagger members injector for EditRoutineJob: injectMembers takes one ProfileApi from the provider
 * and stores it in the job's api field, which loadData calls, so injection must happen before the
 * job runs.
 */
package de.lorletec.core.jobs.routines;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class EditRoutineJob_MembersInjector implements MembersInjector<EditRoutineJob> {
  private final Provider<ProfileApi> apiProvider;

  public EditRoutineJob_MembersInjector(Provider<ProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(EditRoutineJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(EditRoutineJob instance, ProfileApi api) {
    instance.api = api;
  }
}
