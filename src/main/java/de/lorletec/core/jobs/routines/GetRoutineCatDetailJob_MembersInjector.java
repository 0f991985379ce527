/*
 * Dagger members injector for GetRoutineCatDetailJob: injectMembers draws one ProfileApi and one
 * Language from its providers and assigns them to the job's api and language fields. loadData uses
 * both for its two requests, the profiles call and the routines call, so injection has to precede
 * running the job.
 */
package de.lorletec.core.jobs.routines;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;

import javax.inject.Provider;

public final class GetRoutineCatDetailJob_MembersInjector implements MembersInjector<GetRoutineCatDetailJob> {
  private final Provider<ProfileApi> apiProvider;
  private final Provider<Language> languageProvider;

  public GetRoutineCatDetailJob_MembersInjector(Provider<ProfileApi> apiProvider, Provider<Language> languageProvider) {
    this.apiProvider = apiProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(GetRoutineCatDetailJob instance) {
    injectApi(instance, apiProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectApi(GetRoutineCatDetailJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectLanguage(GetRoutineCatDetailJob instance, Language language) {
    instance.language = language;
  }
}
