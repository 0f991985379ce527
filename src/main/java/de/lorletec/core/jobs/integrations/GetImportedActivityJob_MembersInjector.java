/*
 * Dagger members injector for GetImportedActivityJob. injectMembers takes one value from each
 * Provider per call and writes it into the job's package-private fields, api before settings. The
 * static injectApi and injectSettings let a caller set either field directly, without providers;
 * they need same-package access because the fields are not public.
 */
package de.lorletec.core.jobs.integrations;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetImportedActivityJob_MembersInjector implements MembersInjector<GetImportedActivityJob> {
  private final Provider<ActivityApi> apiProvider;

  private final Provider<Settings> settingsProvider;

  public GetImportedActivityJob_MembersInjector(Provider<ActivityApi> apiProvider, Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetImportedActivityJob instance) {
    injectApi(instance, apiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectApi(GetImportedActivityJob instance, ActivityApi api) {
    instance.api = api;
  }

  public static void injectSettings(GetImportedActivityJob instance, Settings settings) {
    instance.settings = settings;
  }
}
